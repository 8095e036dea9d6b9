/*
 * Click action that acts only while the detail fragment's view is resumed. It marks the wallet
 * selection's action as "limitset" and replaces the list activity's content with the limit
 * fragment.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function0

class ValteTecLimitClickAction(private val fragment: ValtetecDetailReviewFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED) {
                fragment.walletSelection.action = "limitset"
                (fragment.activity as ValteTecListActivity).replaceFragment(ValteTecLimitFragment())
            }
        }
    }
}
