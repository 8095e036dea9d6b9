/*
 * Shows the profile screen. Each resume records a view event, turns the host activity's toolbar
 * and status bar white, and, once per promo flag, copies the stored amlStatus into the view model.
 * initViews binds the view model and shows or hides the upgrade texts from the passport-flow and
 * eKYC state held in CommonUtils and AppState. It then subscribes callback objects to the view
 * model's live data. The host must be MainActivity with a MainNavBinding, or the casts throw
 * ClassCastException.
 */
package qa.ooredoo.omm.ui.dashboard

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.DashboardBinding
import app.databinding.MainNavBinding
import androidx.lifecycle.Observer
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.ui.ekyc.AppState
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel
import javax.inject.Inject

class ProfileFragment : BaseBottomSheetFragment<DashboardBinding, WelcomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var statusText : String = ""

    private val valteTecModel = ValteTecModel()


    override fun getLayoutId() = R.layout.fragment_profile

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[WelcomeViewModel::class.java]

    /**
     * All of this runs before super.onResume(), which is called only at the end.
     */
    override fun onResume() {
        viewModel.valteTecUseCase.trackEvent(
            "view",
            getAnalyticsKey(""),
            viewModel.getSelectedLanguage(),
            ""
        )
        ((activity as MainActivity).binding as MainNavBinding)
            .toolbar.background = ContextCompat.getDrawable(requireContext(),R.color.white)

        ((activity as MainActivity).binding as MainNavBinding)
            .toolbar.title = ""
        (activity as MainActivity).window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.white)
        // promoActive works as a one-shot flag: it is cleared right after use, so the stored
        // status is pushed only on the first resume after it is set. A missing or null preference
        // yields "".
        if(PromoConstants.promoActive)
        {
            viewModel.placeholderLiveData.value = viewModel.sharedPref.preferences.getString("amlStatus","")?:""
            PromoConstants.promoActive = false
        }
        super.onResume()
    }

    override fun initViews() {
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(5),viewLifecycleOwner)
        binding!!.viewModel = viewModel

        viewModel.updateLoginType()

        ((activity as MainActivity).binding as MainNavBinding)
            .toolbar.background = ContextCompat.getDrawable(requireContext(),R.color.white)

        ((activity as MainActivity).binding as MainNavBinding)
            .toolbar.title = ""

        viewModel.initValteTecApprovalState()
        viewModel.initValteTecApprovalState()

        // When showUpgradePrompt is false neither branch runs, and both texts keep the visibility
        // the layout gives them.
        if(CommonUtils.showUpgradePrompt){
            if (CommonUtils.isPassportFlow){
                binding!!.statusText.visibility = View.VISIBLE
                binding!!.balanceText.visibility = View.VISIBLE
                var appState = AppState.ekycUiData
                // At step 7 only balanceText stays, showing the passport-to-QID prompt, and
                // statusText is hidden. Any other step keeps both texts and fills statusText with
                // the full name and qid.
                if (appState.step == 7) {
                    binding!!.balanceText.text = getString(R.string.txt_update_passport_to_qid)
                    binding!!.statusText.visibility = View.GONE
                } else {
                    binding!!.statusText.text = String.format(getString(R.string.txt_upgrade_full_wallet_desc),appState.fullName,appState.qid)
                }
            } else {
                binding!!.statusText.visibility = View.GONE
                binding!!.balanceText.visibility = View.GONE
            }
        }
        // Set whatever the prompt state is; the lambda reads isPassportFlow when the text is
        // tapped, not when the listener is set.
        binding!!.balanceText.setDebouncedClickListener { viewModel.startIdMigration(CommonUtils.isPassportFlow) }

        with(viewModel) {
            profileClickLiveData.observe(viewLifecycleOwner, Observer(ProfileClickHandler(this@ProfileFragment)))
            // The value held now is observed, not subWalletsLiveData itself, so a later
            // replacement of that value is not followed.
            subWalletsLiveData.value.observe(viewLifecycleOwner, Observer(ProfileSubWalletsListener(this@ProfileFragment)))
            pendingApprovalsLiveData.observe(viewLifecycleOwner, Observer(ProfilePendingApprovalsListener(this@ProfileFragment)))
            childInfoLiveData.observe(viewLifecycleOwner, Observer(ChildInfoListCallback(this@ProfileFragment)))
            commonIdLiveData.observe(viewLifecycleOwner, Observer(CommonIdNameListCallback(this@ProfileFragment)))

            getLoginTypeLiveData().observe(viewLifecycleOwner, Observer(ProfileStringCallback(this@ProfileFragment)))

            // Only AdditionalInfoRequiredResponse values reach AmlStatusCallback, and other types
            // are ignored. `this` here is the view model, not the fragment.
            getDefaultLiveData().observe(viewLifecycleOwner) { if (it is AdditionalInfoRequiredResponse) AmlStatusCallback(this).invoke(it) }
        }
    }
}
