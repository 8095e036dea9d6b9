/*
 * Bottom sheet for entering the mobile number that becomes the recipient of an Urban Point offer
 * purchase. initViews gives the number field spacing and input watchers and an 8-character limit,
 * starts with Next disabled, and wires the end icon, the Next click and the keyboard action to
 * their handlers. Validation and pre-authorisation results return through the activity-shared view
 * model's validateMsisdnState and termsState. listenerSubmit stores the number in
 * TransactionHolder and starts pre-authorisation.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.text.InputFilter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.UrbanPointBinding9
import app.topup2.SchedulePayData
import app.util.CommonUtils
import app.buyoffer.TransactionHolder
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as EditTextWatcher
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

 class UpMobileNumberFragment : BaseBottomSheetFragment<UrbanPointBinding9, UrbanPointViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_up_enter_mobile_number

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")

        // Moves the cursor after the existing text whenever the sheet resumes, so typing continues
        // at the end of the number.
        binding.etEnterMsisdn.setSelection(binding.etEnterMsisdn.text.toString().length)

        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
    }
    override fun createViewModel(): BaseViewModel {
        val viewModel: UrbanPointViewModel by activityViewModels { viewModelFactory }
        return viewModel
    }

    val formData = SchedulePayData()
    /**
     * listenerSubmit copies this value into TransactionHolder; it does not read the field again at
     * that point.
     */
    var enteredNumber = ""

    override fun initViews() {
        with(binding) {
            viewModel = this@UpMobileNumberFragment.viewModel
            CommonUtils.setButtonEnabledState(binding.btnNext, false)

            if (isVisible) {
                CommonUtils.scheduleDelayedTask(requireActivity())
            }

            binding.etEnterMsisdn.let {
                val etEnterMsisdn = binding.etEnterMsisdn
                val filterWatcher = EditTextWatcher(etEnterMsisdn)
                // The spacing watcher is attached before the starting text is set, so that text
                // passes through it. InputWatcher and the length filter are added afterwards, so
                // neither acts on that starting text.
                binding.etEnterMsisdn.addTextChangedListener(filterWatcher)
                val formattedNumber = formData.msisdn
                val factory = Editable.Factory.getInstance()
                val editableObj = factory.newEditable(formattedNumber)
                binding.etEnterMsisdn.text = editableObj

                // Caps the field at 8 characters of typed or pasted input.
                it.filters = arrayOf(InputFilter.LengthFilter(8))
                it.addTextChangedListener(InputWatcher(InputWatcher.KIND_UP_MSISDN, this@UpMobileNumberFragment))
            }


            binding.inputLayout.setEndIconOnClickListener(ClickHandler(5,this@UpMobileNumberFragment))

            btnNext.setDebouncedClick(
                MsisdnNextClickAction(this@UpMobileNumberFragment)
            )

            binding.etEnterMsisdn.setOnEditorActionListener(
                FragmentEditorActionListener(this@UpMobileNumberFragment, 0)
            )

        }

        // Observed through viewLifecycleOwner, so results from the shared view model reach only
        // the current view.
        viewModel.validateMsisdnState.observe(
            viewLifecycleOwner,
            MsisdnValidationHandler(viewModel, this)
        )
        viewModel.termsState.observe(
            viewLifecycleOwner,
            PreAuthResultHandler(viewModel, this)
        )
    }

    /**
     * The confirm sheet's proceed: the checked number becomes the gift's recipient and the purchase
     * is pre-authorised for it (PreAuthResultHandler then opens the review).
     */
    fun listenerSubmit() {
        // Set before preAuthPurchase, so the recipient is already in the shared holder when the
        // review sheet builds its mobile-number row from it.
        TransactionHolder.upBuyOfferModel.recipientNumber = enteredNumber
        viewModel.preAuthPurchase()
    }

    /** The confirm sheet's dismiss: the number stays in the field for editing. */
    fun listenerCancel() {
    }
}
