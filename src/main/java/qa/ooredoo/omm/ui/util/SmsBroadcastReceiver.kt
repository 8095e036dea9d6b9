/*
 * Receives SMS Retriever broadcasts and passes the retrieved message text to smsCallback. It acts
 * only on SMS_RETRIEVED_ACTION with a SUCCESS status and ignores every other status code. Nothing
 * is delivered while smsCallback is null.
 */
package qa.ooredoo.omm.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.util.StringValueCallback

/**
 * Class to implement Google SMS Retriever API,
 * this class is responsible for intercepting SMS and giving OTP to we app.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    var smsCallback: StringValueCallback? = null

    final override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val otp = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // This is the full message text, not an extracted code. If the message extra
                    // is absent, the !! throws a NullPointerException.
                    smsCallback?.onValue(otp!!)
                }
            }
        }
    }

}
