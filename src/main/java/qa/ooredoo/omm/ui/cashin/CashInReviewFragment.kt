package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.CashInBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CashInByDCPreAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.InitiateCashinByDebitCardResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.cardview.AppLinks
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

/**
 * This Fragment is the review screen of Cash In by Debit Card
 */
class CashInReviewFragment : BaseBottomSheetFragment<CashInBinding, CashInViewModel>() {

    override fun getLayoutId() = R.layout.fragment_cashin_review

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays empty until the arguments supply a transaction; a transaction without systemId sends
     * "0" as the id.
     */
    private var txnId: String = ""
    /**
     * Set once a debit-card result arrives and read in onResume, so returning from the web view
     * leaves this screen.
     */
    private var jumpToHomeScreen = false

    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume, including the return from the web view.
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
        // if user comes back from the in-app browser, we forcefully jump to the home screen.
        if (jumpToHomeScreen) {
            // finishAffinity clears this task, so Back from the new MainActivity cannot return to
            // this review screen.
            requireActivity().apply {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finishAffinity()
            }
            // Reset so a later resume does not restart MainActivity again.
            jumpToHomeScreen = false
        }
    }

    override fun createViewModel(): CashInViewModel {
        // Scoped to this fragment's own viewModelStore, so the ViewModel is not shared with the
        // activity.
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[CashInViewModel::class.java]
    }


    override fun initViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val appCompatActivity = activity as AppCompatActivity

        // The hosting activity must be an AppCompatActivity with a support action bar.
        val actionBar = appCompatActivity.supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(
            R.drawable.ic_arrow_back_blue_darker
        )
        /**
         * Getting the pre-auth data passed in the arguments
         */
        val data = arguments
        if (data != null) {
            val dataModel = app.compat.IntentExtras.getParcelable(data, "cashinData", CashInByDCPreAuthResponse::class.java)
            if (dataModel != null) {
                val tran = dataModel.transaction
                if (tran != null) {
                    // The limits shown on this screen come from the pre-auth transaction.
                    viewModel.limitsLiveData.value.postValue(tran)
                    txnId = tran.systemId ?: "0"

                }
            }
        }
        setDebouncedClick(binding.tvVoucherAmountEdit, PopBackStackAction(this))

        setDebouncedClick(binding.btnVoucherSubmit) {
            viewModel.trackEvent("click", "btn_cashin_voucher_submit_click", getAnalyticsKey(""))
            /**
             * if [CommonUtils.isQnbFlowEnabled] -> true than continue through the QNB payment gateway
             * else continue through the debit card pre-auth request
             */
            if (CommonUtils.isQnbFlowEnabled) {
                // Both branches show the progress bar before the request, and their callbacks hide
                // it again.
                viewModel.showProgressBar(true, false)

                /**
                 * Passing requestHashMap, requestType and UseCaseCallback
                 */
                viewModel.cashInOutUseCase.execute(
                    CashInOutRequestHashMap.cashInByDCPreAuthContinueRequestHashMap(txnId),
                    ApiRequestType.QNBPGPREAUTHCONTINUE, InitiateDebitCardRequestConfig(viewModel)
                )
            } else {
                /**
                 * Showing the progress-bar while the request runs
                 */
                viewModel.showProgressBar(true, false)

                viewModel.cashInOutUseCase.execute(
                    CashInOutRequestHashMap.cashInByDCPreAuthContinueRequestHashMap(txnId),
                    ApiRequestType.CASHINBYDCPREAUTHCONTINUE,
                    {
                        onSuccess = {
                            /**
                             * Dismisses the progressBar Dialog.
                             */
                            viewModel.showProgressBar(false, false)
                            if (it is InitiateCashinByDebitCardResponse) {
                                // A rating is submitted only when the response carries a rating
                                // config.
                                if (it.idRatingConfig != null)
                                    viewModel.submitRating(
                                        it.idRatingConfig,
                                        "TXN",
                                        it.txnId
                                    )
                                // Setting this value triggers the observer below, which opens the
                                // web view.
                                viewModel.initiateDebitCardResult.value.value = it
                            }
                        }
                        onError = {
                            val errorModel = it as ErrorModel
                            /**
                             * Dismissing the Dialog and showing the error message to user.
                             */
                            viewModel.showProgressBar(false, false)
                            viewModel.handleError(errorModel)
                        }
                        onCancel = CancellationNoOpHandler.noOpHandler1
                    }
                )
            }
        }

        viewModel.initiateDebitCardResult.value.observe(viewLifecycleOwner) {
            /**
             * Result of Cash In By Direct Debit Used
             */
            val model = it as InitiateCashinByDebitCardResponse
            // Set before the lifecycle check, so a successful result that arrives while the fragment
            // is not resumed still sends the user home on the next resume.
            jumpToHomeScreen = model.status.code == "0"
            /**
             * Checking if the lifecycle of the fragment is Resumed
             * if true than, only continue otherwise don't perform any operation.
             */
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Only status "0" continues to the web view; any other code is shown as an API
                // error using the status value as its message.
                when (model.status.code) {
                    "0" -> {
                        /**
                         * checking if the targetUrl is not empty or not null than continue
                         * else show a generic error message.
                         */
                        if (!model.targerUrl.isNullOrEmpty()) {
                            // payId is appended with no separator: targerUrl "A" and payId "B"
                            // give "AB".
                            val actualNavUrl =
                                if (!model.payId.isNullOrEmpty()) model.targerUrl + model.payId else
                                    model.targerUrl
                            // bodyToSend stays empty when body is null or empty; otherwise it is
                            // "body=" followed by body unchanged.
                            val bodyToSend = StringBuilder()
                            if (model.body != null) {
                                val bundleSize = model.body.length
                                if (bundleSize > 0)
                                    bodyToSend.append("body=").append(model.body)
                            }

                            /**
                             * For opening Webview, passing url as actualNavUrl,
                             * navigatedFrom as "cashIn"
                             * and bodyToSend to send the required data to the activity from this fragment
                             */
                            AppLinks.openWebView(
                                requireContext(),
                                actualNavUrl,
                                "cashIn",
                                bodyToSend.toString()
                            )
                        } else
                            viewModel.uiErrorLiveData.value = UiErrorModel(
                                getString(R.string.err_msg_99999),
                                SnackbarType.RED_BAR
                            )

                    }
                    else -> {
                        viewModel.handleApiError(
                            ApiErrorModel(
                                model.status.value,
                                model.status.code,
                                SnackbarType.RED_BAR
                            )
                        )
                    }
                }
            }
        }
    }
}
