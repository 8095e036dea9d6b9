package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.text.Editable
import app.base.SearchItem
import app.compat.IntentExtras
import app.databinding.ToolbarFormBinding as RoutingNumberSearchBinding
import app.network.ApiRequestType
import com.bumptech.glide.AppUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap

/**
 * A bank (kind 1), branch (kind 2) or district (kind 3) picked on the search screen for the
 * routing-number screen: kinds 1 to 3 of the merged ViewActionDispatcher, standing here so the
 * screen does not wait for the other screens of that class. The pick comes back as the
 * "selectedItem" SearchItem.
 */
class RoutingNumberSelectionHandler(
    private val receiver: RoutingNumberSearchActivity,
    private val kind: Int
) : (Intent?) -> Unit {

    override fun invoke(intent: Intent?) {
        val searchItem = intent?.let {
            IntentExtras.getParcelable(it, "selectedItem", SearchItem::class.java)
        } as SearchItem
        val binding = receiver.binding as RoutingNumberSearchBinding
        when (kind) {
            1 -> {
                receiver.bankKey = searchItem.searchTermId
                receiver.bankName = searchItem.searchName
                // A new bank makes any earlier district and branch stale. The IFSC search is
                // hidden, and the district and branch text is cleared when those were set.
                AppUtils.setVisible(binding.btnIfscSearch, false)
                if (receiver.districtKey != null && receiver.districtName != null) {
                    binding.districtText.text!!.clear()
                }
                if (receiver.branchId != null && receiver.branchName != null) {
                    binding.branchText.text!!.clear()
                }
                binding.bankText.setText(Editable.Factory.getInstance().newEditable(receiver.bankName!!))
                if (receiver.bankName == null) {
                    (receiver.viewModel as SendMoneyInternationalViewModel2).uiErrorLiveData
                        .setValue(UiErrorModel(receiver.getString(R.string.please_select_bank), SnackbarType.DARK_BAR))
                } else {
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel2
                    val bankKey = receiver.bankKey!!
                    viewModel.showProgressBar(true, true)
                    val stateRequestHashMap = SendMoneyRequestHashMap.getStateRequestHashMap(bankKey)
                    // Districts are fetched for the newly chosen bank, with the loading indicator
                    // shown first.
                    viewModel.sendMoneyInternationalUseCase.callApi(
                        stateRequestHashMap,
                        ApiRequestType.GETBANGLADESHDISTRICT,
                        RequestSetupBlock(viewModel),
                    )
                }
            }
            2 -> {
                receiver.branchId = searchItem.searchTermId
                receiver.branchName = searchItem.searchName
                // The IFSC search appears only once a branch is chosen. Choosing a bank or
                // district hides it again.
                AppUtils.setVisible(binding.btnIfscSearch, true)
                binding.branchText.setText(Editable.Factory.getInstance().newEditable(receiver.branchName!!))
            }
            else -> {
                receiver.districtKey = searchItem.searchTermId
                receiver.districtName = searchItem.searchName
                // A new district makes an earlier branch stale, so the branch text is cleared and
                // the IFSC search is hidden.
                AppUtils.setVisible(binding.btnIfscSearch, false)
                if (receiver.branchId != null && receiver.branchName != null) {
                    binding.branchText.text!!.clear()
                }
                binding.districtText.setText(Editable.Factory.getInstance().newEditable(receiver.districtName!!))
                if (receiver.bankName == null) {
                    (receiver.viewModel as SendMoneyInternationalViewModel2).uiErrorLiveData
                        .setValue(UiErrorModel(receiver.getString(R.string.please_select_bank), SnackbarType.DARK_BAR))
                } else if (receiver.districtName == null) {
                    (receiver.viewModel as SendMoneyInternationalViewModel2).uiErrorLiveData
                        .setValue(UiErrorModel(receiver.getString(R.string.please_select_district), SnackbarType.DARK_BAR))
                } else {
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel2
                    val bankKey = receiver.bankKey!!
                    val districtKey = receiver.districtKey!!
                    viewModel.showProgressBar(true, true)
                    val bangladeshBranchRequestHashMap =
                        SendMoneyRequestHashMap.getBangladeshBranchRequestHashMap(bankKey, districtKey)
                    // Branches depend on both the bank key and the district key.
                    viewModel.sendMoneyInternationalUseCase.callApi(
                        bangladeshBranchRequestHashMap,
                        ApiRequestType.GETBANGLADESHBRANCH,
                        SendMoneyUseCaseInitializer(viewModel),
                    )
                }
            }
        }
    }
}
