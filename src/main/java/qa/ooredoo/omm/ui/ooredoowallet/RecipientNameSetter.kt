/*
 * Function of one nullable string that stores the given term as the fragment's searchText.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import kotlin.jvm.internal.Lambda

class RecipientNameSetter(private val fragment: WalletWhoIsRecipientFragment) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(term: String?) {
        // The !! throws a NullPointerException for a null term, even though the parameter type
        // allows null.
        fragment.searchText = term!!
    }
}
