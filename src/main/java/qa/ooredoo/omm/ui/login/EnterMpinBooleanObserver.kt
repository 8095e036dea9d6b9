/*
 * Observer that returns the user from EnterMpinActivity to LoginActivity and finishes the current
 * screen; the emitted Boolean does not change what it does.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda

class EnterMpinBooleanObserver(
    private val activity: EnterMpinActivity,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val state: Boolean? = it as Boolean?
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            activity
                    .run {
                        Intent(
                            this,
                            LoginActivity::class.java
                        ).also { startActivity(it) }
                        finish()
                    }
        }
    }
}
