package qa.ooredoo.omm.ui.util

import android.view.View

/**
 * A click on the OTP or QID field (ClickHandler's kinds 9 and 10, moved to the fields): the caret
 * goes to the end of the text, then the click goes on to the listener the field was given.
 */
internal class FieldClickForwarder(
  val kind: Int,
  val target: Any
 ) : View.OnClickListener {
  override fun onClick(v: android.view.View?)  {
   when (kind) {
    9  -> (target as OtpEditText).let {
     // Moves the caret to the end before forwarding the click. text must be non-null.
     it.setSelection(it.text!!.length)
     it.clickListener?.onClick(v)
    }
    10  -> (target as QidEditText).let {
     it.setSelection(it.text!!.length)
     it.clickListener?.onClick(v)
    }
   }
  }
}
