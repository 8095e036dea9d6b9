/*
 * Handles the mini-wallet KYC data result on the QID entry screen. Status "0" does nothing here
 * and leaves the progress bar as it is. Other codes hide the progress bar, look up an error
 * message, and then branch: 60002 and 60003 store the typed QID and open the main screen as logged
 * in, 60001 shows the error with a nearby-shops link, and any other code only shows the error.
 * Every non-zero code ends by scheduling the shared delayed task on the activity.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.QidBindingBase

import android.content.Intent
import android.view.View
import app.util.CommonUtils
import androidx.core.content.ContextCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.MiniWalletKYCDataResponse

class EnterQidKycResponseHandler(private val activity: EnterQidActivity, private val viewModel: LoginViewModel3) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The unchecked cast throws here if any other result type arrives.
        result as MiniWalletKYCDataResponse
        when (result.status.code) {
            "0" -> {}
            else -> {
                viewModel.showProgressBar(false, true)
                // The message is computed once for every non-zero code, although the 60002 and
                // 60003 routes do not display it.
                val error = CommonUtils.getErrorMessage(activity.applicationContext, result.status.code, result.status.value)
                when (result.status.code) {
                    "60002" -> {
                        // The QID is read and trimmed from the field when the response arrives, so
                        // it holds whatever is in the box at that moment.
                        val qid: String = (activity.binding as QidBindingBase).etEnterQid.text.toString().trim()
                        activity.viewModel.sharedPref.setString(
                            "swQid", qid
                        )
                        // These global flags mark the session as logged in before the main screen
                        // starts; finishAffinity then clears the login screens from the task.
                        CommonUtils.isArabicSwitchOn = true
                        CommonUtils.isLoggedIn = true
                        val intent = LoginNavigation.intentFor(activity, LoginNavigation.MAIN)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                    }

                    "60003" -> {
                        val qid: String = (activity.binding as QidBindingBase).etEnterQid.text.toString().trim()
                        activity.viewModel.sharedPref.setString(
                            "swQid", qid
                        )
                        CommonUtils.isArabicSwitchOn = true
                        CommonUtils.isLoggedIn = true
                        val intent = LoginNavigation.intentFor(activity, LoginNavigation.MAIN)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                    }

                    "60001" -> {
                        // additionalOptions is set to nearbyShops just above, so the check below
                        // takes the location-icon branch and shows the nearby-shops label and
                        // button.
                        activity.additionalOptions = "nearbyShops"
                        // hasError is set to true wherever an error is shown here;
                        // CreateMiniWalletResponseHandler resets it to false.
                        CommonUtils.hasError = true
                        (activity.binding as QidBindingBase).etEnterQidLayout.error = error
                        (activity.binding as QidBindingBase).etEnterQid.postInvalidate()
                        if (activity.additionalOptions.isNotEmpty()) {
                            if (activity.additionalOptions == "editMobileNumber") {
                                (activity.binding as QidBindingBase).btnQidRedirect.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        activity, R.drawable.ic_edit
                                    )
                                )
                                (activity.binding as QidBindingBase).btnQidRedirect.visibility = View.VISIBLE
                                (activity.binding as QidBindingBase).tvQidRedirectLink.text =
                                    activity.getString(R.string.lbl_edit_mobile_number)
                                (activity.binding as QidBindingBase).tvQidRedirectLink.visibility = View.VISIBLE
                            } else {

                                (activity.binding as QidBindingBase).btnQidRedirect.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        activity, R.drawable.ic_location
                                    )
                                )
                                (activity.binding as QidBindingBase).btnQidRedirect.visibility = View.VISIBLE
                                (activity.binding as QidBindingBase).tvQidRedirectLink.text = activity.getString(R.string.lbl_nearby_shops)
                                (activity.binding as QidBindingBase).tvQidRedirectLink.visibility = View.VISIBLE
                            }
                        } else {
                            (activity.binding as QidBindingBase).btnQidRedirect.visibility = View.GONE
                            (activity.binding as QidBindingBase).tvQidRedirectLink.visibility = View.GONE
                        }
                    }

                    else -> {
                        // Unmapped codes only show the error text, and the redirect button and
                        // link keep whatever visibility they had.
                        CommonUtils.hasError = true
                        (activity.binding as QidBindingBase).etEnterQidLayout.error = error
                        (activity.binding as QidBindingBase).etEnterQid.postInvalidate()
                    }
                }
                // This runs after every non-zero code, including the codes that have already
                // started the main screen.
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
