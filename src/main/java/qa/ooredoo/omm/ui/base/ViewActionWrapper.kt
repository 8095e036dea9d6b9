package qa.ooredoo.omm.ui.base

import android.view.View

/**
 * Adapts a no-argument action to a view click callback.
 */
class ViewActionWrapper(private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored, so the action runs the same for any view.
        action.invoke()
    }
}
