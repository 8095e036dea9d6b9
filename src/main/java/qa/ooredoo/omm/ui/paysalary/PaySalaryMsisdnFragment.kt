/*
 * Collects the domestic worker's mobile number for the pay-salary flow and saves it in the shared
 * session. initViews resets the session in add-worker mode and binds the view model. It keeps Next
 * disabled until the input watcher enables it, then wires the text watchers, the submit action,
 * the contact-picker icon and two LiveData observers. The subscription observer opens the ID-type
 * sheet. saveMsisdnAndNavigate writes the number and ID type into PaySalarySessionHolder and
 * replaces this screen with PaySalaryQidFragment.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.annotation.SuppressLint
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.databinding.PaySalaryBinding3
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as EditTextWatcher
import qa.ooredoo.omm.ui.login.ClickDispatcher
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.payments.InputWatcher
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils

class PaySalaryMsisdnFragment : BaseBottomSheetFragment<PaySalaryBinding3, PaySalaryViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var paySalaryData: PaySalaryData
    /**
     * Read by saveMsisdnAndNavigate; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enteredMsisdn: String
    lateinit var toolbarBtnCancel: MenuItem

    var adapter14: com.google.android.material.bottomsheet.BottomSheetDialog? = null


    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[PaySalaryViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_msisdn

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initViews() {

        val paySalaryData = PaySalarySessionHolder.paySalaryData
        if (paySalaryData.isAddWorker) {
            PaySalarySessionHolder.clear()
        }
        binding!!.setViewModel(viewModel)
        this.paySalaryData = paySalaryData
        viewModel!!.loadingLiveData.postValue(this.paySalaryData)
        // Next (the layout's btn_next, the binding's fabBack, which the number watcher enables) starts disabled.
        CommonUtils.setButtonEnabledState(binding!!.fabBack, false)


        requireActivity().addMenuProvider(ToolbarMenuHandler(23,this), viewLifecycleOwner)
        (activity as PaySalaryActivity).hideToolbar()

        CommonUtils.showKeyboard(requireActivity(), binding!!.inputField)
        // Two separate watchers are attached, and both run on each edit in the order they were
        // added.
        binding!!.inputField.addTextChangedListener(EditTextWatcher(binding!!.inputField))
        binding!!.inputField.addTextChangedListener(InputWatcher(InputWatcher.KIND_SALARY_MSISDN,this))

        // The click is debounced, so a quick double tap does not submit twice.
        setDebouncedClick(binding!!.fabBack, PaySalaryMsisdnSubmitAction(this))

        binding!!.inputLayout.setEndIconOnClickListener(ClickDispatcher(13,this))
        val salaryViewModel = viewModel!!
        salaryViewModel.nonOoredooSimDialogLiveData
            .observe(viewLifecycleOwner, CallbackAdapter(1, MsisdnResultObserver(this)))
        salaryViewModel.subscriptionLiveData
            .observe(
                viewLifecycleOwner,
                CallbackAdapter(1, DocTypeBottomSheetLambda(this))
            )

    }

    companion object {
        @JvmStatic
        fun saveMsisdnAndNavigate(fragment: PaySalaryMsisdnFragment, qid: Int) {
            val paySalaryData = PaySalarySessionHolder.paySalaryData
            // A changed number or ID type clears the stored ID number, so an old ID number is not
            // paired with new details. For example, the same number with the ID type switched from
            // 1 to 2 empties dwIdNumber, while resubmitting both unchanged keeps it.
            if (paySalaryData.dwMsisdn != fragment.enteredMsisdn || paySalaryData.dwIdType != qid) {
                paySalaryData.dwIdNumber = ""
            }
            // The values are stored before the fragment is replaced, so the QID screen reads the
            // new number and type from the session.
            paySalaryData.dwMsisdn = (fragment.enteredMsisdn)
            paySalaryData.dwIdType = (qid)
            (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryQidFragment())
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onResume() {
        super.onResume()
        // Logs a view analytics event each time the screen resumes.
        viewModel!!.logEvent("view",getAnalyticsKey(""),"")
    }

    // The ID-type sheet the validate-subscription answer opens (DocTypeBottomSheetLambda), which its actions dismiss, and the companion's save-and-navigate for this fragment.
    var docTypeDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /**
     * Read-only view of docTypeDialog; it stays null until the sheet is created.
     */
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog? get() = docTypeDialog

    fun saveMsisdnAndNavigate(qid: Int) = Companion.saveMsisdnAndNavigate(this, qid)

    /** The contact picked for this screen (the login ClickDispatcher opens the picker): the merged ReceiverCallbackAdapter's kind 13. */
    fun listenerContactPicked(data: android.content.Intent?) {
        // A new adapter is built on each call and invoked at once with the picker result, which
        // may be null.
        qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter(1, this, PaySalaryMsisdnFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 13).invoke(data)
    }
}
