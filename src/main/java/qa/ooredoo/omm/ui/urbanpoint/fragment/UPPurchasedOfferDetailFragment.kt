/*
 * Lets the user pick an outlet and accept the terms for a purchased voucher before going on to the
 * PIN sheet. It shares the activity-scoped UrbanPointViewModel with the other purchased-offer
 * sheets. The outlet list arrives through cancelState and is offered in a picker dialog. The
 * chosen outlet and the terms checkbox both feed updateUseOfferButton. The use-offer tap navigates
 * to the PIN sheet, carrying the selected outlet's key.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.UrbanPointBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.CallbackDispatcher
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.util.CommonUtils

class UPPurchasedOfferDetailFragment : BaseBottomSheetFragment<UrbanPointBinding2, UrbanPointViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Filled from cancelState; a copy is made each time the picker opens, so the dialog shows the
     * list as it stood at that tap.
     */
    var outletList = arrayListOf<Any>()

    /**
     * Starts true, so at first only the outlet choice keeps the use-offer button disabled.
     */
    var termsAccepted = true
    // A key of "-1" means no outlet has been selected yet
    var selectedOutlet = CommonKeyValue("-1", "", "")
    /**
     * Shown in the outlet field; toastState also overwrites it, and a null outlet there clears it
     * to an empty string.
     */
    var outletName = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_purchased_offer_detail
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.content.viewModel = viewModel
        // Seeds buttonEnabled with the starting terms state before any listener has run.
        viewModel.buttonEnabled.setValue(termsAccepted)
        setDebouncedClick(binding.tietSelectOutlet, onClick = {
            ArrayList(outletList)?.let { list ->
                CommonDialogUtil.bindOutletDialogList(
                requireContext(),
                resources.getString(R.string.lbl_select_outlet).uppercase(),
                list,
                "key",
                "value",
                onItemClick = {
                    // The picked outlet is marked and becomes the view model's (toastState), which the PIN step sends.
                    updateSelectedOutlet(it)
                    outletName = it.value
                    binding.tietSelectOutlet.setText(outletName)
                    updateUseOfferButton()
                }
            )}

        })

        setDebouncedClick(binding.tvTermsAndConditions){
            startActivity(
                Intent(requireActivity(), WebViewActivity::class.java)
                    .putExtra(Const.ID, "term")
                    // The page reads the address it shows as webUrl: the offer's terms (getVoucherDetails' termsAndConditions).
                    .putExtra("webUrl", viewModel.shareSubjectState.value)
            )
        }

        // Every toggle stores the new state and recomputes the button, so unchecking the box after
        // picking an outlet disables it again.
        binding.checkBox.setOnCheckedChangeListener { _, state ->
            termsAccepted = state
            updateUseOfferButton()
        }

        // The bundle holds type 2 and the selected outlet's key, which is "-1" if nothing has been
        // picked.
        setDebouncedClick(binding.btnUseOffer){
            val bundle = Bundle().apply {
                putInt(Const.TYPE, 2)
                putString(Const.OUTLET, selectedOutlet.key)
            }
            findNavController().navigate(R.id.action_fragment_up_purchased_offer_detail_to_fragment_up_purchased_offer_pin,bundle)
        }

        // The voucher's outlets (cancelState), which the outlet field lists.
        viewModel.cancelState.observe(viewLifecycleOwner, OutletListAssigner(this)::invoke)

        // Only the name changes here; the button is recomputed from termsAccepted and
        // selectedOutlet, not from outletName.
        viewModel.toastState.observe(viewLifecycleOwner) {
            outletName = it?.value ?: ""
            updateUseOfferButton()
        }

        viewModel.shareSubjectState.observe(viewLifecycleOwner){
        }
    }

    fun updateUseOfferButton() {
        // Both conditions must hold. For example, terms accepted with key "-1" gives false, and
        // terms accepted with any other key gives true.
        val isEnabled = termsAccepted && selectedOutlet.key != "-1"
        CommonUtils.setButtonEnabledState(binding.btnUseOffer, isEnabled)
    }

    /** The outlet picked in the outlet list (OutletSelectionClickAction): its body stands in the merged callback (CallbackDispatcher kind 7). */
    fun updateSelectedOutlet(item: CommonKeyValue) {
        CallbackDispatcher(1, this, UPPurchasedOfferDetailFragment::class.java, "updateSelectedOutlet",
            "updateSelectedOutlet(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 7).invoke(item)
    }

}
