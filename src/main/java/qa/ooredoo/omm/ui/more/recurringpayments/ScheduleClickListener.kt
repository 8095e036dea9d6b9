/*
 * Row click handler for the Shahry and international payment lists. It sets the screen title
 * through the fragment's listener, then opens the details screen for the clicked row.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

class ScheduleClickListener(
    val context: RecurringPaymentsFragment,
    private val listenerType: Int
) : OnPositionClickListener {
    override fun onPositionClick(view: View, position: Int) {
        // listenerType 0 reads shahryPayments and any other value reads internationalPayments, so
        // position must index the list the clicked adapter shows, and that list must be non-null.
        when(listenerType) {
            0 -> {
                // listener is lateinit here and must be set before any row is clicked.
                context.listener.invoke(R.string.Shahry_Bill_Payment)
                RecurringPaymentsFragment.openDetails(
                    context, context.viewModel.shahryPayments.value?.get(
                        position
                    )!!
                )
            }
            else -> {
                context.listener.invoke(R.string.international_payment)
                RecurringPaymentsFragment.openDetails(
                    context,
                    context.viewModel.internationalPayments.value?.get(position)!!
                )
            }
        }
    }

}
