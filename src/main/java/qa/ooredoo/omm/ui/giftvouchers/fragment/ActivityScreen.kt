/*
 * Each constant carries the activity class that CoreUtils.launchScreenWithNavigation puts into its
 * Intent, so a new screen needs a new constant with its class.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.app.Activity

/** The screens the gift-voucher home sheet opens (CoreUtils.launchScreenWithNavigation). */
enum class ActivityScreen(val activityClass: Class<out Activity>) {
    GiftVouchersSearchActivity(qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersSearchActivity::class.java),
    BoaDisplayActivity(qa.ooredoo.omm.ui.giftvouchers.activity.BoaDisplayActivity::class.java)
}
