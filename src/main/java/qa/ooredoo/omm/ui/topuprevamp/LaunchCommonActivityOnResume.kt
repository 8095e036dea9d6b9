/*
 * Opens TopUpRevampCommonActivity with the given model under the "topUpRevampModel" extra, but
 * only while the activity is resumed; in any other state the model is dropped and nothing starts.
 */
package qa.ooredoo.omm.ui.topuprevamp

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.topup2.TopupRevampModel

class LaunchCommonActivityOnResume(private val activity: TopUpRevampHomeActivity) : (TopupRevampModel) -> Unit {
    override fun invoke(p: TopupRevampModel) {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            activity.startActivity(Intent(activity, TopUpRevampCommonActivity::class.java).apply {
                putExtra("topUpRevampModel", p)
            })
        }
    }
}
