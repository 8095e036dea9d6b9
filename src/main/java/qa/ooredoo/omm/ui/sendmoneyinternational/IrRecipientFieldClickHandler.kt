/*
 * Runs when one recipient form row is tapped, using the row index fixed at construction. It first
 * writes the tap into the fragment's shared selection state (selectedFieldPosition,
 * selectedOptionPosition) and then reads that row's field name from the fragment's bankFieldList.
 * For the three known names it either starts the search screen through one of the fragment's own
 * launchers, which return the chosen item, or sends a snackbar error through the fragment's view
 * model. The fragment's lists, launchers and view model must be ready before any tap.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse
import qa.ooredoo.omm.ui.common.SearchActivity

/**
 * Click handler for one field of the recipient form. Remembers the clicked
 * field and, for the "BANKNAME", "BANKDISTRICT" and "BRANCHNAME" fields,
 * opens [SearchActivity] with the matching list. When that list is empty an
 * error is shown instead; for district and branch the error asks to pick the
 * bank or district first if none is selected yet.
 */
class IrRecipientFieldClickHandler(
    private val owner: IRWhoIsRecipientFragmentNew,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // This is stored before anything else, so the launcher result can tell which row was
        // tapped. The option position is reset to -1 on every tap, so a position from an earlier
        // field does not carry over.
        owner.selectedFieldPosition = index
        owner.selectedOptionPosition = -1

        // The index is the field's place among the bank fields (row1), which these three are.
        val fieldName =
            (owner.bankFieldList[index] as FieldListResponse).mgfield.fieldName

        // A field whose name is none of the three matches no branch. The tap then only updates the
        // two positions above. The first branch uses the cached fieldName; the others re-read the
        // same string from bankFieldList.
        when {
            fieldName == "BANKNAME" -> {
                // An empty bank list has no earlier step to point to, so it always gets the dark
                // "unavailable" bar.
                if (owner.bankList.size > 0) {
                    val intent = Intent(owner.requireActivity(), SearchActivity::class.java)
                    intent.putExtra("filterList", owner.bankList)
                    intent.putExtra(
                        "screenName",
                        "ifsc_search"
                    )
                    // The null argument launches without extra activity options.
                    owner.bankSearchLauncher.launch(intent, null)
                } else {
                    (owner.viewModel as SendMoneyInternationalViewModel).handleUiError(
                        UiErrorModel(owner.getString(R.string.banks_unavailable), SnackbarType.DARK_BAR)
                    )
                }
            }

            (owner.bankFieldList[index] as FieldListResponse).mgfield.fieldName == "BANKDISTRICT" -> {
                // The checks run in this order: a non-empty district list opens the search;
                // otherwise a non-null, non-empty selectedBank gives the dark "unavailable" bar;
                // otherwise the red bar asks for a bank first. For example, an empty districtList
                // with selectedBank "" ends in the red bar.
                if (owner.districtList.size > 0) {
                    val intent = Intent(owner.requireActivity(), SearchActivity::class.java)
                    intent.putExtra("filterList", owner.districtList)
                    intent.putExtra(
                        "screenName",
                        "ifsc_search"
                    )
                    owner.districtSearchLauncher.launch(intent, null)
                } else if (owner.selectedBank != null && owner.selectedBank!!.length > 0) {
                    (owner.viewModel as SendMoneyInternationalViewModel).handleUiError(
                        UiErrorModel(owner.getString(R.string.districts_unavailable), SnackbarType.DARK_BAR)
                    )
                } else {
                    (owner.viewModel as SendMoneyInternationalViewModel).handleUiError(
                        UiErrorModel(owner.getString(R.string.select_bank), SnackbarType.RED_BAR)
                    )
                }
            }

            (owner.bankFieldList[index] as FieldListResponse).mgfield.fieldName == "BRANCHNAME" -> {
                // This follows the district order, but the fallback is keyed on selectedDistrict
                // instead of the bank.
                if (owner.branchList.size > 0) {
                    val intent = Intent(owner.requireActivity(), SearchActivity::class.java)
                    intent.putExtra("filterList", owner.branchList)
                    intent.putExtra(
                        "screenName",
                        "ifsc_search"
                    )
                    owner.branchSearchLauncher.launch(intent, null)
                } else if (owner.selectedDistrict != null && owner.selectedDistrict!!.length > 0) {
                    (owner.viewModel as SendMoneyInternationalViewModel).handleUiError(
                        UiErrorModel(owner.getString(R.string.branchs_unavailable), SnackbarType.DARK_BAR)
                    )
                } else {
                    (owner.viewModel as SendMoneyInternationalViewModel).handleUiError(
                        UiErrorModel(owner.getString(R.string.select_district), SnackbarType.RED_BAR)
                    )
                }
            }
        }
    }
}
