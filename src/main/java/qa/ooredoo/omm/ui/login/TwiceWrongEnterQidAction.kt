/*
 * Opens EnterQidActivity with credentialStatus "TWICEWRONG" without finishing the MPIN screen, so
 * Back returns to it.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent

class TwiceWrongEnterQidAction(
    private val activity: EnterMpinActivity
) : Function0<Unit> {

    override fun invoke() {
        val intent = Intent(activity, EnterQidActivity::class.java)
        intent.putExtra("credentialStatus", "TWICEWRONG")
        activity.startActivity(intent)
    }
}
