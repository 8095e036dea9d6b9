package extensions

import android.content.Context
import app.util.CommonUtils
import com.google.gson.Gson
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/** This object as JSON (the top-up cart keeps its items so). */
fun Any.toJson(): String = Gson().toJson(this)

/** The key of a reply's message: its status code (the top-up OTP step's error). */
fun Context.resolveMessageKey(response: TransactionPreAuthNAuthResponse): String = response.status.code

/** The message shown for a reply under [key], the app's text for that code or the server's. */
fun TransactionPreAuthNAuthResponse.resolveMessage(context: Context, key: String): String =
    CommonUtils.getErrorMessage(context, key, status.value)
