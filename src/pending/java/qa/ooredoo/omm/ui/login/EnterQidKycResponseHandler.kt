package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.view.View
import app.util.CommonUtils
import compat.ContextCompatHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.MiniWalletKYCDataResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

class EnterQidKycResponseHandler(private val activity: EnterQidActivity, private val viewModel: LoginViewModel3) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        result as MiniWalletKYCDataResponse
        when (result.status.code) {
            "0" -> {}
            else -> {
                viewModel.showProgressBar(false, true)
                val error = CommonUtils.getErrorMessage(activity.applicationContext, result.status.code, result.status.value)
                when (result.status.code) {
                    "60002" -> {
                        val qid: String = activity.binding.qidInput.text.toString().trim()
                        activity.viewModel.sharedPref.setString(
                            "swQid", qid
                        )
                        CommonUtils.isArabicSwitchOn = true
                        CommonUtils.isLoggedIn = true
                        val intent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                    }

                    "60003" -> {
                        val qid: String = activity.binding.qidInput.text.toString().trim()
                        activity.viewModel.sharedPref.setString(
                            "swQid", qid
                        )
                        CommonUtils.isArabicSwitchOn = true
                        CommonUtils.isLoggedIn = true
                        val intent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                    }

                    "60001" -> {
                        activity.additionalOptions = "nearbyShops"
                        CommonUtils.hasQidError = true
                        activity.binding.qidLayout.error = error
                        activity.binding.qidInput.postInvalidate()
                        if (activity.additionalOptions.isNotEmpty()) {
                            if (activity.additionalOptions == "editMobileNumber") {
                                activity.binding.iconView.setImageDrawable(
                                    ContextCompatHelper.getDrawable(
                                        activity, R.drawable.ic_edit
                                    )
                                )
                                activity.binding.iconView.visibility = View.VISIBLE
                                activity.binding.labelView.text =
                                    activity.getString(R.string.lbl_edit_mobile_number)
                                activity.binding.labelView.visibility = View.VISIBLE
                            } else {

                                activity.binding.iconView.setImageDrawable(
                                    ContextCompatHelper.getDrawable(
                                        activity, R.drawable.ic_location
                                    )
                                )
                                activity.binding.iconView.visibility = View.VISIBLE
                                activity.binding.labelView.text = activity.getString(R.string.lbl_nearby_shops)
                                activity.binding.labelView.visibility = View.VISIBLE
                            }
                        } else {
                            activity.binding.iconView.visibility = View.GONE
                            activity.binding.labelView.visibility = View.GONE
                        }
                    }

                    else -> {
                        CommonUtils.hasQidError = true
                        activity.binding.qidLayout.error = error
                        activity.binding.qidInput.postInvalidate()
                    }
                }
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }
}
