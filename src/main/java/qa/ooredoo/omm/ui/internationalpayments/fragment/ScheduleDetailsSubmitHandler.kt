/*
 * Collects the schedule detail form on submit. It reads every TextInputLayout in the button row
 * into a map keyed by field id and joins those ids into a key string. If the enabled flag is still
 * set, it adds the saved duration and date values. It stores the map and the keys on the payment
 * product and opens the duration screen with the pay-again flag.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.databinding.CardBinding
import qa.ooredoo.omm.R
import app.util.CommonUtils

class ScheduleDetailsSubmitHandler(
    private val fragment: IntlPaymentsScheduleDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        val fieldDataMap: HashMap<String, String> = hashMapOf()
        var fieldKeys: String = ""
        with(fragment.binding as CardBinding) {
            for (i in 0 until buttonRow.childCount) {
                val currentChild: View = buttonRow.getChildAt(i)
                if (currentChild is TextInputLayout) {
                    val value = currentChild.editText?.text.toString()
                    // The child index is also used as the index into scheduleFields, so the
                    // layouts must be in field order. A missing field gives an empty id.
                    val fieldId = fragment.scheduleFields?.get(i)?.id.orEmpty()
                    // Ids A, B and C give "A#B#C". A repeated id overwrites its map entry but
                    // appears twice in fieldKeys.
                    fieldDataMap[fieldId] = value
                    // Field ids are joined with '#'
                    fieldKeys = if (fieldKeys.isEmpty()) fieldId else "$fieldKeys#$fieldId"
                    // The text of child 0 is also stored as the card number.
                    if (i == 0) {
                        fragment.paymentProduct?.cardNumber = value

                    }
                }
            }

            // Saved values are merged only while the flag is set, and AutopayClickHandler clears
            // it. Absent keys are not added.
            if (CommonUtils.enabledFlag) {
                fragment.fieldValues?.get("DURATION")?.let { fieldDataMap["DURATION"] = it }
                fragment.fieldValues?.get("FROM_DATE")?.let {
                    fieldDataMap["FROM_DATE"] = it
                }
                fragment.fieldValues?.get("TO_DATE")?.let { fieldDataMap["TO_DATE"] = it }
                fragment.fieldValues?.get("DAY_OF_THE_MONTH")?.let {
                    fieldDataMap["DAY_OF_THE_MONTH"] = it
                }
            }
            fragment.paymentProduct?.fieldData = fieldDataMap
            fragment.paymentProduct?.fieldKeys = fieldKeys
            fragment.findNavController().navigate(
                R.id.action_intlPaymentsScheduleDetailsFragment_to_intlPaymentsScheduleDurationFragment,
                args = bundleOf("isPayAgainFlow" to fragment.isPayAgainFlow)
            )

        }
    }
}
