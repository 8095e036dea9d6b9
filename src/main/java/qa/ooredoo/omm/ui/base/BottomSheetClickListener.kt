/*
 * Handles the confirm click of a bottom sheet that collects free text. It checks the text in
 * otherInput according to bottomSheetData.type, then dismisses the dialog and passes the text to
 * backListener. The mode picks the host: 0 treats host as a BaseActivity and closes its dialog,
 * and any other value treats it as a BaseBottomSheetFragment and closes its bottomSheetDialog. A
 * failed check keeps the sheet open and shows a message in tvError; a pass clears and hides
 * tvError before dismissing.
 */
package qa.ooredoo.omm.ui.base

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.databinding.InputFieldBinding2
import app.ekyc.model.BottomSheetData
import validation.matchesPattern
import qa.ooredoo.omm.R

/**
 * contextHolder is used only for its root view's resources, to build the invalid-email message.
 */
class BottomSheetClickListener(
    private val bottomSheetData: BottomSheetData,
    private val otherInput: EditText,
    private val tvError: TextView,
    private val host: Any,
    private val backListener: (String) -> Unit,
    private val contextHolder: InputFieldBinding2,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                // The cast throws ClassCastException if mode is 0 but host is not a BaseActivity,
                // so mode and host must agree.
                val activity = host as BaseActivity
                          // Only the "email" type is checked in this mode; any other type
                          // dismisses and returns the text unchecked, even when empty.
                          if (bottomSheetData.type == "email") {
                              val email = otherInput.text.toString()
                              if (email.isNotEmpty()) {
                                  if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                      tvError.text = ""
                                      tvError.visibility = View.GONE
                                      activity.dialog?.dismiss()
                                      backListener.invoke(email)
                                  } else {
                                      // The message is the email label and the invalid label
                                      // joined by one space, read from contextHolder's resources.
                                      tvError.text =
                                          contextHolder.root.resources
                                              .getString(R.string.email) + " " + contextHolder.root.resources.getString(
                                              R.string.is_invalid
                                          )
                                      tvError.visibility = View.VISIBLE
                                  }
                              } else {
                                  // An empty email closes the sheet without calling backListener,
                                  // so nothing is reported back.
                                  tvError.text = ""
                                  tvError.visibility = View.GONE
                                  activity.dialog?.dismiss()
                              }
                          } else {
                              activity.dialog?.dismiss()
                              backListener.invoke(otherInput.text.toString())
                          }
            }

            else -> {
                // Any mode other than 0 lands here, and the cast requires host to be a
                // BaseBottomSheetFragment.
                val activity = host as BaseBottomSheetFragment<*, *>

                           when (bottomSheetData.type) {
                               "email" -> {
                                   val email = otherInput.text.toString()
                                   if (email.isNotEmpty()) {
                                       if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                           tvError.text = ""
                                           tvError.visibility = View.GONE
                                           activity.bottomSheetDialog?.dismiss()
                                           backListener.invoke(email)
                                       } else {
                                           tvError.text =
                                               contextHolder.root.resources
                                                   .getString(R.string.email) + " " + contextHolder.root.resources.getString(
                                                   R.string.is_invalid
                                               )
                                           tvError.visibility = View.VISIBLE
                                       }
                                   } else {
                                       tvError.text = ""
                                       tvError.visibility = View.GONE
                                       activity.bottomSheetDialog?.dismiss()
                                   }
                               }

                               else -> {
                                   val purposeOfRemittance = otherInput.text.toString()
                                   if (purposeOfRemittance.isNotEmpty()) {
                                       // For SOURCE_OF_FUNDS and REM_PUR the pattern requires a
                                       // letter followed by 1 to 29 letters or spaces, so 2 to 30
                                       // characters in all: "Rent" passes, while "R" and "4Rent"
                                       // fail. Other types accept any non-empty text.
                                       val regex =
                                           if (bottomSheetData.type == "SOURCE_OF_FUNDS" || bottomSheetData.type == "REM_PUR")
                                               "^([a-zA-Z]{1}[a-zA-Z ]{1,29})$".matchesPattern(
                                                   purposeOfRemittance
                                               )
                                           else true
                                       if (regex) {
                                           tvError.text = ""
                                           tvError.visibility = View.GONE
                                           activity.bottomSheetDialog?.dismiss()
                                           backListener.invoke(otherInput.text.toString())
                                       } else {
                                           // The rejection text comes from
                                           // bottomSheetData.rejectedReason rather than resources,
                                           // so each sheet supplies its own message.
                                           tvError.text = bottomSheetData.rejectedReason
                                           tvError.visibility = View.VISIBLE
                                       }
                                   } else {
                                       // Unlike the email branch, empty text still reaches
                                       // backListener, as an empty string.
                                       tvError.text = ""
                                       tvError.visibility = View.GONE
                                       activity.bottomSheetDialog?.dismiss()
                                       backListener.invoke(otherInput.text.toString())
                                   }
                               }
                           }
            }
        }
    }
}
