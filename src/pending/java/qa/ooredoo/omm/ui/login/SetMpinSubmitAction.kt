package qa.ooredoo.omm.ui.login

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

        val viewModel = setMpinActivity.viewModel
        viewModel.loginUseCase.sendEvent(
            "click",
            "btn_submit_mpin_click",
            viewModel.selectedLanguage,
            setMpinActivity.getScreenKey("")
        )
        CommonUtils.mpinMismatch = false
        setMpinActivity.binding.pinLayout.error = null
        setMpinActivity.binding.pinInput.postInvalidate()
        if (!setMpinActivity.isReady) {
            setMpinActivity.msisdn = setMpinActivity.binding.pinInput.text.toString()
            setMpinActivity.binding.pinInput.setText("")
            setMpinActivity.binding.titleText.text = setMpinActivity.getString(R.string.re_enter_mpin)
            charLength.element = 0
            setMpinActivity.isReady = true
        } else {
            setMpinActivity.isdCode = setMpinActivity.binding.pinInput.text.toString()
            if (setMpinActivity.isdCode == setMpinActivity.msisdn) {
                setMpinActivity.binding.pinInput.setText("")
                if (mobNo.isNotEmpty()) {
                    setMpinActivity.isReady = false
                    val viewModel = setMpinActivity.viewModel
                    val mpin = setMpinActivity.msisdn
                    viewModel.showProgressBar(true, true)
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
                setMpinActivity.isReady = false
                charLength.element = 0
                setMpinActivity.binding.titleText.text = setMpinActivity.getString(R.string.setup_mpin)
                CommonUtils.mpinMismatch = true
                setMpinActivity.binding.pinLayout.error = setMpinActivity.getString(R.string.mPin_not_match)
                setMpinActivity.binding.pinInput.setText(Editable.Factory.getInstance().newEditable(""))
                setMpinActivity.binding.pinInput.postInvalidate()
                CommonUtils.scheduleDelayedTask(setMpinActivity)
            }
        }
    }
}
