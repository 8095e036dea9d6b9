/*
 * No-argument callback that finishes the given KeyAgentLocationActivity.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

class FinishActivityLambda(private val activity: KeyAgentLocationActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.activity.finish()
    }
}
