package rg

import format.formatCount

/** A count as text in the user's locale, under the name the IR review's rewards dialog (RewardDialogShower) calls. */
object NumberFormatter {
    fun format(count: Int): String = count.formatCount()
}
