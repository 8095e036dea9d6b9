package qa.ooredoo.omm.ui.virtualcard

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A card confirmation shown as a dialog under a CustomDialogs tag; once the action succeeds,
 * CommonUtils.showSuccessDialog shows the server's message in it ([showMessage]).
 */
class DialogFragmentCompat : DialogFragment() {
    var message: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    fun showMessage(text: String) {
        message = text
        (dialog as? AlertDialog)?.setMessage(text)
    }
}
