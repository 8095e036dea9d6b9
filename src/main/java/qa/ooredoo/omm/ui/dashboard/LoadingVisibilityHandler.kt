/*
 * Shows or hides the wallet section's loading view from a Boolean value.
 */
package qa.ooredoo.omm.ui.dashboard

import android.view.View
import kotlin.jvm.internal.Lambda

class LoadingVisibilityHandler(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // A null value throws here rather than leaving the view unchanged; false uses GONE, so the
        // view takes no layout space.
        if (it!!) {
            homeFragment.contentView.headerBinding.walletSection.loadingView.visibility = View.VISIBLE
        } else {
            homeFragment.contentView.headerBinding.walletSection.loadingView.visibility = View.GONE
        }
    }
}
