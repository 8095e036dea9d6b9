/*
 * An ID-number entry sheet: its continue button starts disabled, one ID field has a text watcher,
 * clicks go to action objects bound to this fragment, and values posted to the shared view model's
 * lazyValidationRulesA reach IdNumberResponseHandler while the view exists.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.FormFabBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import app.util.CommonUtils
import app.watchers.FieldTextWatcher

class EKYCIdNumberFragment : BaseBottomSheetFragment<FormFabBinding, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_id_number
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
        // This runs on every resume, after the view event, so coming back to the sheet repeats it.
        CommonUtils.prepareActivity(requireActivity())
    }
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        val idNumberBinding = binding
        // The button is disabled before any listener is attached, so the sheet opens with continue
        // off.
        CommonUtils.setViewEnabled(idNumberBinding.fabContinue, false)
        idNumberBinding.etCivilIdPart3.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.EKYC_ID_NUMBER, this))
        idNumberBinding.fabContinue.debouncedClick { IdNumberSubmitAction(this@EKYCIdNumberFragment, idNumberBinding)() }
        // This uses a plain click listener, not debouncedClick, so every tap reaches
        // EkycTermsClickListener.
        idNumberBinding.etCivilIdPart4.setOnClickListener(EkycTermsClickListener(this))
        idNumberBinding.etCivilIdPart1.debouncedClick { EditMobileNumberAction(this@EKYCIdNumberFragment)() }
        val viewModel = viewModel as EkycFormViewModel
        // With viewLifecycleOwner, the observer is removed when the view is destroyed, and the
        // next initViews adds a new one.
        viewModel.lazyValidationRulesA.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(25, IdNumberResponseHandler(this)))
    }
}
