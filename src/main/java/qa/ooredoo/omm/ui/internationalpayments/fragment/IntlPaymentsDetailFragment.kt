/*
 * Renders a bottom sheet form for one international payment, read from
 * CountryListProvider.paymentDetails, with one input row per entry of its field list added to
 * binding.buttonRow. Each row gets a generated view id recorded in viewIdMap under the field id, a
 * FieldValidationWatcher tied to the submit button, and a flag appended to the shared filledStates
 * list. Date fields become drop-downs of CommonUtils.getMonthRange options whose picks are written
 * into valuesMap, while other fields are edit texts prefilled from valuesMap. Clicks and the view
 * model's LiveData are handed to separate action and handler objects created at the end of
 * initViews.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.provider.ContactsContract
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import app.databinding.ImageButtonCardBinding
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Builds the payment details form from the field list of the selected payment.
 */
class IntlPaymentsDetailFragment :
    BaseBottomSheetFragment<ImageButtonCardBinding, InternationalPaymentsViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_international_payment_details
    override fun createViewModel(): InternationalPaymentsViewModel {
        // The view model comes from the activity's store, so fragments of the same activity that
        // request InternationalPaymentsViewModel this way share one instance and its LiveData.
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    /**
     * Read by createViewModel, so injection has to happen before the view model is first
     * requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var paymentDetails: IntlPaymentsData? = null
    var fieldList: ArrayList<FieldListObj>? = null
    /**
     * Maps a field id to its value; it supplies prefill text and receives drop-down picks, keyed
     * by an empty string when a field has no id.
     */
    var valuesMap: HashMap<String, String>? = null
    /**
     * Maps a field id to the generated id of its input view, so the drop-down can be found again
     * from its click listener.
     */
    var viewIdMap: HashMap<String, Int>? = null

    var serviceId: String = ""
    /**
     * Reassigned for each date field from getMonthRange(serviceId); being lateinit, it is only
     * initialized when the form has a date field.
     */
    lateinit var startDateList: Array<String>

    /** The phone field whose end icon opened the contacts; the picked number is written into it. */
    private var contactField: TextInputEditText? = null
    /**
     * The callback reads contactField when the result arrives, so it targets whichever phone field
     * launched the picker last.
     */
    private val contactPicker = createContactPicker { contactField }


    companion object {
        /**
         * Kept in the companion object, so the list is shared by every instance and is reset at
         * the start of initViews; one flag is appended per row added to the form.
         */
        @JvmField
        var filledStates = ArrayList<Boolean>()

    }

    /**
     * Becomes null when the fragment has no arguments, because the safe call skips getBoolean.
     */
    var isPayAgain: Boolean? = false
    override fun onResume() {
        super.onResume()
        // Sends a "view" event through the view model each time the sheet resumes.
        viewModel.submitPayment("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        PromoConstants.currentFragmentTag = "fragment_international_payment_details"
        paymentDetails = CountryListProvider.paymentDetails
        isPayAgain = arguments?.getBoolean(
            "isPayAgainFlow",
            false
        )
        binding.titleText.text = String.format(
            getString(R.string.txt_enter_sss_details),
            paymentDetails?.operatorName
        )
        binding.buttonRow.removeAllViews()
        // A fresh list, so flags from a previously built form do not carry over.
        filledStates = ArrayList()
        // Submit stays disabled until the field watchers enable it.
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)
        // Empty when the payment has no skuid; it selects the month range and the special default
        // for service 53257.
        serviceId = paymentDetails?.skuid ?: ""
        fieldList = paymentDetails?.fieldList
        valuesMap = paymentDetails?.fieldData
        viewIdMap = HashMap()

        // The schedule link appears only when the provider or the product enables it and no
        // payment is pending; otherwise the layout's own visibility stays.
        if (paymentDetails?.selectedProvider?.enableScheduleLink == true || paymentDetails?.selectedSSSProduct?.enableScheduleLink == true
        ) {
            if (!IntlPaymentsActivity.pendingPayment) {
                binding.tvSchedulePay.visibility = View.VISIBLE
            }
        }
        val list = fieldList
        if (list != null) {
            list.forEachIndexed { index, data ->
                // 1 text, 2 number, 3 phone number, 4 date picker
                val inputType: Int = when (data.type) {

                    "TEXT" -> 1

                    "NUMBER" -> 2

                    "PHONENUMBER" -> 3

                    "FROM_DATE",
                    "TO_DATE" -> 4

                    else -> 1
                }
                // Phone fields get a phonebook end icon and date fields a chevron; the rest have
                // none.
                val inputLayoutText: TextInputLayout = when (inputType) {
                    3 -> CommonUtils.createFormLayoutDefault(
                        requireContext(),
                        data.label ?: "",
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_phonebook)
                    )

                    4 -> CommonUtils.createFormLayoutDefault(
                        requireContext(),
                        data.label ?: "",
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_chevron_down
                        )
                    )

                    else -> CommonUtils.createFormLayoutDefault(
                        requireContext(),
                        data.label ?: "",
                        null
                    )
                }
                val dataValue = data.value
                // A non-empty value sent with the field overrides whatever valuesMap held for that
                // id.
                if (dataValue != null && dataValue.isNotEmpty()) {
                    valuesMap?.put(data.id ?: "", dataValue)
                }
                // Stored value used to prefill the field, if any.
                val valueText = (data.id ?: "").let { key ->
                    valuesMap?.takeIf { it.isNotEmpty() && it.containsKey(key) }
                        ?.let {
                            // While a payment is pending and CommonUtils.enabledFlag is false, the
                            // field starts blank even if a value is stored.
                            if (IntlPaymentsActivity.pendingPayment && !CommonUtils.enabledFlag) {
                                ""
                            } else {
                                it[key]
                            }
                        }
                } ?: ""
                when (inputType) {
                    4 -> {
                        val editable = data.editable
                        val key = data.id ?: ""
                        val label = data.label ?: ""
                        val regex = data.regex ?: ""
                        val type = data.type ?: ""
                        // Built per date field from the service id; an empty result means the
                        // field is never added below.
                        startDateList = CommonUtils.getMonthRange(serviceId)
                        val adapter = ArrayAdapter(
                            requireContext(),
                            R.layout.item_day_of_month,
                            startDateList
                        )
                        val autoCompleteTextView =
                            CommonUtils.createAutoCompleteView(requireContext(), inputLayoutText)
                        val finalId: Int = View.generateViewId()
                        autoCompleteTextView.id = finalId
                        viewIdMap?.put(key, finalId)
                        val validationWatcherDate =
                            FieldValidationWatcher(
                                inputLayoutText,
                                index,
                                label,
                                regex,
                                editable,
                                type,
                                binding.btnSubmit,
                                0
                            )
                        // The watcher is attached before setText, so the default text below passes
                        // through it.
                        autoCompleteTextView.addTextChangedListener(validationWatcherDate)
                        // A non-editable date field cannot be typed into or opened.
                        autoCompleteTextView.isEnabled = editable
                        autoCompleteTextView.isFocusable = editable
                        autoCompleteTextView.setAdapter(adapter)
                        // Looks up this field's view through viewIdMap by its id and opens its
                        // option list on tap.
                        autoCompleteTextView.setOnClickListener {
                            for (fieldListObj in fieldList!!) {
                                if (fieldListObj.id.equals(key)) {
                                    viewIdMap?.get(fieldListObj.id)
                                        ?.let { viewIdList ->
                                            val autoCompleteView =
                                                binding.root.findViewById<AutoCompleteTextView>(
                                                    viewIdList
                                                )
                                            autoCompleteView.showDropDown()
                                        }
                                }
                            }
                        }
                        // Only a user pick updates valuesMap; the default put in by setText below
                        // does not go through this listener.
                        autoCompleteTextView.onItemClickListener =
                            AdapterView.OnItemClickListener { parent, _, position, _ ->
                                valuesMap?.put(key, parent.getItemAtPosition(position).toString())
                            }
                        inputLayoutText.addView(autoCompleteTextView)
                        // With no month options the row is skipped entirely and gets no
                        // filledStates entry.
                        if (startDateList.isNotEmpty()) {
                            binding.buttonRow.addView(inputLayoutText)
                            // The flag is taken before the default text is set, so it reflects the
                            // field's text at that moment.
                            filledStates.add(autoCompleteTextView.text.isNotEmpty())
                            // Stored value first, else the current month for service 53257,
                            // else the first option of the list.
                            val fieldDataValue = paymentDetails?.fieldData?.get(key) ?: ""
                            // For example, with no stored value and serviceId "53257", the pattern
                            // "MMMM yyyy" yields the full English month name, a space, and the
                            // four-digit year; any other service takes the first option.
                            val defaultText: String = if (fieldDataValue.isNotEmpty()) {
                                fieldDataValue
                            } else if (serviceId == "53257") {
                                val sdf = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
                                val today = sdf.format(Calendar.getInstance().time)
                                today
                            } else {
                                // Index 0 exists because startDateList was checked to be
                                // non-empty.
                                autoCompleteTextView.adapter.getItem(0)
                                    .toString()
                            }
                            // Passing false sets the text without filtering, so the option list is
                            // not opened by this call.
                            autoCompleteTextView.setText(defaultText, false)
                        }
                    }

                    else -> {
                        // Receives input type 1, 2 or 3 to set up the text, number or phone
                        // keyboard.
                        val inputField =
                            CommonUtils.createNumericEditText(inputType, inputLayoutText, requireContext())
                        val label = data.label ?: ""
                        val regex = data.regex ?: ""
                        val editable = data.editable
                        val type = data.type ?: ""
                        val validationWatcher =
                            FieldValidationWatcher(
                                inputLayoutText,
                                index,
                                label,
                                regex,
                                editable,
                                type,
                                binding.btnSubmit,
                                0
                            )
                        // The prefill is set before the watcher is attached, so it is recorded
                        // through filledStates further down instead.
                        inputField.setText(Editable.Factory.getInstance().newEditable(valueText))
                        inputField.addTextChangedListener(validationWatcher)
                        if (inputType == 3) {
                            // Remembers this field before launching the phone-contacts picker so
                            // the result lands here.
                            inputLayoutText.setEndIconOnClickListener {
                                // The number picked in the contacts comes back into this field.
                                contactField = inputField
                                contactPicker.launch(
                                    Intent(
                                        Intent.ACTION_PICK,
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                                    )
                                )
                            }
                        }
                        // Non-editable fields are disabled on the layout and shown in grey text.
                        inputLayoutText.isEnabled = data.editable
                        inputLayoutText.isFocusable = data.editable

                        if (!data.editable) {
                            inputField.setTextColor(resources.getColor(R.color.grey_blue, null))
                        }
                        val finalId: Int = View.generateViewId()
                        inputField.id = finalId
                        viewIdMap?.put(data.id ?: "", finalId)
                        inputLayoutText.addView(inputField)
                        binding.buttonRow.addView(inputLayoutText)
                        // A field counts as filled when its prefill text is non-empty.
                        filledStates.add(valueText.isNotEmpty())
                    }
                }
            }
            // Added after all rows so it sits below the last field.
            val halfDivider = CommonUtils.createDividerView(
                requireContext()
            )
            binding.buttonRow.addView(halfDivider)
            // With a single field the next-button block is pushed down by a sixth of the screen
            // height, for example 320 px on a 1920 px tall display.
            if (list.size == 1) {
                val margin = resources.displayMetrics.heightPixels / 6
                val layoutParams = binding.clBtnNext.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, margin, 0, 0)
                binding.clBtnNext.layoutParams = layoutParams
            }
        }

        // Both buttons use debounced clicks whose actions receive the fragment itself.
        binding.tvSchedulePay.setDebouncedClick(onClick = DetailNavigationAction(this))

        binding.btnSubmit.setDebouncedClick(onClick = PaymentDetailsAction(this))
        val detailResponseHandler = DetailResponseHandler(this, viewModel)
        // Three LiveData streams are observed through ObserverAdapter with code 9 for the view's
        // lifetime: productsState goes to DetailResponseHandler, tf2Auth goes to
        // StatementInquiryHandler2 and statement goes to PreAuthResponseHandler2.
        viewModel.productsState.observe(
            viewLifecycleOwner,
            ObserverAdapter(9, detailResponseHandler)
        )
        val statementInquiryHandler = StatementInquiryHandler2(this)
        viewModel.tf2Auth.observe(viewLifecycleOwner, ObserverAdapter(9, statementInquiryHandler))
        val preAuthResponseHandler = PreAuthResponseHandler2(this)
        viewModel.statement.observe(viewLifecycleOwner, ObserverAdapter(9, preAuthResponseHandler))
    }
}
