package qa.ooredoo.omm.ui.more.recurringpayments

import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/**
 * The row taps of the recurring-payments lists' top-up schedules (kinds 27 and 29 of the list
 * screens' merged dispatcher): 27 an own Hala top-up schedule, 29 an international top-up
 * schedule; each opens that schedule's details.
 */
class ScheduleRowClickListener(private val kind: Int, private val target: RecurringPaymentsFragment) :
    OnPositionClickListener {

    override fun onPositionClick(view: View, position: Int) {
        when (kind) {
            27 -> {
                val fragment = target
                fragment.listener.invoke(R.string.txt_hala_top_up)
                RecurringPaymentsFragment.openDetails(fragment, fragment.viewModel.halaPayments.value?.get(position)!!)
            }
            else -> {
                val fragment = target
                fragment.listener.invoke(R.string.international_top_up)
                RecurringPaymentsFragment.openDetails(fragment, fragment.viewModel.internationalTopUps.value?.get(position)!!)
            }
        }
    }
}
