package navigation

import android.app.Activity
import app.navigation.Screens
import app.util.CommonUtils

/**
 * Opens the merchant-payment screen for a QR payment's notification (NotificationDeeplinkAction):
 * OtherMerchantsActivity, told through its navigation source extra that it comes from a
 * notification, so it opens the payment's confirm screen (as the cash-out intermediary screen is
 * told for an ATM cash-out's).
 */
object OtherMerchantsNavigator {

    fun open(activity: Activity) {
        activity.startActivity(
            Screens.intent(activity, Screens.OTHER_MERCHANTS).putExtra(CommonUtils.SOURCE_KEY, "NOTIFICATION")
        )
    }
}
