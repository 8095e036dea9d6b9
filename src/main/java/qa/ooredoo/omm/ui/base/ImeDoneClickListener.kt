package qa.ooredoo.omm.ui.base

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.view.inputmethod.EditorInfo

/**
 * The keyboard's Done action on an input clicks the given view (the sheet's confirm or back
 * button), so Done and the tap take the same path. Other actions are left to the input.
 */
class ImeDoneClickListener(private val target: View, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        target.performClick()
        return true
    }
}
