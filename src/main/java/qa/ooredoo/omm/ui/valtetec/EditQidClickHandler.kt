/*
 * Click action on the review screen that reopens QID entry so the sub-wallet's QID can be edited.
 * It sets the shared CommonUtils.enabledFlag, then starts EnterQidActivity with a mode extra and
 * the current QID.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import rg.WalletProviders
import qa.ooredoo.omm.ui.login.EnterQidActivity
import app.util.CommonUtils

internal class EditQidClickHandler(private val f: ValteTecReviewFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        CommonUtils.enabledFlag = true
        val activity: Activity = f.requireActivity()
        val swQid = f.valteTecModel.qid
        // Opens QID entry marked "valteTecEdit" with the sub-wallet's current QID.
        val i = Intent(activity, EnterQidActivity::class.java).apply {
            putExtra("credentialStatus", "valteTecEdit")
            putExtra(
                "swQid", WalletProviders.regionalWalletNames.run { swQid }
            )
        }
        activity.startActivity(i)
        return Unit
    }
}
