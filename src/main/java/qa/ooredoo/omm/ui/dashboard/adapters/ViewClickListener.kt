/*
 * A function taking a View that ignores its argument and just runs the given action.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.View

import kotlin.jvm.internal.Lambda

class ViewClickListener(private val action: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        action.invoke()
    }
}
