/*
 * Builds a bottom-sheet form from the secondScreen fields of the shared international-payments
 * data and keeps the chosen duration, from month, day of month and to month in fields of the
 * fragment. initViews first lists twelve monthly options starting from the current month, then
 * adds one tagged TextInputLayout per field and fills it from saved field values. Picker callbacks
 * come back through listenerDuration, setFromDate, setDayOfMonth and onToDateSelected, which find
 * their field by its tag or input type. A new duration resets the from month. A new from month
 * recomputes the to month through updateToDate and then clears the day of month.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ButtonContainerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils
import app.util.DateFormatType.SLASH_DATE_MON_YEAR
import app.util.DateFormatType.SUB_START_MONTH
import app.util.DateFormatType.SUB_END_MONTH
import app.util.DateFormatType.DAY_OF_MONTH
import app.util.DateFormatType.SUB_START_MONTH_DATE
import app.util.DateFormatType.SUB_END_MONTH_DATE
import app.util.DateFormatType.LANG_MON_YEAR

class IntlPaymentsScheduleDurationFragment : BaseBottomSheetFragment<ButtonContainerBinding, InternationalPaymentsViewModel>() {

    companion object {
        /**
         * Holds one filled flag per field, in field order, so entry i matches the savedIndex that
         * field i's DurationTextWatcher receives. It lives in the companion, so every instance
         * shares it, and initViews replaces it with an empty list before adding entries.
         */
        var filledStates = arrayListOf<Boolean>()
    }

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var scheduleDetails: IntlPaymentsData? = null

    var secondScreenFields: ArrayList<FieldListObj>? = null
    /**
     * Saved values keyed by field id; initViews reads them to prefill fields and may also write
     * into them.
     */
    var fieldValues: HashMap<String, String>? = null
    /**
     * Maps each field id to the view id generated for its edit text in initViews.
     */
    var fieldViewIds: HashMap<String, Int>? = null
    /**
     * Rebuilt from the comma-separated duration value each time a DURATION_LIST field is built.
     * Each option's key is its position plus one, so "1" is the first option.
     */
    var durationOptions = arrayListOf<CommonKeyValue>()
    /**
     * The twelve monthly options made in initViews; updateToDate uses an option's value3 as its
     * position in this list.
     */
    var fromDateOptions = arrayListOf<CommonKeyValue>()
    var selectedDuration: CommonKeyValue? = null
    var selectedFromDate: CommonKeyValue? = null
    var selectedToDate: CommonKeyValue? = null
    var selectedDayOfMonth: CommonKeyValue? = null
    /**
     * Stays null when the fragment has no arguments, because of the safe call in initViews.
     */
    var payAgainFlow: Boolean? = false

    override fun getLayoutId(): Int = R.layout.fragment_intl_payments_schedule_duration

    /**
     * Sends the "view" event every time the sheet resumes, so it can fire more than once per
     * opening.
     */
    override fun onResume() {
        super.onResume()
        // Submit "View" event
        viewModel.submitPayment("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): InternationalPaymentsViewModel {
        // Scoped to the activity, so the fragment shares this view model with anything else that
        // uses the activity's store.
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    override fun initViews() {
        // Getting needed data
        scheduleDetails = CountryListProvider.intlPaymentsData
        payAgainFlow = arguments?.getBoolean("isPayAgainFlow", false)

        val btnSubmit = binding.btnSubmit
        // Disabling submit button at start
        CommonUtils.setButtonEnabled(btnSubmit, false)

        binding.llPaymentDetails.removeAllViews()

        // Cleared before any field is built so that the flags line up with this build's field
        // indexes.
        filledStates = arrayListOf()
        secondScreenFields = scheduleDetails?.scheduledFieldList?.secondScreen
        fieldValues = scheduleDetails?.fieldData
        fieldViewIds = hashMapOf()
        // Starts at the current time. Each pass of the loop below moves it forward one calendar
        // month.
        var minFromDateMiliSec = Calendar.getInstance().timeInMillis.toString()
        // Creating from date select items
        var toDateMiliSec = minFromDateMiliSec
        val dateList = arrayListOf<CommonKeyValue>()
        // Builds twelve options for the current and following months. value3 is the option's
        // position, value5 is true when the formatted day equals the month's end day, and empty
        // formatted numbers fall back to "1" so that toInt cannot fail on an empty string.
        for (index in 0 until 12) {
            val value = CommonUtils.formatMillis(toDateMiliSec, LANG_MON_YEAR)
            val slashDate = CommonUtils.formatMillis(toDateMiliSec, SLASH_DATE_MON_YEAR)
            val monthStartDate = CommonUtils.formatMillis(toDateMiliSec, SUB_START_MONTH)
            val monthEndDate = CommonUtils.formatMillis(toDateMiliSec, SUB_END_MONTH)
            val dayOfMonth = CommonUtils.formatMillis(toDateMiliSec, DAY_OF_MONTH).let { if (it.isEmpty()) "1" else it }.toInt()
            val monthStartDay = CommonUtils.formatMillis(toDateMiliSec, SUB_START_MONTH_DATE).let { if (it.isEmpty()) "1" else it }.toInt()
            val monthEndDay = CommonUtils.formatMillis(toDateMiliSec, SUB_END_MONTH_DATE).let { if (it.isEmpty()) "1" else it }.toInt()
            dateList.add(
                CommonKeyValue(
                    key = slashDate, value = value, strSpare1 = monthStartDate, value1 = monthEndDate,
                    value2 = dayOfMonth, value3 = index, value4 = monthStartDay,
                    value5 = dayOfMonth == monthEndDay, value6 = monthEndDay
                )
            )
            // Each step adds a month to the previous result, not to the start time. A day clamped
            // by Calendar in a shorter month stays at that day in later months, so a day-31 start
            // can turn into day 28 from then on.
            minFromDateMiliSec = Calendar.getInstance().apply {
                timeInMillis = minFromDateMiliSec.toLong()
                add(Calendar.MONTH, 1)
            }.timeInMillis.toString()
            toDateMiliSec = minFromDateMiliSec
        }
        fromDateOptions = dateList
        // The current month is the default from month until a saved value or a picker replaces it.
        selectedFromDate = dateList[0]

        secondScreenFields?.let { fields ->
            fields.forEachIndexed { fieldIndex, fieldObject ->
                val iconUrl = when (fieldObject.type) {
                    "DURATION_LIST" -> { UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_chevron_down) }
                    "FROM_DATE"     -> { UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_chevron_down) }
                    "DAY_OF_THE_MONTH" -> { UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_calendar) }
                    else -> { null }
                }
                val layout = CommonUtils.createFormLayout(
                    context = requireContext(),
                    fieldHint = fieldObject.label ?: "",
                    isLtr = true,
                    endIconDrawable = iconUrl,
                    fieldTag = fieldObject.type ?: ""
                )

                // When CommonUtils.enabledFlag is off, a field's own value is written into the
                // saved values under its id, so the lookup below reads it back.
                if (!CommonUtils.enabledFlag && !fieldObject.value.isNullOrEmpty() && fieldValues != null) {
                    fieldValues!!.put(fieldObject.id ?: "", fieldObject.value!!)
                }

                val fieldKey = fieldObject.id ?: ""
                // Gives "" when there are no saved values, when the id is missing, or when the
                // stored value is null.
                var value = fieldValues?.run { if (isEmpty() || !containsKey(fieldKey)) "" else get(fieldKey) } ?: ""
                var regex = ""
                val inputLayout = CommonUtils.createNumericEditText(0, layout, requireContext()).apply {
                    if (fieldObject.editable) {
                        setDebouncedClick(TilClickAction(layout))
                        when (fieldObject.type) {
                            "DURATION_LIST" -> {
                                durationOptions = arrayListOf()
                                // The options come from the field's own value when enabledFlag is
                                // on, and from the saved value otherwise. Splitting always yields
                                // at least one piece, even for "", so index 0 always exists.
                                durationOptions.addAll(
                                    (if (CommonUtils.enabledFlag) { fieldObject.value ?: "" } else { value }).split(',').mapIndexed { index, it ->
                                        CommonKeyValue((index + 1).toString(), it, index.toString())
                                    }
                                )
                                // With enabledFlag on, a saved value is matched against option
                                // keys such as "2". If nothing matches, selectedDuration becomes
                                // null, the field shows "" and its flag is stored as false.
                                selectedDuration = if (CommonUtils.enabledFlag && value.isNotEmpty()) {
                                    durationOptions.find { it.key == value }
                                } else {
                                    durationOptions[0]
                                }
                                setText(Editable.Factory.getInstance().newEditable(selectedDuration?.value ?: ""))
                                regex = ""

                                // Configuring "Select" click listener
                                layout.setDebouncedClick(LabelDurationPickerLauncher(fieldObject, this@IntlPaymentsScheduleDurationFragment))
                                filledStates.add(!selectedDuration?.value.isNullOrEmpty())
                            }
                            "FROM_DATE" -> {
                                // A saved from date is matched against each option's strSpare1. If
                                // there is no match, the first month is used; with no saved value,
                                // the default set above stays.
                                if (value.isNotEmpty()) {
                                    selectedFromDate = fromDateOptions.find { it.strSpare1 == value }
                                        ?: fromDateOptions[0]
                                }
                                setText(Editable.Factory.getInstance().newEditable(selectedFromDate?.value ?: ""))
                                regex = fieldObject.regex ?: ""

                                // Configuring "Select" click listener
                                layout.setDebouncedClick(FromMonthPickerLauncher(fieldObject, this@IntlPaymentsScheduleDurationFragment))
                                filledStates.add(!selectedFromDate?.value.isNullOrEmpty())
                            }
                            "DAY_OF_THE_MONTH" -> {
                                if (value.isNotEmpty()) {
                                    // A saved day is kept as its text in both key and value, the
                                    // same form the day picker callback uses.
                                    selectedDayOfMonth = CommonKeyValue(value, value, "")
                                }
                                setText(Editable.Factory.getInstance().newEditable(selectedDayOfMonth?.value ?: ""))
                                regex = fieldObject.regex ?: ""

                                // Configuring "Select" click listener
                                layout.setDebouncedClick(DaySelectorPickerLauncher(this@IntlPaymentsScheduleDurationFragment))
                                filledStates.add(!selectedDayOfMonth?.value.isNullOrEmpty())
                            }
                            else -> {
                                // Fields of any other type, such as TO_DATE, show the current to
                                // month here. updateToDate overwrites that text after all fields
                                // are built.
                                setText(Editable.Factory.getInstance().newEditable(selectedToDate?.value ?: ""))
                                regex = fieldObject.regex ?: ""
                                filledStates.add(!selectedToDate?.value.isNullOrEmpty())
                            }
                        }
                    } else {
                        // A field that cannot be edited still adds exactly one flag, so later
                        // indexes stay aligned with field positions.
                        filledStates.add(!selectedToDate?.value.isNullOrEmpty())
                        setTextColor(resources.getColor(R.color.grey_blue, null))
                    }
                    addTextChangedListener(
                        DurationTextWatcher(
                            savedIndex = fieldIndex,
                            label = fieldObject.label ?: "",
                            regex = regex,
                            type = fieldObject.type ?: "",
                            btnSubmit = btnSubmit
                        )
                    )
                    // Turning focus off keeps the keyboard from opening, so the field changes only
                    // through the pickers and the setters below.
                    layout.isEnabled = fieldObject.editable
                    isFocusable = false
                    isFocusableInTouchMode = false
                    // The generated id is stored under the field id, replacing any earlier entry
                    // with the same id.
                    id = View.generateViewId()
                    fieldViewIds?.put(fieldObject.id ?: "", id)
                }
                layout.addView(inputLayout)
                binding.llPaymentDetails.addView(layout)
            }

            // Runs after the loop because it needs the TO_DATE layout to exist and reads the
            // duration and from month chosen while building.
            updateToDate()

            val separator = CommonUtils.createDividerView(requireContext())
            binding.llPaymentDetails.addView(separator)

            // With a single field, the button block gets a top margin of a sixth of the screen
            // height, for example 320 px on a 1920 px screen.
            if (fields.size == 1) {
                // Top margin of a sixth of the screen height
                val halfHeight = resources.displayMetrics.heightPixels / 6
                binding.clBtnNext.layoutParams = (binding.clBtnNext.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, halfHeight, 0, 0)
                }
            }
        }

        // Configuring the submit click listener
        btnSubmit.setDebouncedClick(ScheduleDurationUpdater(this))
    }

    // The duration picker's choice (ExchangeHouseCallbackAdapter's kind 22 for this screen; the
    // from-month picker's, kind 23, is setFromDate). A chosen duration goes in the duration field
    // (input type TYPE_NULL) and resets the from date.
    fun listenerDuration(item: CommonKeyValue) {
        // Every layout whose edit text has TYPE_NULL input is updated. selectedDuration is set
        // before setFromDate so that its to-month recalculation uses the new duration.
        binding.llPaymentDetails.forEach { view ->
            if (view is TextInputLayout && view.editText?.inputType == InputType.TYPE_NULL) {
                view.editText?.setText(Editable.Factory.getInstance().newEditable(item.value))
                selectedDuration = item
                setFromDate(fromDateOptions[0])
            }
        }
    }

    // The day picker hands back the day's text; a day is kept as a key-value of that text, as a
    // saved day is in initViews.
    fun listenerDaySelected(day: String) = setDayOfMonth(CommonKeyValue(day, day, ""))

    /**
     * Does nothing before any field has been added. A tag of null reads as "null" through
     * toString, so untagged children are skipped without failing.
     */
    fun setDayOfMonth(dayKeyValue: CommonKeyValue) {
        if (binding.llPaymentDetails.childCount > 0) {
            binding.llPaymentDetails.forEach {
                if (it is TextInputLayout && it.tag.toString() == "DAY_OF_THE_MONTH") {
                    it.editText?.setText( Editable.Factory.getInstance().newEditable(dayKeyValue.value) )
                    selectedDayOfMonth = dayKeyValue
                }
            }
        }
    }

    /**
     * The from month is stored before updateToDate because that method reads its value3 and
     * strSpare1. The day is then cleared with an empty key-value, so the day field shows "".
     */
    fun setFromDate(monthKeyValue: CommonKeyValue) {
        if (binding.llPaymentDetails.childCount > 0) {
            binding.llPaymentDetails.forEach {
                if (it is TextInputLayout && it.tag.toString() == "FROM_DATE") {
                    it.editText?.setText( Editable.Factory.getInstance().newEditable(monthKeyValue.value) )
                    selectedFromDate = monthKeyValue

                    // Update "To Date"
                    updateToDate()

                    // Reset day of the month
                    setDayOfMonth(CommonKeyValue("", "", ""))
                }
            }
        }
    }

    /**
     * The to-month picker's choice (ExchangeHouseCallbackAdapter's kind 24, as setFromDate is kind
     * 23's): the TO_DATE field shows it and it becomes selectedToDate.
     */
    fun onToDateSelected(monthKeyValue: CommonKeyValue) {
        if (binding.llPaymentDetails.childCount > 0) {
            binding.llPaymentDetails.forEach {
                if (it is TextInputLayout && it.tag.toString() == "TO_DATE") {
                    it.editText?.setText(Editable.Factory.getInstance().newEditable(monthKeyValue.value))
                    selectedToDate = monthKeyValue
                }
            }
        }
    }

    /**
     * Finds the to month by adding an offset to the from month's position. Duration key "2" adds
     * 2, "3" adds 5, "4" adds 11, and any other key, including "1" or no duration, adds 0, which
     * gives the from month itself.
     */
    fun updateToDate() {
        // To Date
        if (binding.llPaymentDetails.childCount > 0) {
            binding.llPaymentDetails.forEach {
                if (it is TextInputLayout && it.tag.toString() == "TO_DATE") {
                    val months = when (selectedDuration?.key) {
                        "2" -> 2
                        "3" -> 5
                        "4" -> 11
                        else -> 0
                    }
                    // For example, key "3" with the from month at position 4 gives position 9,
                    // which is still inside the twelve-entry list.
                    val nextItemIndex = months + (selectedFromDate?.value3 ?: 0)
                    // When the position falls past the list, for example key "4" from position 3
                    // giving 14, a new option is built instead. It is made by adding the month
                    // offset to the from month's strSpare1, which this parse expects in dd/MM/yyyy
                    // form.
                    selectedToDate = if (nextItemIndex < fromDateOptions.size) {
                        fromDateOptions[nextItemIndex]
                    } else {
                        val resetCalendar = Calendar.getInstance().apply {
                            timeInMillis = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                                .parse(selectedFromDate?.strSpare1 ?: "0")!!
                                .time
                            add(Calendar.MONTH, months)
                        }
                        val milSec = resetCalendar.timeInMillis.toString()
                        val value = CommonUtils.formatMillis(milSec, LANG_MON_YEAR)
                        val slashDate = CommonUtils.formatMillis(milSec, SLASH_DATE_MON_YEAR)
                        val monthStartDate = CommonUtils.formatMillis(milSec, SUB_START_MONTH)
                        val monthEndDate = CommonUtils.formatMillis(milSec, SUB_END_MONTH)
                        val dayOfMonth = CommonUtils.formatMillis(milSec, DAY_OF_MONTH).let { if (it.isEmpty()) "1" else it }.toInt()
                        val monthStartDay = CommonUtils.formatMillis(milSec, SUB_START_MONTH_DATE).let { if (it.isEmpty()) "1" else it }.toInt()
                        val monthEndDay = CommonUtils.formatMillis(milSec, SUB_END_MONTH_DATE).let { if (it.isEmpty()) "1" else it }.toInt()
                        // Unlike the list options, this built option sets neither value3 nor
                        // value5, so anything that reads those gets the CommonKeyValue defaults.
                        CommonKeyValue(
                            key = slashDate, value = value, strSpare1 = monthStartDate, value1 = monthEndDate,
                            value2 = dayOfMonth, value4 = monthStartDay, value6 = monthEndDay
                        )
                    }
                    // The text is refreshed only when a TO_DATE layout exists; without one,
                    // selectedToDate is still not recomputed.
                    it.editText?.setText( Editable.Factory.getInstance().newEditable(selectedToDate?.value) )
                }
            }
        }
    }
}
