/*
 * Confirms text typed into the free-entry bottom sheet. It dismisses that sheet, and if nothing
 * was typed it reopens the options sheet instead. Otherwise the fragment's recyclerViewType, set
 * when an options sheet was opened, picks which view model field stores the value with an "OTHER-"
 * prefix and which input shows the plain text.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.text.Editable
import app.databinding.InputFieldBinding3 as InputFieldSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

class SheetInputConfirmAction (
    private val bottomSheetDialogEditText: SheetDialog,
    private val bindingSheetViewEditText: InputFieldSheetBinding,
    private val bottomSheetDialog: SheetDialog,
    private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment
) : () -> Unit{

    override fun invoke() {
        if(bottomSheetDialogEditText.isShowing) bottomSheetDialogEditText.dismiss()
        // An empty entry acts as a cancel and returns the user to the options sheet.
        if (bindingSheetViewEditText.inputField.text.toString() == "") {
            bottomSheetDialog.show()
        } else {
            // Any recyclerViewType other than these three does nothing, and in that case the entry
            // text is not cleared.
            when(fragment.recyclerViewType){
                "RELATION_TO_RECEIVER" ->{
                    if(bindingSheetViewEditText.inputField.text.toString().isNotEmpty()){
                        // Typing "Cousin" stores "OTHER-Cousin" in the view model while the input
                        // shows just "Cousin".
                        fragment.viewModel.relationShipFromUser = "${"Other".uppercase()}-${bindingSheetViewEditText.inputField.text}"
                        fragment.binding.occupationOrRelationInput.text = Editable.Factory.getInstance().newEditable(bindingSheetViewEditText.inputField.text.toString())
                    }
                    // Clearing the entry means the sheet opens empty next time.
                    bindingSheetViewEditText.inputField.text.clear()
                }
                "REM_PUR" ->{
                    if(bindingSheetViewEditText.inputField.text.toString().isNotEmpty()){
                        fragment.viewModel.purposeFromUser = "${"Other".uppercase()}-${bindingSheetViewEditText.inputField.text}"
                        fragment.binding.remitPurposeInput.text = Editable.Factory.getInstance().newEditable(bindingSheetViewEditText.inputField.text.toString())
                    }
                    bindingSheetViewEditText.inputField.text.clear()
                }
                "BENF_OCCUPATION" ->{
                    if(bindingSheetViewEditText.inputField.text.toString().isNotEmpty()){
                        // Occupation shares occupationOrRelationInput with the relation branch, so
                        // the field shows whichever of the two was confirmed last.
                        fragment.viewModel.occupationFromUser = "${"Other".uppercase()}-${bindingSheetViewEditText.inputField.text}"
                        fragment.binding.occupationOrRelationInput.text = Editable.Factory.getInstance().newEditable(bindingSheetViewEditText.inputField.text.toString())
                    }
                    bindingSheetViewEditText.inputField.text.clear()
                }
            }

        }
    }

}
