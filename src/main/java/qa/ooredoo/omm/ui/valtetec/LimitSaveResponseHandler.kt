/*
 * Runs after a limit update succeeds. It writes both slider values, truncated to whole numbers,
 * into the selected sub-wallet entry of the flow's list, then shows the detail review screen if
 * the view is resumed.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

internal class LimitSaveResponseHandler(private val f: ValteTecLimitFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(resp: Any?) {
        resp as CommonResponse
        run {
            // valtetecListPostion must be a valid index into subWalletsList, or these writes
            // throw.
            val position = f.flow.valtetecListPostion
            f.flow.subWalletsList[position].limit = f.binding.limitSlider.value.toInt().toString()
            f.flow.subWalletsList[position].monthlyLimit = f.binding.monthlyLimitSlider.value.toInt().toString()
        }
        if (f.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            (f.activity as ValteTecListActivity).replaceFragment(ValtetecDetailReviewFragment())
    }
}
