/*
 * Bottom sheet for the video verification step: it hides text according to the shared eKYC state,
 * hands its link, checkbox, button and description clicks to separate handler objects, and feeds
 * view model results to a response handler.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.MaterialButtonCheckBoxBinding
import javax.inject.Inject
import app.listener.CheckedChangeListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType

class EKYCVideoVerificationFragment : BaseBottomSheetFragment<MaterialButtonCheckBoxBinding, EkycFormViewModel>() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_ekyc_video_verification

    override fun onResume() {
        super.onResume()
        viewModel.logScreenEvent("view", getAnalyticsKey(""), "")
    }

    /**
     * Activity scope lets the view model outlive this sheet and be shared by other fragments of
     * the same activity.
     */
    override fun createViewModel(): EkycFormViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]

    override fun initViews() {
        val uiData = AppState.ekycUiData
        if (uiData.hideTitle) binding.titleText.visibility = View.GONE
        // In the reset MPIN flow the description, which also carries the visit-shop click, is
        // hidden.
        if (uiData.flowType == EkycFlowType.RESET_MPIN) binding.descriptionText.visibility = View.GONE

        binding.subtitleText.debouncedClick(TermsLinkSetup(this))
        binding.termsCheckBox.setOnCheckedChangeListener(CheckedChangeListener(2, this))
        binding.actionButton.debouncedClick(InitiateEkycRequestAction(this))
        binding.descriptionText.debouncedClick(VisitShopClickAction(this))

        // Tying the observer to viewLifecycleOwner removes it when the sheet's view is destroyed,
        // so results stop reaching the handler then.
        viewModel.lazyValidationRulesA.observe(viewLifecycleOwner, androidx.lifecycle.Observer(VerificationInitiateResponseHandler(this, viewModel)))
    }
}
