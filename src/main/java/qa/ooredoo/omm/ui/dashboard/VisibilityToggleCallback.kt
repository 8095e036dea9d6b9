/*
 * Stores the pending refresh flag on the home fragment and mirrors it on the pending view. True
 * shows the view; false hides it with GONE, so it takes no layout space.
 */
package qa.ooredoo.omm.ui.dashboard

import android.view.View
import app.databinding.ContentBinding
import kotlin.jvm.internal.Lambda

class VisibilityToggleCallback(private val fragment: HomeFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val pendingRefresh = result as Boolean
        fragment.isPendingRefresh = pendingRefresh

        if (fragment.isPendingRefresh) {
            (fragment.binding as ContentBinding).contentView.pendingView.visibility = View.VISIBLE
        } else {
            (fragment.binding as ContentBinding).contentView.pendingView.visibility = View.GONE
        }
    }

}
