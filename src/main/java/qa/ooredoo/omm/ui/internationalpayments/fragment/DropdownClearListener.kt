/*
 * Clears the end-date dropdown when a start date is picked, for either of two detail fragments.
 * The mode chooses which fragment type the reference is cast to and which field-to-view-id map is
 * read.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.view.View
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment

class DropdownClearListener(
    val fieldId: String,
    val fragmentRef: BaseBottomSheetFragment<*, *>,
    val mode: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // Mode 0 means the reference is an IntlPaymentsDetailFragment; any other value casts to
        // InternationalPaymentDetailsFragment, and a mismatched type throws ClassCastException.
        when (mode) {
            0 -> {
                val fragment = fragmentRef as IntlPaymentsDetailFragment
                // Picking a new start date clears the end date field
                if (fieldId == "FROM_DATE") {
                    // No text is cleared when the map is null or has no TO_DATE entry, or when the
                    // fragment is not attached to an activity.
                    val toId = fragment.viewIdMap?.get("TO_DATE")
                    if (toId != null) {
                        fragment.activity?.findViewById<AutoCompleteTextView>(toId)?.text?.clear()
                    }
                }
            }
            else -> {
                val fragment = fragmentRef as InternationalPaymentDetailsFragment
                if (fieldId == "FROM_DATE") {
                    val toId = fragment.fieldViewIds?.get("TO_DATE")
                    if (toId != null) {
                        fragment.activity?.findViewById<AutoCompleteTextView>(toId)?.text?.clear()
                    }
                }
            }
        }
    }
}
