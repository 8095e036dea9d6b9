package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** The screen and message helpers the gift-voucher home sheet calls. */
object CoreUtils {

    /** Opens [screen] from [activity], handing it [extras]. */
    fun launchScreenWithNavigation(activity: Activity, screen: ActivityScreen, extras: Bundle?) {
        val intent = Intent(activity, screen.activityClass)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    fun getStringfromRes(context: Context, resId: Int): String = context.getString(resId)

    /** A toast with the error's text; the general error text when it has none. */
    fun errorToast(context: Context, title: String?) {
        CommonUtils.showToast(context, if (title.isNullOrEmpty()) context.getString(R.string.err_general) else title)
    }
}
