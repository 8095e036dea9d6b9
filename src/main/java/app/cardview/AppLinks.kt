/*
 * Opens the web-view and send-money screens through Screens.intent, filling the extras those
 * screens read, and clears lists according to kind. The companion functions are static for Java
 * callers and need only a Context, because each sets FLAG_ACTIVITY_NEW_TASK so that a non-Activity
 * context can start them.
 */
package app.cardview

import android.content.Context
import android.content.Intent
import android.view.View
import app.navigation.Screens
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

class AppLinks(val kind: Int) : OnPositionClickListener {
    private fun reset(value: Any?) {}

    override fun onPositionClick(view: View, position: Int) {
    }

    fun clearItems(items: Any?) {
        // Kind 14 leaves items untouched. Any other kind casts items to MutableList, so a null or
        // non-list argument throws instead of clearing.
        when (this.kind) {
            14 -> {}
            else -> {
                (items as MutableList<*>).clear()
            }
        }
    }

    companion object {
        @JvmStatic
        fun openWebView(mContext: Context, url: String, navigatedFrom: String?, postData: String) {
            val mIntent = Screens.intent(mContext, Screens.WEBVIEW)
            mIntent.putExtra("webUrl", url)
            mIntent.putExtra("navigatedFrom", navigatedFrom)
            mIntent.putExtra("postData", postData)
            // Assigning flags replaces any flags that Screens.intent set, so only NEW_TASK
            // remains.
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(mIntent)
        }

        @JvmStatic
        fun openBookingPage(mContext: Context) {
            val mIntent = Screens.intent(mContext, Screens.WEBVIEW)
            mIntent.putExtra("webUrl", "https://sp.booking.com/index.html?aid=YOUR_AFFILIATE_ID")
            mIntent.putExtra("navigatedFrom", "travel")
            // CLEAR_TASK together with NEW_TASK empties the existing task, so the web view becomes
            // its root screen, matching the deep-link extra.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mIntent.putExtra("navigatedViaDeeplink", true)
            mContext.startActivity(mIntent)
        }

        @JvmStatic
        fun openSendMoneyPage(mContext: Context) {
            val initState = 0 // SendMoneyActivity.INITIAL_STATE
            val mIntent = Screens.intent(mContext, Screens.SEND_MONEY)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mIntent.putExtra(
                "navigatedViaDeeplink",
                true
            )
            mIntent.putExtra("CountryCode", "")
            mIntent.putExtra("app_guide", true)
            mContext.startActivity(mIntent)
        }

    }

}
