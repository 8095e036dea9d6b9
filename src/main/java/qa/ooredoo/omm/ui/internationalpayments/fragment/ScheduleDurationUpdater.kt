/*
 * Collects the schedule choices made on the duration screen into the owning fragment's
 * scheduleDetails, then navigates to the variable-amount screen with the pay-again flag. Each
 * TextInputLayout child of the details container is matched by its tag to a selected value and
 * keyed by the field id at the same index in secondScreenFields. These pairs are added to
 * fieldData, and their keys are appended to fieldKeys with '#' separators. The payment date,
 * payment day, occurrence message and contributionMonths are then derived from the from-date, the
 * day of month and the frequency.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import strings.StringUtils
import app.util.CommonUtils
import app.util.DateFormatType

class ScheduleDurationUpdater(private val owner: IntlPaymentsScheduleDurationFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (CommonUtils.enabledFlag) {
            CommonUtils.enabledFlag = false
        }
        
        val fieldDataMap = hashMapOf<String, String>()
        var fieldKeysString = ""
        
        val childCount = owner.binding.llPaymentDetails.childCount
        for (i in 0 until childCount) {
            val view = owner.binding.llPaymentDetails.getChildAt(i)
            if (view is TextInputLayout) {
                // The key is read from secondScreenFields at the child's own index, so the field
                // list and the container's children must line up one to one, and non-input
                // children still use up an index; a missing field gives an empty key.
                val key = owner.secondScreenFields?.get(i)?.id ?: ""
                // Each tag reads a different property of its selection (key, strSpare1 or value1),
                // and an unknown tag or missing selection stores an empty value.
                val value = when (view.tag) {
                    "DURATION_LIST" -> owner.selectedDuration?.key ?: ""
                    "FROM_DATE" -> owner.selectedFromDate?.strSpare1 ?: ""
                    "TO_DATE" -> owner.selectedToDate?.value1 ?: ""
                    "DAY_OF_THE_MONTH" -> owner.selectedDayOfMonth?.key ?: ""
                    else -> ""
                }
                
                // A duplicate key overwrites the earlier value in the map but still appears twice
                // in the key string.
                fieldDataMap[key] = value
                
                // Concatenate keys with '#' separator
                if (fieldKeysString.isEmpty()) {
                    fieldKeysString = key
                } else {
                    fieldKeysString = StringUtils.concat(fieldKeysString, "#", key)
                }
            }
        }
        
        owner.scheduleDetails?.fieldData?.putAll(fieldDataMap)
        
        val scheduleDetails = owner.scheduleDetails
        if (scheduleDetails != null) {
            // Example: existing fieldKeys "a" and new keys "b#c" give "a#b#c"; an empty existing
            // value gives "#b#c".
            scheduleDetails.fieldKeys = scheduleDetails.fieldKeys + "#" + fieldKeysString
        }

        // Calculate proper payment date based on from date, day of month, and frequency
        val startDateMillis = CommonUtils.toMillisString(owner.selectedFromDate?.strSpare1 ?: "0", DateFormatType.SLASH_DATE_MON_YEAR)
        val dayOfMonth = owner.selectedDayOfMonth?.key ?: "1"
        val frequencyKey = owner.selectedDuration?.key ?: "1"
        
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDateMillis.toLong()
        // The from-date's month and year are kept and only the day is replaced, so a March
        // from-date with day 15 gives 15 March. Calendar is lenient by default, so day 31 in a
        // 30-day month rolls into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth.toInt())
        
        // Set the payment date and day
        owner.scheduleDetails?.schedulePayData?.setPaymentDate(CommonUtils.formatMillis(calendar.timeInMillis.toString(), DateFormatType.SLASH_DATE_MON_YEAR))
        owner.scheduleDetails?.schedulePayData?.paymentDay = dayOfMonth
        
        // Set appropriate occurrence message based on frequency
        val daySuffix = CommonUtils.getDayOfMonthSuffix(dayOfMonth.toInt())
        val paymentDay = "$dayOfMonth$daySuffix"
        
        // An unknown frequency key falls back to the monthly message, which matches the monthly
        // default for contributionMonths below.
        owner.scheduleDetails?.schedulePayData?.setOccurrenceMsg(
            when (frequencyKey) {
                "1" -> owner.getString(R.string.every_some_of_month, paymentDay)
                "2" -> owner.getString(R.string.txt_every_date_of_quarter, paymentDay)
                "3" -> owner.getString(R.string.txt_every_date_of_halfyear, paymentDay)
                "4" -> owner.getString(R.string.txt_every_date_of_year, paymentDay)
                else -> owner.getString(R.string.every_some_of_month, paymentDay)
            }
        )
        
        // Set contribution months based on frequency
        owner.scheduleDetails?.contributionMonths = when (frequencyKey) {
            "1" -> 1  // Monthly
            "2" -> 3  // Quarterly
            "3" -> 6  // Half Yearly
            "4" -> 12 // Yearly
            else -> 1 // Default to monthly
        }

        // Navigation comes only after scheduleDetails has been fully updated, and the pay-again
        // flag is the only argument passed.
        val navController = NavHostFragment.findNavController(owner)
        val args = bundleOf("isPayAgainFlow" to owner.payAgainFlow)
        navController.navigate(R.id.action_intlPaymentsScheduleDurationFragment_to_intlPaymentsVarAmountFragment, args)
    }
}
