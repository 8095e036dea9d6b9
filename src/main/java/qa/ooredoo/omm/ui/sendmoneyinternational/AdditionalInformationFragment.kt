/*
 * Shows a bottom sheet that collects additional transfer information. onViewCreated reads
 * recipientData and selectFragment from the arguments and seeds the view model. It disables
 * submit, shows progress and then, by selectFragment, picks the host activity header and the
 * purpose request. It then registers observers on the view model's states and collects
 * cachedDataState to apply selections and hide progress. Any exception during setup is recorded to
 * Crashlytics and rethrown. onResume sends a "view" analytics event keyed by the recipient's pi
 * type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.network.ApiRequestType
import app.ekyc.model.BottomSheetData
import app.databinding.SendMoneyFormBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.compat.IntentExtras
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import app.util.CommonUtils
import app.util.PromoConstants

class AdditionalInformationFragment :
    BaseBottomSheetFragment<SendMoneyFormBinding, RemittancePurposeViewModel>() {

    /**
     * Must be injected before createViewModel runs, or lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only inside arguments?.let, so the fragment needs arguments before onViewCreated
     * and onResume read it.
     */
    lateinit var recipientData: CapturedRecipientInfo
    /**
     * An empty value falls to the else branch below, which expects SendMoneyActivity as host.
     */
    var selectFragment: String = ""
    var transferRequest: BottomSheetData = BottomSheetData()
    override fun getLayoutId(): Int = R.layout.fragment_additional_information

    override fun initViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            (requireActivity() as MenuHost).addMenuProvider(
                AmlBeneficiaryMenuProvider(21), viewLifecycleOwner
            )
            binding.viewModel = viewModel
            // One transaction is begun per view creation and shared by the two navigation
            // observers below; it is not committed here.
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            (activity as AppCompatActivity).supportActionBar?.title =
                getString(R.string.additional_information_header)
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            PromoConstants.currentScreen = "additional_information"

            arguments?.let {
                // A missing parcelable becomes an empty CapturedRecipientInfo, so later reads
                // still have an object.
                recipientData =
                    IntentExtras.getParcelable(it, "recipientData", CapturedRecipientInfo::class.java)
                        ?: CapturedRecipientInfo()
                selectFragment = it.getString("selectFragment") ?: ""
            }

            // Seeded before the fetches and observers so that responses find the form data already
            // set.
            viewModel.formDataState.setValue(recipientData)
            viewModel.amountTypeState.setValue(selectFragment)

            //get SourceOfFunds
            viewModel.showProgressBar(true, true)
            CommonUtils.setButtonEnabledState(binding.btnSubmitAdditionalInfo, false)
            // For piType "76" the receive agent id stands in for the channel id; orEmpty turns a
            // null id into "".
            val channelId =
                if (recipientData.piType == "76") recipientData.receiveAgentId else recipientData.channelId

            // Each branch casts the activity to a specific host, and a mismatch throws
            // ClassCastException into the catch below. "enter_amount_other" calls the repository
            // directly with LOCALREMITTANCEPURPOSE, while the other two paths ask for
            // "SOURCE_OF_FUNDS".
            when (selectFragment) {
                "fx_rate" -> {
                    (activity as FxRateActivity).enableCollapsingToolbar(
                        genericHeader = getString(R.string.additional_information_header),
                        genericDescription = getString(R.string.additional_information_description)
                    )
                    // requireArguments throws if the fragment has no arguments.
                    viewModel.fetchRemittancePurposes(
                        "SOURCE_OF_FUNDS",
                        channelId.orEmpty(),
                        bundle = requireArguments()
                    )
                }
                "enter_amount_other" -> {
                    (activity as LocalTransferActivity).showCollapsingHeader(
                        title = getString(R.string.additional_information_header),
                        subTitle = getString(R.string.additional_information_description)
                    )
                    viewModel.repository.fetchData(
                        LocalTransferRequestHashMap.commonRequestHashMap(),
                        ApiRequestType.LOCALREMITTANCEPURPOSE,
                        LocalRemittancePurposeCallback(viewModel)
                    )
                }
                else -> {
                    (activity as SendMoneyActivity).enableCollapsingToolbar(
                        title = getString(R.string.additional_information_header),
                        subtitle = getString(R.string.additional_information_description)
                    )
                    viewModel.fetchRemittancePurposes(
                        "SOURCE_OF_FUNDS",
                        channelId.orEmpty(),
                        bundle = requireArguments()
                    )
                }
            }

            // The observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and re-attach on recreation.
            viewModel.purposeUiState.observe(viewLifecycleOwner, AdditionalInfoLifecycleListener(this))
            viewModel.validationErrorState.observe(viewLifecycleOwner, ListenerEditTextObserver(this))
            viewModel.transactionTypeResponse.observe(viewLifecycleOwner, TransferReviewRouter(this, transaction))
            viewModel.receiverTypeResponse.observe(viewLifecycleOwner, StatusNavigationHandler(this, transaction))
            viewModel.selectedSourceOfFunds.observe(viewLifecycleOwner, KeyValueFlowEmitter(viewModel))
            viewModel.selectedRemPur.observe(viewLifecycleOwner, FlowEmitLambda(viewModel))
            viewModel.selectedSenderService.observe(viewLifecycleOwner, CommonKeyValueEmitter(viewModel))

            // Collection runs in the view's lifecycle scope and is cancelled with it. Null
            // emissions are skipped, and each non-null one reapplies selections and hides the
            // progress bar.
            viewLifecycleOwner.lifecycleScope.launch {

                viewModel.cachedDataState.collect { data ->
                    data?.let {
                        viewModel.updateSelections(it)
                        viewModel.showProgressBar(false, true)
                    }
                }
            }
        } catch (e: Exception) {
            // Only the message of the caught exception is kept, both in the recorded exception and
            // in the rethrown one.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                .recordException(Exception("AdditionalInformationFragment:onViewCreated-> error:${e.message}"))
            throw Exception("AdditionalInformationFragment:onViewCreated-> error:${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads recipientData, so this depends on onViewCreated having assigned it from the
        // arguments.
        val type = CommonUtils.mapPiTypeCode(recipientData.piType)
        viewModel.trackEvent(
            "view",
            getAnalyticsKey(type)
        )
    }

    /** The "other" text typed on the edit sheet: the merged ReceiverCallbackAdapter's kind 20 for this screen. */
    fun listenerEditText(text: String) {
        ReceiverCallbackAdapter(1, this, AdditionalInformationFragment::class.java, "listenerEditText",
            "listenerEditText(Ljava/lang/String;)V", 0, 20).invoke(text)
    }

    /**
     * The provider uses the fragment's own viewModelStore, so the view model is scoped to this
     * fragment and not shared with the activity.
     */
    override fun createViewModel(): RemittancePurposeViewModel {
        val factory = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )
        return factory[RemittancePurposeViewModel::class.java]
    }
}
