/*
 * Ignores its argument and opens the send-money screen from the fragment's hosting activity.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import com.bumptech.glide.AppUtils
import kotlin.Function1
import kotlin.jvm.internal.Lambda

class AddBenfOtpResponseHandler(private val fragment: IRAddBenfOTPFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        // requireActivity throws if the fragment is not attached to an activity at the time of the
        // call.
        val activity = fragment.requireActivity()
        AppUtils.openSendMoneyWithCountry(activity, "")
    }
}
