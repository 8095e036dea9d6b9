package qa.ooredoo.omm.ui.wallet

/**
 * The history filter button's click, which WalletFragment registers again for each card status:
 * shows the use-case filter sheet (FilterDialogShower, which takes no value from the click). No
 * file tells what the card status changes in the sheet, so it is only kept.
 */
class FilterOptionsBuilder(private val fragment: WalletFragment, val cardStatus: String?) : () -> Unit {
    override fun invoke() = FilterDialogShower(fragment).invoke(null)
}
