/*
 * Applies a credential-check answer to the MPIN field, only while the screen is RESUMED. "0"
 * clears the field error and the global hasError flag. "332" and "1113" clear the typed MPIN and
 * disable submit, and show an error only when no retry is allowed. Any other code is ignored.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import app.util.CommonUtils

class EnterMpinValidationHandler(private val activity: EnterMpinActivity): (CheckLoginCredentialResponse)-> Unit
{
    override fun invoke(it: CheckLoginCredentialResponse)
    {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED)
        {
            when (it.status.code)
            {
                "0" ->
                {
                    CommonUtils.hasError = false
                    (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = null
                    (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
                }
                "332", "1113" ->
                {
                    (activity.binding as SetMpinBinding).edtSetupMpin.text?.clear()
                    CommonUtils.setButtonEnabledState((activity.binding as SetMpinBinding).btnSubmitMpin, false)
                    // When a retry is allowed, the field is cleared silently, with no error text
                    // and hasError left unchanged.
                    if (!activity.isRetryAllowed)
                    {
                        CommonUtils.hasError = true
                        (activity.binding as SetMpinBinding).edtSetupMpinLayout.error = CommonUtils.getErrorMessage(activity, it.status.code, it.status.value)
                        (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
                    }
                    // Runs for both codes whether or not a retry is allowed.
                    CommonUtils.scheduleDelayedTask(activity)
                }
            }
        }
    }
}
