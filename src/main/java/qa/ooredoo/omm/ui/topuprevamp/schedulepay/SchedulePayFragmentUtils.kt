package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import androidx.fragment.app.FragmentActivity
import app.topup2.SchedulePayData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

/** The number step's check of the payee (SchedulePayMsisdnFragment, on each itemsState reply). */
object SchedulePayFragmentUtils {
    /**
     * A reply that lists the number's subscriptions ([items] not empty) accepts the number: the
     * schedule goes on to the amount step. An empty one is a number that cannot be scheduled.
     */
    fun validateSubscription(activity: FragmentActivity, viewModel: SchedulePayViewModel, data: SchedulePayData, items: List<Any>?) {
        if (!items.isNullOrEmpty()) {
            viewModel.statusData.value = data
            (activity as SchedulePayActivity).replaceFragment(SchedulePayAmountFragment())
        } else {
            viewModel.handleUiError(UiErrorModel(activity.getString(R.string.enter_valid_mob_no), SnackbarType.RED_BAR))
        }
    }
}
