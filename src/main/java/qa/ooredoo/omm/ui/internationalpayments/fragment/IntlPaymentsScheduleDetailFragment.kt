package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.textfield.TextInputEditText
import app.databinding.CardBinding
import javax.inject.Inject
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import android.content.Intent
import android.provider.ContactsContract
import app.util.CommonUtils

/**
 * Fragment for collecting scheduling details for international payments.
 *
 * The form fields of the first schedule screen are built dynamically from the
 * payment data, and the entered values are submitted through the ViewModel.
 */
class IntlPaymentsScheduleDetailFragment :
    BaseBottomSheetFragment<CardBinding, InternationalPaymentsViewModel>() {

    /** Payment data of the selected operator */
    var paymentProduct: IntlPaymentsData? = null

    /** Schedule form field configurations */
    var scheduleFields: ArrayList<FieldListObj>? = null

    /** Maps field IDs to their entered values */
    private var fieldValuesMap: HashMap<String, String>? = null
    /** The same map under the name the submit handler (ScheduleDetailsSubmitHandler) reads. */
    val fieldValues get() = fieldValuesMap

    /** Maps field IDs to their view IDs for retrieval */
    private var fieldViewIds: HashMap<String, Int>? = null

    /** The phone field whose end icon opened the contacts; the picked number is written into it. */
    private var contactField: TextInputEditText? = null
    private val contactPicker = createContactPicker { contactField }

    /** Flag indicating if this is a pay-again flow */
    var isPayAgainFlow: Boolean? = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): InternationalPaymentsViewModel =
        requireActivity()
            .run {
                ViewModelProvider(this, viewModelFactory)[InternationalPaymentsViewModel::class.java]
            }

    override fun getLayoutId(): Int = R.layout.fragment_intl_payments_schedule_details

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        paymentProduct = CountryListProvider.paymentsData
        val title =
            String.format(
                getString(R.string.txt_enter_sss_details),
                paymentProduct?.operatorName
            )
        binding.titleText.text = title

        // Check if this is in pay-again mode
        isPayAgainFlow = arguments?.getBoolean("isPayAgainFlow", false)

        // Disable submit button until all fields are valid
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)

        // Cleared first so a second initViews run does not add a duplicate set of fields.
        binding.buttonRow.removeAllViews()
        // The list lives in the companion object and is shared by every instance. It is reset here
        // and gets one entry per field, in the same order as the index given to each watcher.
        fieldFilledStates = ArrayList()

        // Load schedule form fields from the payment data
        scheduleFields = paymentProduct?.scheduledFieldList?.firstScreen
        // If this is null, prefilled values are not stored and the submit handler does nothing.
        fieldValuesMap = paymentProduct?.fieldData
        fieldViewIds = HashMap()

        scheduleFields?.let { list ->
            for (index in 0 until list.size) {
                val field: FieldListObj = list[index]
                val fieldValue: String = field.value.orEmpty()

                // Input kind passed on to the edit text factory
                val inputType = when (field.type) {
                    "TEXT" -> 1
                    "NUMBER" -> 2
                    "PHONENUMBER" -> 3
                    "FROM_DATE", "TO_DATE" -> 4
                    else -> 1
                }
                // Only phone (3) and date (4) fields get an end icon drawable.
                val layout = when (inputType) {
                    3 -> CommonUtils.createInputLayout(
                        requireContext(),
                        field.label.orEmpty(),
                        UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_phonebook)
                    )
                    4 -> CommonUtils.createInputLayout(
                        requireContext(),
                        field.label.orEmpty(),
                        UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_chevron_down)
                    )
                    else -> CommonUtils.createInputLayout(requireContext(), field.label.orEmpty(), null)
                }

                // A non-empty prefilled value replaces the map entry for that id. An empty one
                // keeps whatever the map already holds.
                if (fieldValue.isNotEmpty()) {
                    fieldValuesMap?.put(field.id.orEmpty(), fieldValue)
                }

                // Determine entered value based on field state
                val enteredValue: String =
                    if (
                        (IntlPaymentsActivity.pendingPayment || isPayAgainFlow == true) &&
                        !CommonUtils.enabledFlag &&
                        field.editable == true && !IntlPaymentsActivity.isScheduleDuration
                    ) {
                        ""
                    } else {
                        fieldValuesMap?.get(field.id.orEmpty()) ?: ""
                    }

                val editText =
                    CommonUtils.createNumericEditText(inputType, layout, requireContext())
                val watcher =
                    FieldValidationWatcher(
                        inputLayout = layout,
                        index = index,
                        fieldLabel = field.label.orEmpty(),
                        validationPattern = field.regex.orEmpty(),
                        required = field.editable,
                        fieldKey = field.type.orEmpty(),
                        btnSubmit = binding.btnSubmit,
                        mode = 1
                    )

                // The text is set before the watcher is attached, so the initial fill does not
                // reach it. fieldFilledStates records the initial state instead.
                editText.apply {
                    setText(
                        Editable.Factory.getInstance()
                            .newEditable(enteredValue)
                    )
                    addTextChangedListener(watcher)
                }

                // Phone number fields get an end icon action
                if (inputType == 3) {
                    layout.setEndIconOnClickListener {
                        contactField = editText
                        openContactPicker()
                    }
                }

                // Set field enabled/disabled state based on configuration
                layout.apply {
                    // editable also becomes isMandatory for the watcher.
                    isEnabled = field.editable
                    isFocusable = field.editable

                    if (field.editable == false) {
                        editText.setTextColor(
                            this@IntlPaymentsScheduleDetailFragment.resources.getColor(R.color.grey_blue, null)
                        )
                    }
                }

                // The generated id lets submit find this edit text in buttonRow by field id.
                // Fields with a null id all use the key "", and each one replaces the id stored
                // before it.
                val viewId = ViewCompat.generateViewId()
                editText.id = viewId
                fieldViewIds?.put(field.id.orEmpty(), viewId)

                layout.addView(editText)
                binding.buttonRow.addView(layout)
                fieldFilledStates.add(enteredValue.isNotEmpty())
            }

            binding.buttonRow.addView(CommonUtils.createDividerView(requireContext()))

            // Adjust layout margins if only one field exists
            if (list.size == 1) {
                val displayMetrics = resources.displayMetrics
                val height = displayMetrics.heightPixels / 6
                val param = binding.clBtnNext.layoutParams as ViewGroup.MarginLayoutParams
                param.setMargins(0, height, 0, 0)
                binding.clBtnNext.layoutParams = param
            }
        }

        // Setup submit button click handler
        setDebouncedClick(binding.btnSubmit, ScheduleDetailsSubmitHandler(this))
    }

    /**
     * Shared by all instances and kept after the fragment is gone, so it holds only the most
     * recent form's states.
     */
    /** The phone field's end icon opens the contacts' phone numbers, as the payment details screen's does. */
    private fun openContactPicker() {
        contactPicker.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
    }

    companion object {
        /** Whether each dynamically created form field starts out filled */
        var fieldFilledStates = ArrayList<Boolean>()
    }
}
