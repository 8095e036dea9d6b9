/*
 * Shows the final voucher status as a bottom sheet that uses the activity's
 * VoucherSubscriptionViewModel. initViews sets the toolbar close icon, adds a menu provider tied
 * to the view lifecycle, sets up the confirmation list and the debounced share button, and
 * registers the voucher code for a context menu. Two observers then fill the state. voucherState
 * rows reach confirmationAdapter through StatusListObserver. otpFieldsLiveData text lands in
 * shareText through ShareTextObserver, and ShareClickAction reads it when the button is tapped.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.BidiFormatter
import android.view.ContextMenu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.lifecycle.ViewModelProvider
import app.databinding.StarzPlayVoucherStatusBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.RecyclerDividerDecoration

class StarzPlayVoucherStatusFragment : BaseBottomSheetFragment<StarzPlayVoucherStatusBinding, VoucherSubscriptionViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var confirmationAdapter: BindingListAdapter? = null
    private val bidi = BidiFormatter.getInstance()
    /**
     * Stays empty until ShareTextObserver sets it, and the share action treats empty as nothing to
     * share.
     */
    var shareText = ""
    override fun getLayoutId() = R.layout.fragment_starzplay_voucher_status
    /**
     * The view model is scoped to the activity, so this fragment gets the same instance that
     * VoucherSubscriptionActivity creates.
     */
    override fun createViewModel(): VoucherSubscriptionViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[VoucherSubscriptionViewModel::class.java]
    /**
     * Opening the context menu copies the pressed text to the clipboard and confirms with a green
     * snackbar; it adds no menu items. The cast assumes only TextViews are registered, as
     * tvVoucherCode is below.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val tv = v as TextView
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", tv.text))
        viewModel.handleUiError(UiErrorModel(getString(R.string.txt_voucher_code_copied), SnackbarType.GREEN_BAR))
    }

    override fun onResume() {
        super.onResume()
        viewModel.logClickEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        binding.viewModel = viewModel
        (requireActivity() as MenuHost).addMenuProvider(AmlBeneficiaryMenuProvider(19), viewLifecycleOwner)
        confirmationAdapter = BindingListAdapter(R.layout.item_payment_confirmation)
        binding.rvConfirmation.adapter = confirmationAdapter
        binding.rvConfirmation.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        setDebouncedClick(binding.llVoucherShare, ShareClickAction(this))

        registerForContextMenu(binding.tvVoucherCode)

        viewModel.voucherState.observe(viewLifecycleOwner, ObserverAdapter(27, StatusListObserver(this)))
        viewModel.otpFieldsLiveData.observe(viewLifecycleOwner, ObserverAdapter(27, ShareTextObserver(this)))
    }
}
