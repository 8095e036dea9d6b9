package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import ke.NoArgFunction

class ValteTecLimitClickAction(private val fragment: ValtetecDetailReviewFragment) :
    Lambda<Unit>(0), NoArgFunction {

    override fun invoke() {
        run {
            // Acts only while resumed. The action is set to "limitset" before the limit screen
            // replaces this one.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED) {
                fragment.walletSelection.setAction("limitset")
                (fragment.activity as ValteTecListActivity).replaceFragment(ValteTecLimitFragment())
            }
        }
    }
}
