/*
 * Prepares and shows the relationship picker bottom sheet for the recipient form. It is skipped
 * only when the fragment came from IRRecipientManagement in management-edit mode. It blocks the
 * soft keyboard on the relationship field and binds a fresh option adapter over the fragment's
 * relationship list and current selection. It then scans row4 of the form for the first-name field
 * to set the sheet's heading.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda
import kotlin.Function0
import app.databinding.FormBinding
import app.databinding.ListContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import strings.StringUtils

class RelationshipFieldSetup (
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val textInputEditTextRelationship: TextInputEditText,
    private val recyclerView: RecyclerView,
    private val binding: ListContentBinding,
    private val bottomSheet: BottomSheetDialog)
    : Lambda<Any>(0), Function0<Any> {

    override fun invoke() {
        // Both conditions must hold to skip. Any other source screen or any other navigation mode
        // runs the setup.
        if (fragment.fromScreen != "IRRecipientManagement" ||  fragment.capturedRecipientInfo.naviMode != RecipientMode.MGMT_EDIT) {
            // The field only triggers the picker, so focusing it opens no keyboard.
            textInputEditTextRelationship.setShowSoftInputOnFocus(false)
            fragment.relationshipAdapter = OptionSheetAdapter(fragment.requireContext(), fragment.relationshipList, fragment.selectedRelationship)

            recyclerView.adapter = fragment.relationshipAdapter
            fragment.relationshipAdapter.refresh()

            // The binding must be a FormBinding, or the cast throws.
            for (i in 0 until (fragment.binding as FormBinding).row4.childCount) {
                val view: View = (fragment.binding as FormBinding).row4.getChildAt(i)
                if (view is TextInputLayout) {
                    // The first-name field is found by its hint, matched case-insensitively on
                    // "FIRST NAME" or "Receiver First". A null hint throws.
                    if (view.getHint()!!.contains("FIRST NAME", ignoreCase = true) || view.getHint()!!.contains("Receiver First", ignoreCase = true)) {
                        // A blank or whitespace-only first name gives the generic relationship
                        // prompt.
                        if (view.editText!!.text.trim().toString().length == 0) {
                            binding.emptyView.text = fragment.getString(R.string.relationship_recipient)
                        } else {
                            // The trimmed name is also kept on the fragment. For a name "X", the
                            // heading is the rel_with string, a space, then "X".
                            fragment.firstName = view.editText!!.text.trim().toString()
                            binding.emptyView.text =
                                StringUtils.concat(
                                    fragment.getString(R.string.rel_with),
                                    " ",
                                    fragment.firstName
                                )
                        }
                        // The sheet is shown once for each matching field, so a row4 with no
                        // matching field shows nothing.
                        bottomSheet.show()
                    }
                }
            }
        }
    }
}
