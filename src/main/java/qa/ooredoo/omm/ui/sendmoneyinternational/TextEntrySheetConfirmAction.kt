package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.MgField
import app.databinding.FormBinding
import app.databinding.InputFieldBinding3

/**
 * Runs when the text-entry sheet is confirmed: an empty entry reopens the other sheet, and a
 * non-empty one fills a form field.
 */
class TextEntrySheetConfirmAction(
    private val dialogEditTexBinding: InputFieldBinding3,
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val mBottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val textInputEditTextRelationship: TextInputEditText,
    private val textInputLayoutRelationship: TextInputLayout
) : () -> Unit {
    override fun invoke() {
        // Blank input dismisses the entry sheet and shows mBottomSheetDialog instead, leaving
        // every form field and flag unchanged.
        if (dialogEditTexBinding.inputField.text.toString() == "")
        {
            if(fragment.mBottomSheetDialogEditText.isShowing)
                fragment.mBottomSheetDialogEditText.dismiss()
            mBottomSheetDialog.show()
        }
        else
        {
            if(fragment.mBottomSheetDialogEditText.isShowing)
                fragment.mBottomSheetDialogEditText.dismiss()
            if(dialogEditTexBinding.inputField.text.toString().isNotEmpty())
            {
                // The flag is cleared before validating, so the next confirmation fills the field
                // at selectedFieldIndex instead of the relationship field.
                if(fragment.isPendingRelationship) {
                    fragment.isPendingRelationship = false
                    textInputEditTextRelationship.setText(Editable.Factory.getInstance().newEditable(dialogEditTexBinding.inputField.text.toString()))
                    // The pattern needs a letter first, then 1 to 29 letters or spaces, so 2 to 30
                    // characters. "Al" passes, "A" fails.
                    if (!CommonUtils.validateField(
                            textInputLayoutRelationship,
                            textInputEditTextRelationship,
                            "^([a-zA-Z]{1}[a-zA-Z ]{1,29})$", true, null, null
                        )
                    ) {
                        // isFormDirty is set only on success, so an invalid entry never marks the
                        // form dirty.
                        fragment.isFieldValid = false
                    } else {
                        fragment.isFieldValid = true
                        fragment.isFormDirty = true
                    }
                }
                else
                {
                    val formView = (fragment.binding as FormBinding).row4.getChildAt(fragment.selectedFieldIndex)
                    // Only a TextInputLayout at that row position is filled. Any other view skips
                    // the whole update, though the input is still cleared below.
                    if (formView is TextInputLayout) {
                        val mgfield = fragment.fieldList[fragment.selectedFieldIndex].mgfield
                        // For example, prefix "974" and input "5551" give "974-5551".
                        val updatedValue = fragment.prefix + "-" + dialogEditTexBinding.inputField.text
                        val updatedMgField = MgField(
                            mgfield.enumerated,
                            mgfield.fieldName,
                            mgfield.fieldMax,
                            mgfield.fieldMin,
                            mgfield.dataType,
                            mgfield.fieldLabelEng,
                            mgfield.validationRegex,
                            mgfield.fieldLabelEng,
                            mgfield.fieldLabelArb,
                            mgfield.displayOrder,
                            updatedValue)
                        // Each confirmation appends a new entry here rather than replacing an
                        // earlier one for the same field.
                        fragment.dynamicFields.add(updatedMgField)
                        // editText!! throws if the layout holds no edit text.
                        formView.editText!!.setText(
                            Editable.Factory.getInstance().newEditable(dialogEditTexBinding.inputField.text.toString())
                        )
                        if ( !(CommonUtils.validateField(
                                formView,formView.editText!! as TextInputEditText,"^([a-zA-Z]{1}[a-zA-Z ]{1,29})$", true,
                                null,null) )
                        ){
                            fragment.isFieldValid = false
                        } else{
                            fragment.isFieldValid = true
                            fragment.isFormDirty = true
                        }
                        fragment.updateSubmitState()


                    }
                }
            }
            // The input is cleared after its value is copied into the form, so the sheet opens
            // empty next time.
            dialogEditTexBinding.inputField.text = Editable.Factory.getInstance().newEditable("")
            fragment.updateSubmitState()
        }
    }
}
