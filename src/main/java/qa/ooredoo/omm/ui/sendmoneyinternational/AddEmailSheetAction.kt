package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.DataBindingUtil
import app.databinding.InputFieldBinding2
import app.ekyc.model.BottomSheetData
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BottomSheetClickListener
import qa.ooredoo.omm.ui.base.BottomSheetTextWatcher
import qa.ooredoo.omm.ui.base.ImeDoneClickListener

/**
 * The transfer-result screen's "add your e-mail" sheet (listenerAddEmail): kind 18 of the merged
 * SelectFragmentActionLambda, standing here so the screen does not wait for the other screens of
 * that class. The typed address goes to SubmitEmailAction (listenerSubmitEmail, kind 13 of
 * ViewActionDispatcher); the sheet is the activity's dialog, which the back arrow closes.
 */
class AddEmailSheetAction(private val activity: TransferSubmittedActivity) : () -> Unit {

    override fun invoke() {
        val bottomSheetData = BottomSheetData(
            activity.getString(R.string.add_your_email),
            type = "email",
            hintLabel = activity.getString(R.string.email)
        )
        val submitEmail = SubmitEmailAction(activity)
        // A new dialog is built on every click and replaces whatever the activity held before.
        val sheet = BottomSheetDialog(activity)
        activity.dialog = sheet
        val inflate = DataBindingUtil.inflate<InputFieldBinding2>(activity.layoutInflater, R.layout.bottomsheet_edit_text, null, false)
        inflate.setVariable(3, bottomSheetData)
        sheet.setContentView(inflate.root)
        sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val imageView = inflate.ivIcon
        val editText = inflate.etText
        val errorTextView = inflate.tvDescription
        // The back arrow gets the data, field, error view and submit action, so submitting goes
        // through this listener.
        imageView.setOnClickListener(BottomSheetClickListener(bottomSheetData, editText, errorTextView, activity, submitEmail, inflate, 0))
        // The type is "email", so the email watcher and the IME-done action are always attached.
        editText.addTextChangedListener(BottomSheetTextWatcher(bottomSheetData, inflate, errorTextView))
        editText.setOnEditorActionListener(ImeDoneClickListener(imageView, 0))
        sheet.show()
    }
}
