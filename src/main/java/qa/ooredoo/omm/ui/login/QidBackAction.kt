/*
 * Back handling for EnterQidActivity. With credential status "TWICEWRONG" it finishes the activity
 * stack and starts LoginActivity again. With any other status it calls onCloseAction.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import kotlin.jvm.internal.Lambda

class QidBackAction(
    private val activity: EnterQidActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = activity.run {
        Unit.apply {
        if (credentialStatus
        == "TWICEWRONG") {
                    finishAffinity()
                    Intent(activity, LoginActivity::class.java).also { startActivity(it) }
                    finish()
                } else onCloseAction()
        }
    }
}
