/*
 * Stores the chosen bank name as the fragment's searchQuery.
 */
package qa.ooredoo.omm.ui.localtransfer

class SelectedBankCallback(private val fragment: SelectBankFragment) : (String) -> Unit {
    override fun invoke(selectedBank: String) {
        fragment.searchQuery = selectedBank
    }
}
