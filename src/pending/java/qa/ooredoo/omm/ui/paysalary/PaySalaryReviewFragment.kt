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
    fun getPaySalaryData(): PaySalaryData = PaySalarySessionHolder.getPaySalaryData()

    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_review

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


        binding.btnPaySalaryConfirm.setDebouncedClick {
            viewModel.logEvent(
                "click", AppConst.BTN_PSAVE_CONFIRM,
                getAnalyticsKey(AppConst.NON_PASS_INDEX)
            )
            // Not cancelable, so the progress overlay stays until a response observer hides it.
            viewModel.showProgressBar(true, false)
            val hashMap = if (!paySalaryData.isProfile) {
                // This triggers from Scheduled flow main screen, not from the profile screen.
                PaySalaryRequestHashMap.dwSalaryAddRequestHashMap(paySalaryData)
            } else {
                // This triggers from Scheduled flow main screen (edit worker), not from the profile screen.
                PaySalaryRequestHashMap.dwSalaryUpdateVisaHashMap(paySalaryData)
            }

            // The request type must match the hash map chosen above; both are keyed on isProfile.
            val requestType = if (!paySalaryData.isProfile) ApiRequestType.DW_COMMON_ADD else ApiRequestType.DW_UPDATE_VISA

            viewModel.paySalaryUseCase.execute(hashMap, requestType, PaySalaryUseCaseConfigurator(viewModel))
        }

        binding.btnPaySalaryDelete.setDebouncedClick {
            (activity as PaySalaryActivity).showDeletePaySalaryWarning()
        }

        binding.tvDomesticWorkerEdit.setDebouncedClick {
            // Both edit links set the same flag and open the same worker screen; keep them in
            // step.
            PaySalarySessionHolder.isEditWorkerFlow = true
            (activity as PaySalaryActivity).goToPaySalayHomePaySalaryWorker()
        }

        binding.tvSalaryDetailsEdit.setDebouncedClick {
            PaySalarySessionHolder.isEditWorkerFlow = true
            (activity as PaySalaryActivity).goToPaySalayHomePaySalaryWorker()
        }



        viewModel.workerCreatedLiveData.observe(viewLifecycleOwner) {
            Log.d("click", "worker created in review page called")
            (activity as PaySalaryActivity).goToPaySalayHomeMainScreen()
        }

        // The true branch switches to save mode: edit links and delete are hidden, date cards are
        // shown, and the button reads Save. The false branch restores confirm mode and sends
        // DoneClick(false).
        viewModel.workerUpdatedLiveData.observe(viewLifecycleOwner) { isUpdated ->
            binding.tvSalaryDetailsEdit.isVisible = !isUpdated
            binding.tvDomesticWorkerEdit.isVisible = !isUpdated
            binding.cvDateTitle.isVisible = isUpdated
            binding.cvDateDesc.isVisible = isUpdated
            binding.cdVoiceWave.isVisible = isUpdated
            if (isUpdated) {
                binding.btnPaySalaryConfirm.text = getString(R.string.save_btn)
                binding.btnPaySalaryDelete.isVisible = false
                (activity as PaySalaryActivity).hideToolbar()
                (activity as PaySalaryActivity).showToolbar(
                    pageHeading = getString(R.string.pay_salary_review_details),
                    text = ""
                )
            } else {
                binding.btnPaySalaryConfirm.text = getString(R.string.confirmation_btn)
                binding.btnPaySalaryDelete.isVisible = true
                viewModel.onEvent(PaySalaryEvent.DoneClick(false))
            }
        }

        viewModel.saveDoneLiveData.observe(viewLifecycleOwner) {
            (activity as PaySalaryActivity).showSaveSuccessAlert()
        }

        // On success with the SIM segregation flag set, a SIM dialog is shown instead of moving
        // on. On failure the progress bar is only hidden. Progress is ignored.
        viewModel.reviewResponseLiveData.observe(viewLifecycleOwner) { res ->
            Log.d("PaySalary", "#OTP - ReviewFragment Live Data called")
            when(res) {
                is Resource.Success -> {
                    if (viewModel.sharedPref.getBoolean(AppConst.IS_SIM_SEGREGATION_POPUP_TRIGGER)) {
                        viewModel.showSimNumberDialog(paySalaryData.msisdn)
                    } else {
                        // Setting a value here fires the reviewSuccessLiveData observer below.
                        viewModel.reviewSuccessLiveData.value = ""
                        navigateForNext(binding.root, R.id.action_payWorkerReviewFragment_to_paySalaryOtpFragment)
                    }
                }
                is Resource.Failure -> {
                    viewModel.hideProgressBar()
                }

                is Resource.Progress -> {

                }
            }

        }

        viewModel.reviewSuccessLiveData.observe(viewLifecycleOwner) {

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
