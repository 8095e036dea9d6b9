/*
 * Simulates a click on the form binding's textView, which runs whatever listener that view has.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.ScrollableFormBinding

class TouchIdLoginClickAction(private val activity: SetTouchIdLoginActivity) : () -> Unit {
    override fun invoke() {
        (activity.binding as ScrollableFormBinding).textView.performClick()
    }
}
