package qa.ooredoo.omm.ui.dashboard

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentProfileBinding
import qa.ooredoo.omm.ui.ekyc.AppState
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel
import javax.inject.Inject

/**
 * Profile bottom sheet. Its WelcomeViewModel is scoped to this fragment's own viewModelStore.
 */
class ProfileFragment : BaseBottomSheetFragment<FragmentProfileBinding, WelcomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var statusText : String = ""

    private val adapter = ValteTecModel()

    override fun getLayoutId() = R.layout.fragment_profile

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[WelcomeViewModel::class]

    override fun onResume() {
        viewModel.valteTecUseCase.trackEvent(
            "view",
            getAnalyticsKey(""),
            viewModel.selectedLanguage,
            ""
        )
        (activity as MainActivity).binding
            .toolbar.background = ContextCompat.getDrawable(requireContext(),R.color.white)

        (activity as MainActivity).binding
            .toolbar.title = ""
        (activity as MainActivity).window.statusBarColor = ContextCompat.getColor(requireContext(),R.color.white)
        // One-shot flag: the stored AML status is pushed into the LiveData once, then the flag is
        // cleared.
        if(PromoConstants.promoActive)
        {
            // A missing key gives the "" default, and a null result is also turned into "".
            viewModel.amlStatusLiveData.value = viewModel.preferenceHelper.sharedPref.getString("amlStatus","")?:""
            PromoConstants.promoActive = false
        }
        super.onResume()
    }

    override fun initViews() {
        // The menu provider follows the view lifecycle and is removed when the view is destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(5),viewLifecycleOwner)
        binding!!.viewModel = viewModel

        viewModel.updateLoginType()

        (activity as MainActivity).binding
            .toolbar.background = ContextCompat.getDrawable(requireContext(),R.color.white)

        (activity as MainActivity).binding
            .toolbar.title = ""

        viewModel.initValteTecApprovalState()
        viewModel.initValteTecApprovalState()

        // When showUpgradePrompt is false, both views keep whatever visibility the layout gives
        // them.
        if(CommonUtils.showUpgradePrompt){
            if (CommonUtils.isPassportFlow){
                binding!!.statusText.visibility = View.VISIBLE
                binding!!.tvUpgradeFullWallet.visibility = View.VISIBLE
                var appState = AppState.instance
                // At stage 7 the link offers the passport-to-QID update and the status text is
                // hidden. Otherwise the status text shows the customer name and id, in that order.
                if (appState.stage == 7) {
                    binding!!.tvUpgradeFullWallet.text = getString(R.string.txt_update_passport_to_qid)
                    binding!!.statusText.visibility = View.GONE
                } else {
                    binding!!.statusText.text = String.format(getString(R.string.txt_upgrade_full_wallet_desc),appState.customerName,appState.customerId)
                }
            } else {
                binding!!.statusText.visibility = View.GONE
                binding!!.tvUpgradeFullWallet.visibility = View.GONE
            }
        }
        // The click handler is attached in every branch, even when the link is hidden.
        setDebouncedClick(binding!!.tvUpgradeFullWallet, EasyPayAuthCallback(this))

        with(viewModel) {
            profileClickLiveData.observe(viewLifecycleOwner, ProfileClickHandler(this@ProfileFragment))
            subWalletsLiveData.observe(viewLifecycleOwner, ProfileSubWalletsListener(this@ProfileFragment))
            pendingApprovalsLiveData.observe(viewLifecycleOwner, ProfilePendingApprovalsListener(this@ProfileFragment))
            childInfoLiveData.observe(viewLifecycleOwner, ChildInfoListCallback(this@ProfileFragment))
            commonIdLiveData.observe(viewLifecycleOwner, CommonIdNameListCallback(this@ProfileFragment))

            getLoginTypeLiveData().observe(viewLifecycleOwner, ProfileStringCallback(this@ProfileFragment))

            // AmlStatusCallback receives the view model, because this refers to the with receiver,
            // not the fragment.
            getDefaultLiveData().observe(viewLifecycleOwner, AmlStatusCallback(this))
        }
    }
}
