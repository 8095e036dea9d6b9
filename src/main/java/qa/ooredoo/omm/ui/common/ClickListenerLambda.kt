/*
 * Adapts a View.OnClickListener to a Kotlin (View) -> Unit function by passing each call on to it.
 */
package qa.ooredoo.omm.ui.common

import android.view.View

class ClickListenerLambda(
    private val onClickListener: View.OnClickListener
) : (View) -> Unit {
    override fun invoke(v: View) {
        onClickListener.onClick(v)
    }
}
