package recycler

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import app.databinding.InputFieldBinding3
import app.util.ViewPositionListener
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.exchangehouse.ApplyBottomSheetTextAction
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment

/**
 * A row tap on the exchange-house form's option sheet (the list RelationshipSheetAction opens over
 * the form's optionList). The sheet closes and the option is marked; an "Other" option opens the
 * text sheet, whose typed value ApplyBottomSheetTextAction puts in the field, and any other option's
 * label goes into the field that opened the sheet (row4's child at the form's selectedIndex).
 */
class RecyclerClickDelegate(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val optionSheet: BottomSheetDialog,
    private val textSheetBinding: InputFieldBinding3,
    private val textSheet: BottomSheetDialog
) : ViewPositionListener {

    override fun onPositionSelected(view: View, position: Int) {
        val option = fragment.optionList.getOrNull(position) as? CommonKeyValue ?: return
        optionSheet.dismiss()
        fragment.selectedKeyValue = option
        if (option.key.startsWith("Other", true)) {
            textSheetBinding.inputField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ApplyBottomSheetTextAction(textSheetBinding, textSheet, optionSheet, fragment)()
                }
                false
            }
            textSheet.show()
        } else {
            val field = fragment.binding.row4.getChildAt(fragment.selectedIndex) as? TextInputLayout ?: return
            field.editText?.text = Editable.Factory.getInstance().newEditable(option.value)
            fragment.selectedRelation = option.key
            fragment.validateFields()
        }
    }
}
