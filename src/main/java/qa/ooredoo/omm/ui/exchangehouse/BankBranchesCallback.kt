/*
 * Handles the bank-branch lookup response for the recipient form and prepares the BANK_BRANCH_CODE
 * field for selection. It rebuilds fragment.branchList and copies every branch when the count is
 * within branchLimit. When there are more, it stores one placeholder entry and sets a shared flag
 * that tells the branch search action to query instead. It then finds the matching field in row1
 * by its position in exchangeHouseFields, resets its text depending on CommonUtils.enabledFlag and
 * edit mode, and wires a debounced tap. Last, it takes the next entry from fragment.pendingFields
 * and starts that fetch, so queued field lookups run one after another.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.util.CommonUtils
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBankBranchesResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class BankBranchesCallback(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val viewModel: ExchangeHouseViewModel
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val getexchghBankBranchesResponse = data as GetexchgHouseBankBranchesResponse
        // The list is replaced on every call, so branches from an earlier response never remain;
        // when exchgHouseBranch is null the list stays empty and no field is touched, but the
        // pending queue still advances below.
        fragment.branchList = ArrayList<CommonIdName?>()
        // A Ref.BooleanRef is used so OpenBranchSearchAction holds the same mutable flag and sees
        // true only for the oversized case.
        val isApiCall = Ref.BooleanRef()
        val bankBranchDetails = getexchghBankBranchesResponse.exchgHouseBranch
        if (bankBranchDetails != null) {
            // For example, with branchLimit 50, a response of 30 branches copies all 30, while 51
            // branches yields the single placeholder.
            if (bankBranchDetails.size <= fragment.branchLimit) {
                for (i in bankBranchDetails.indices) fragment.branchList.add(
                    bankBranchDetails.get(i)
                )
            } else if (bankBranchDetails.size > fragment.branchLimit) {
                // Too many branches: a single placeholder entry stands in for the list
                isApiCall.element = true
                fragment.branchList.add(CommonIdName("0", "bankBranchApiCall", "", "", "", "", "", ""))
            }
            (fragment.viewModel as ExchangeHouseViewModel).showProgressBar(false, false)
            // The index i is used both for exchangeHouseFields and for row1's children, so the two
            // must stay in the same order; a null ehfield throws.
            for (i in fragment.exchangeHouseFields.indices) {
                val exchangeHouseField: EHField =
                    (fragment.exchangeHouseFields.get(
                        i
                    ) as ExchangeHouseFieldList).ehfield!!
                if (exchangeHouseField.fieldId
                        .equals("BANK_BRANCH_CODE", ignoreCase = false)
                ) {
                    val view: View = fragment.binding.row1.getChildAt(i)
                    if (view is TextInputLayout) {
                        // With enabledFlag set, the text is cleared only in edit mode, and in the
                        // IRRecipientManagement flow the menu swaps Cancel for Done, with
                        // showDoneAction recording that; without the flag the text is always
                        // cleared.
                        if (CommonUtils.enabledFlag) {
                            if (fragment.isEditMode) {
                                view.getEditText()!!.getText().clear()
                                if (fragment.flowName == "IRRecipientManagement") {
                                    if (fragment.mMenu != null) {
                                        fragment.mMenu.findItem(R.id.txt_cancel).setVisible(false)
                                        fragment.mMenu.findItem(R.id.txt_done).setVisible(true)
                                        fragment.showDoneAction = true
                                    }
                                }
                            }
                        } else {
                            view.getEditText()!!.getText().clear()
                        }
                        // Turning off focus while keeping it clickable stops typing, so input
                        // comes only through the debounced tap handler.
                        view.getEditText()!!.setFocusable(false)
                        view.getEditText()!!.setClickable(true)
                        // Both real branches and the placeholder count as non-empty and open the
                        // branch search; an empty list removes the chevron and makes a tap show an
                        // error.
                        if (fragment.branchList.size > 0) {
                            view.setEndIconDrawable(
                                ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_chevron_down
                                )
                            )
                            BaseBottomSheetFragment.setDebouncedClick(
                                fragment,
                                view.getEditText()!!, OpenBranchSearchAction(
                                    fragment,
                                    isApiCall
                                )
                            )
                        } else {
                            view.setEndIconDrawable(null)
                            view.getEditText()!!.setFocusable(false)
                            view.getEditText()!!.setClickable(true)
                            view.getEditText()!!.setEnabled(true)
                            BaseBottomSheetFragment.setDebouncedClick(
                                fragment,
                                view.getEditText()!!, ShowErrorAction2(fragment)
                            )
                        }
                    }
                }
            }
        }
        // Continue with the next queued field lookup
        if (CommonUtils.enabledFlag && fragment.pendingFields.size > 0) {
            // removeAt(0) takes entries first in, first out and consumes one per callback; a name
            // matching none of the three cases is dropped without a fetch.
            when (fragment.pendingFields.removeAt(0) as String) {
                "NATIONALITY" -> {
                    viewModel.fetchCountries()
                }
                "PLACE_OF_BIRTH" -> {
                    // A null placeOfBirth is sent as an empty string.
                    viewModel.fetchStateProvinces(CommonUtils.placeOfBirth ?: "")
                }
                "RELATIONSHIP" -> {
                    val vm = fragment.capturedRecipientInfo
                    // piType "76" sends receiveAgentId, and any other type sends channelId; a null
                    // value in either is sent as an empty string.
                    viewModel.fetchRemittancePurposes(
                        vm.piType,
                        if(vm.piType == "76") vm.receiveAgentId ?: "" else vm.channelId ?: "")
                }
            }
        }
    }
}
