package utils

import app.util.PromoConstants

/** The send-money flow key under the name the IR review's recipient edit (ShowRecipientFragmentAction) passes it by. */
object FragmentNames {
    val recipientScreen: String get() = PromoConstants.DEFAULT_SELECT_FRAGMENT
}
