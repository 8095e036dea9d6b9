/*
 * A blocking progress dialog with an optional message. show() first dismisses the dialog it last
 * opened, then opens a new one carrying the message in its arguments. onCreateDialog builds the
 * view from those arguments, and hide() dismisses the dialog and forgets it.
 */
package io.talbevo.sdk.core.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.talbevo.sdk.R
import io.talbevo.sdk.UqCoreFragmentCustomProgressDialogBinding

/** The SDK's blocking progress dialog with a message; one shown at a time. */
class CustomProgressDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = UqCoreFragmentCustomProgressDialogBinding.inflate(layoutInflater)
        val message = arguments?.getString("message")
        binding.tvMessage.text = message
        // A null or empty message hides the text view, so the dialog shows no text.
        binding.tvMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        isCancelable = false
        return Dialog(requireContext(), R.style.uq_dialog_theme).apply { setContentView(binding.root) }
    }

    companion object {
        private var current: CustomProgressDialog? = null

        fun show(fragmentManager: FragmentManager, message: String) {
            // Hiding first means current holds at most one open dialog.
            hide()
            current = CustomProgressDialog().apply {
                arguments = Bundle().apply { putString("message", message) }
                show(fragmentManager, "uq_progress_dialog")
            }
        }

        fun hide() {
            // Allowing state loss lets hide run even after the host has saved its state.
            current?.dismissAllowingStateLoss()
            current = null
        }
    }
}
