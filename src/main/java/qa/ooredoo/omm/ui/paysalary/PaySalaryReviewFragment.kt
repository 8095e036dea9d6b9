package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.util.Log
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.PaySalaryReviewBinding
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler

/**
 * Review step of the pay-salary flow. Confirm sends an add request for a new worker or an
 * update-visa request when isProfile is set. The edit links and the confirm outcome are driven by
 * the observers below.
 */
class PaySalaryReviewFragment :
    BaseBottomSheetFragment<PaySalaryReviewBinding, PaySalaryViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var paySalaryData: PaySalaryData

    lateinit var toolbarBtnSave: MenuItem
    lateinit var toolbarBtnCancel: MenuItem

    /** The salary flow's shared data, which this review shows and edits. */
    @JvmName("sessionPaySalaryData") // the property paySalaryData has the JVM getter getPaySalaryData
    fun getPaySalaryData(): PaySalaryData = PaySalarySessionHolder.getPaySalaryData()

    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_review

    override fun navigateForNext(view: android.view.View, actionId: Int) = (activity as PaySalaryActivity).navigate(actionId)

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        // Reads the shared session object, so values entered on earlier steps appear here without
        // being passed in.
        paySalaryData = PaySalarySessionHolder.paySalaryData
        viewModel.loadingLiveData.value=paySalaryData


        // Registered against the view lifecycle, so the menu provider is removed when this view is
        // destroyed.
        requireActivity().addMenuProvider(ToolbarMenuHandler(27, this), viewLifecycleOwner)

        if (paySalaryData.isProfile) {
            (activity as PaySalaryActivity).hideToolbar()
        } else {
            (activity as PaySalaryActivity).showToolbar(
                getString(R.string.pay_salary_review_details),
                ""
            )
        }


        // Confirm, delete and the two edit links run the handlers written for them (confirm: the OTP
        // request, or creating or adding the worker; delete: the confirmation sheet; edits: back to
        // the worker or salary step).
        binding.btnPaySalaryConfirm.setDebouncedClick(ReviewConfirmClickHandler(this))

        binding.btnPaySalaryDelete.setDebouncedClick {
            BaseFragment2(this).invoke()
        }

        binding.tvDomesticWorkerEdit.setDebouncedClick {
            // Both edit links set the same flag and open the same worker screen; keep them in
            // step.
            PaySalarySessionHolder.isEditWorkerFlow = true
            ReviewEditWorkerAction(this).invoke()
        }

        binding.tvSalaryDetailsEdit.setDebouncedClick {
            PaySalarySessionHolder.isEditWorkerFlow = true
            ReviewEditSalaryAction(this).invoke()
        }



        // The create/add worker reply (PaySalaryOtpSubmitHandler publishes it on createLiveData).
        (viewModel.createLiveData.value as androidx.lifecycle.MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse>).observe(viewLifecycleOwner) {
            Log.d("click", "worker created in review page called")
            ReviewWorkerCreatedHandler(this).invoke(it)
        }

        // The update reply (toolbar save) and the delete reply (the delete sheet), each on its own
        // stream, go to the handlers written for them.
        viewModel.workerUpdatedLiveData.observe(viewLifecycleOwner, PaySalaryObserver(2, ReviewWorkerUpdatedHandler(this)))

        viewModel.saveDoneLiveData.observe(viewLifecycleOwner, PaySalaryObserver(2, ReviewSaveDoneHandler(this)))

        // The OTP request's reply (generateOtp's PaySalaryResponseHandler publishes it on
        // commonResponseLiveData, read here as remarksLiveData).
        viewModel.remarksLiveData.observe(viewLifecycleOwner) { res ->
            Log.d("PaySalary", "#OTP - ReviewFragment Live Data called")
            PaySalaryReviewResponseHandler(this, viewModel).invoke(res)
        }

        viewModel.reviewSuccessLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // While the SIM segregation flag is set, this observer only hides progress and does
            // not navigate.
            if (viewModel.sharedPref.getBoolean(AppConst.IS_SIM_SEGREGATION_POPUP_TRIGGER)) {
                viewModel.hideProgressBar()
            } else {
                Log.d("PaySalary", "#OTP - Open Otp Fragment")
                // Navigates only when loginUsingOtpLiveData is exactly true; null or false leaves
                // the user here.
                if (viewModel.loginUsingOtpLiveData.value == true) { // OTP Screen opens intentionally
                    navigateForNext(binding.root, R.id.action_paySalaryReviewFragment_to_paySalaryOtpFragment)
                    viewModel.reviewSuccessLiveData.value = null
                }
            }
            // Resetting to null re-fires the observer above; null matches no branch there, so
            // nothing happens.
            viewModel.reviewResponseLiveData.value = null
        }





    }




}
