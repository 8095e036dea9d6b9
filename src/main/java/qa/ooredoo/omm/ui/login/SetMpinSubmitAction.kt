/*
 * Submit action for the two-step MPIN setup in SetMpinActivity. The first press stores the typed
 * MPIN in the activity's msisdn field, clears the input and asks for the MPIN again. The second
 * press stores the retyped value in isdCode and compares the two. A match with a non-empty number
 * sends a first-time change-PIN request through BiometricEnrollViewModel2 with
 * UseCaseConfigurator. A mismatch returns to the first step and shows an error.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding

import android.text.Editable
import kotlin.jvm.internal.Ref
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import app.util.CommonUtils

class SetMpinSubmitAction(
    private val setMpinActivity: SetMpinActivity,
    private val charLength: Ref.IntRef,
    private val mobNo: String,
) : Function0<Unit> {
    override fun invoke() {
        val setMpinActivity = setMpinActivity
        val charLength = charLength
        val mobNo = mobNo

        val viewModel = setMpinActivity.viewModel as BiometricEnrollViewModel2
        // A click event is tracked on every press, before any validation.
        viewModel.loginUseCase.trackEvent(
            "click",
            "btn_submit_mpin_click",
            viewModel.getSelectedLanguage(),
            setMpinActivity.getScreenKey("")
        )
        // The error left by a previous attempt is cleared first, so only this press's outcome is
        // shown.
        CommonUtils.hasError = false
        (setMpinActivity.binding as SetMpinBinding).edtSetupMpinLayout.error = null
        (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        // isReady false marks the first step, and setting it true makes the next press take the
        // else branch. For example, typing 1234 and pressing stores 1234 in msisdn and resets
        // charLength to 0.
        if (!setMpinActivity.isReady) {
            setMpinActivity.msisdn = (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.text.toString()
            (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.setText("")
            (setMpinActivity.binding as SetMpinBinding).tvMpinHeader.text = setMpinActivity.getString(R.string.re_enter_mpin)
            charLength.element = 0
            setMpinActivity.isReady = true
        } else {
            setMpinActivity.isdCode = (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.text.toString()
            // For example, a first entry of 1234 and a second of 1234 match and go on to the
            // request; a second entry of 1243 fails and restarts the setup.
            if (setMpinActivity.isdCode == setMpinActivity.msisdn) {
                (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.setText("")
                // With an empty mobNo, a match clears the input but sends no request and leaves
                // isReady true.
                if (mobNo.isNotEmpty()) {
                    setMpinActivity.isReady = false
                    val viewModel = setMpinActivity.viewModel as BiometricEnrollViewModel2
                    val mpin = setMpinActivity.msisdn
                    viewModel.showProgressBar(true, true)
                    // The old PIN and the login number come from shared preferences, and !! throws
                    // if either is null. The new PIN is the confirmed first entry.
                    val requestHashMap = CommonRequestHashMap.changePinRequestHashMap(
                        viewModel.sharedPref.preferences.getString("oldPIN", "")!!,
                        mpin,
                        "",
                        viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!

                    )

                    viewModel.loginUseCase.executeRequest(
                        requestHashMap,
                        ApiRequestType.CHANGEPINFIRSTTIME,
                        UseCaseConfigurator(viewModel)
                    )
                }

            } else {
                // On a mismatch, isReady and the counter go back to the first step, hasError is
                // set, and the input is replaced with a fresh empty Editable.
                setMpinActivity.isReady = false
                charLength.element = 0
                (setMpinActivity.binding as SetMpinBinding).tvMpinHeader.text = setMpinActivity.getString(R.string.setup_mpin)
                CommonUtils.hasError = true
                (setMpinActivity.binding as SetMpinBinding).edtSetupMpinLayout.error = setMpinActivity.getString(R.string.mPin_not_match)
                (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.setText(Editable.Factory.getInstance().newEditable(""))
                (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
                CommonUtils.scheduleDelayedTask(setMpinActivity)
            }
        }
    }
}
