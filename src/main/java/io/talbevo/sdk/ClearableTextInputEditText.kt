/*
 * Text field that clears its text when its right-side compound drawable is tapped, and drops focus
 * and hides the soft keyboard when a finger lifts outside its visible area. The constructor
 * registers a text watcher and a touch listener, the companion's handler decides each touch, and
 * every editor action is passed on as done.
 */
package io.talbevo.sdk

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

class ClearableTextInputEditText(context: Context) : TextInputEditText(context, null, 0) {

    init {
        addTextChangedListener(OtpViewModel(this))

        setOnTouchListener { _, event ->
            handleClearTouch(this, context, event)
        }
    }


    // Always reports the "done" action, whatever action was requested
    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    companion object {

        private fun handleClearTouch(
            editText: ClearableTextInputEditText,
            context: Context,
            event: MotionEvent,
        ): Boolean {
            // Only ACTION_UP is handled; other actions return false, so the view's own touch
            // handling still runs.
            return when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Index 2 of compoundDrawables is the right drawable; null skips the clear
                    // check.
                    val drawableEndResId =
                        editText.compoundDrawables[2]
                    if (drawableEndResId != null) {
                        // Check if touch occurred within the bounds of the drawableEnd icon
                        val drawableEnd = drawableEndResId
                        val drawableEndBounds = drawableEnd.bounds
                        // event.x and y are relative to the view, so adding left and top gives the
                        // parent coordinates that right, top and bottom use. Example: right 500,
                        // paddingRight 20, icon width 40 gives a hit band of touchX 440 to 480.
                        val touchX = event.x.toInt() + editText.left
                        val touchY = event.y.toInt() + editText.top
                        if (touchX >= editText.right - drawableEndBounds.width() - editText.paddingRight &&
                            touchX <= editText.right - editText.paddingRight &&
                            touchY >= editText.top + editText.paddingTop &&
                            touchY <= editText.bottom - editText.paddingBottom
                        ) {
                            // Drawable end (clear icon) touched, clear the text
                            editText.setText("")
                            // True consumes the lift, so the icon tap isn't also treated as a
                            // normal touch.
                            return true
                        }
                    }
                    val outRect = Rect()
                    editText.getGlobalVisibleRect(outRect)
                    // rawX and rawY are screen coordinates, matching the global rectangle.
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        editText.clearFocus()
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(editText.windowToken, 0)

                        val tempimm =
                            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        tempimm.hideSoftInputFromWindow(editText.windowToken, 0)
                    }
                    false
                }

                else -> false
            }
        }
    }
}
