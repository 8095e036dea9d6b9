/*
 * Applies a toggle reply to one sub-wallet: it inverts that entry's active flag in the fragment's
 * wallet selection, looked up by position, and then, while the view is resumed, replaces the list
 * container with a fresh list fragment kept on the back stack.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ValteTecActiveToggleHandler(
    private val fragment: ValtetecDetailReviewFragment,
    private val valtetecListPosition: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            it as CommonResponse
            val valtetec = fragment.walletSelection.subWallets[valtetecListPosition]
            valtetec.active = !valtetec.active
            // The reply can arrive after the user has left the screen; this guard skips navigation
            // in that case.
            if (fragment.viewLifecycleOwner.lifecycle.currentState
                == androidx.lifecycle.Lifecycle.State.RESUMED
            ) {
                (fragment.activity as ValteTecListActivity).apply {
                    var fragment = ValteTecListFragment()
                    val fragment2 = ValtetecDetailReviewFragment()
                    supportFragmentManager.beginTransaction().replace(
                        R.id.valteTecContainer, fragment
                        , null
                    ).addToBackStack(null).hide(fragment2).commit()
                }
            }
        }
    }
}
