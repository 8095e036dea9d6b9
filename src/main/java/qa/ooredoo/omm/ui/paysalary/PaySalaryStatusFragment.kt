/*
 * Shows the final status of the salary flow. initViews loads the shared session data onto
 * loadingLiveData, registers the toolbar menu handler and always hides the toolbar. onViewCreated
 * wires the two bottom controls. The share icon logs a click and hands the sharing to
 * ShareStatusClickHandler, while the share label returns to the pay salary home screen.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.PaySalaryStatusBinding
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler

class PaySalaryStatusFragment :
    BaseBottomSheetFragment<PaySalaryStatusBinding, PaySalaryViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var paySalaryData: PaySalaryData

    /**
     * menuItemShare may stay null. toolbarBtnCancel is lateinit, so reading it before it is
     * assigned throws.
     */
    var menuItemShare: MenuItem? = null
    lateinit var toolbarBtnCancel: MenuItem

    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_submit_status

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        paySalaryData = PaySalarySessionHolder.paySalaryData
        viewModel.loadingLiveData.value=paySalaryData

        // The menu is bound to viewLifecycleOwner, so it goes away with this view.
        requireActivity().addMenuProvider(ToolbarMenuHandler(29, this), viewLifecycleOwner)
        (activity as PaySalaryActivity).hideToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBtnShare.setDebouncedClick {
            viewModel.logEvent("click", AppConst.BTN_PSTATUS_SHERE, getAnalyticsKey(""))
            // The share itself is ShareStatusClickHandler's (written for this button): storage access
            // first on the creation status, else the stored share text, else a share error.
            ShareStatusClickHandler(this).invoke()
        }
        // Despite its name, this label navigates to the pay salary home and does not share.
        binding.tvShareLbl.setDebouncedClick {
            (activity as PaySalaryActivity).goToPaySalayHome()
        }
    }

}
