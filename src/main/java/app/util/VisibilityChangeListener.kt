/*
 * On each layout pass, the action runs only when the view's visibility differs from the value
 * recorded in its tag, so layouts that leave the visibility unchanged do nothing.
 */
package app.util

import android.view.View
import android.view.ViewTreeObserver
import qa.ooredoo.omm.ui.common.ProgressBarAnimator

class VisibilityChangeListener(private val view: View, action: ProgressBarAnimator):ViewTreeObserver.OnGlobalLayoutListener {

    private val action: (View) -> Unit = action

    override fun onGlobalLayout() {
        val currentVisibilityStatus = this.view.visibility
        // the last seen visibility is kept in the view's tag
        val previousVisibilityStatus = this.view.tag as Int?
        if (!(previousVisibilityStatus != null && previousVisibilityStatus == currentVisibilityStatus)) {
            this.view.tag = this.view.visibility
            action.invoke(this.view)
        }
    }
}
