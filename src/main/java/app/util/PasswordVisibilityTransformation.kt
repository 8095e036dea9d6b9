/*
 * Password transformation that wraps field text in a MaskedCharSequence and tracks focus. The
 * wrapper reads that focus flag on every character access, so text shows plainly while focused and
 * masked otherwise.
 */
package app.util

import android.graphics.Rect
import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordVisibilityTransformation: PasswordTransformationMethod() {

    var focused: Boolean = false
    /**
     * Fixed at 0, so while unfocused every character is masked. For example, 4 characters gives 0
     * to 3 < 4 − 0.
     */
    val revealCount: Int= 0

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedCharSequence(this, source, source.length)
    }


    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect)
        // Set after super runs. The wrapper reads it live, so its next redraw uses the new state.
        this.focused = focused
    }
}
