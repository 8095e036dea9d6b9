/*
 * Handles the create-customer reply on the OTP screen. It updates the OTP field's error and the
 * shared CommonUtils.isOtpError flag, and when the code is not one of the two retry codes it asks
 * ValteTecCreateActivity to show the next fragment.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CreateValteTecCustomerResponse
import app.util.CommonUtils

class ValteTecCreateCustomerResponseAction(private val fragment: ValteTecOTPFragment) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        // A result of any other type throws ClassCastException here.
        val it = o as CreateValteTecCustomerResponse
        // Status "0" moves on to ValteTecSubmitFragment. 14002 and 14003 keep the user here with
        // a cleared field and an error. Any other code moves on to ValteTecReviewFragment.
        if (it.status.code == "0") {
            fragment.binding.otpLayout.error = null
            CommonUtils.isOtpError = false
            fragment.binding.otpInput.postInvalidate()
            // Navigation happens only while the view lifecycle is RESUMED, so a reply that arrives
            // while the screen is paused or stopped leaves the user on the OTP screen.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.activity as ValteTecCreateActivity).navigateToFragment(ValteTecSubmitFragment())
            }
        } else {
            if (it.status.code == "14002") {
                // The input is emptied so the user types the code again, and the non-null
                // assertion throws if the field's text is null.
                fragment.binding.otpInput.text!!.clear()
                fragment.binding.otpLayout.error = CommonUtils.getErrorMessage(
                    fragment.requireContext(),
                    it.status.code,
                    it.status.value
                )
                // The shared flag stays true until a later reply or a new submit resets it.
                CommonUtils.isOtpError = true
                fragment.binding.otpInput.postInvalidate()
            } else if (it.status.code == "14003") {
                fragment.binding.otpInput.text!!.clear()
                fragment.binding.otpLayout.error = CommonUtils.getErrorMessage(
                    fragment.requireContext(),
                    it.status.code,
                    it.status.value
                )
                CommonUtils.isOtpError = true
                fragment.binding.otpInput.postInvalidate()
            } else {
                fragment.binding.otpLayout.error = null
                CommonUtils.isOtpError = false
                fragment.binding.otpInput.postInvalidate()
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    (fragment.activity as ValteTecCreateActivity).navigateToFragment(ValteTecReviewFragment())
                }
            }
        }
        return Unit
    }
}
