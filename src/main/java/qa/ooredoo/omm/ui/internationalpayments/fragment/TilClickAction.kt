/*
 * Turns an invocation into a programmatic click on the given TextInputLayout.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import com.google.android.material.textfield.TextInputLayout

class TilClickAction(
    private val til: TextInputLayout
) : Function0<Unit> {
    override fun invoke() {
        til.performClick()
    }
}
