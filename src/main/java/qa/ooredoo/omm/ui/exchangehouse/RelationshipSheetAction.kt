/*
 * Opens the relationship bottom sheet with a header based on the recipient's first name. It scans
 * row4 for a TextInputLayout whose hint contains "FIRST NAME", ignoring case. It uses that field's
 * trimmed text to pick the header, records the index on the fragment, attaches a new
 * OptionSheetAdapter built from the fragment's current options and selection, and shows the
 * dialog.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ListContentBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.OptionSheetAdapter
import strings.StringUtils

class RelationshipSheetAction(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val sheetView: ListContentBinding,
    private val index: Int,
    private val recyclerView: RecyclerView,
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        for (i in 0..<fragment.binding.row4.childCount) {
            val child: View = fragment.binding.row4.getChildAt(i)
            if (child is TextInputLayout) {
                // Every TextInputLayout in row4 must have a hint, since a null hint throws here.
                val hint = child.hint!!.contains("FIRST NAME", ignoreCase = true)
                if (hint) {
                    // A blank or whitespace-only name gives the generic relationship text; a name
                    // such as "Ali" makes joinWith get the rel_with string, a space and "Ali".
                    val text =
                        if (child.editText!!.text.trim()
                                .toString().isEmpty()) {
                            fragment.getString(R.string.relationship_recipient)
                        } else {
                            StringUtils.joinWith(
                                fragment.getString(R.string.rel_with),
                                " ",
                                child.editText!!.text.trim().toString())
                        }
                    sheetView.emptyView.setText(text)
                    fragment.selectedIndex = index
                    // A new adapter is built on each open, so the sheet reflects the latest
                    // optionList and selectedOption.
                    fragment.bottomsheetAdapter = OptionSheetAdapter(
                        fragment.requireContext(), fragment.optionList,
                        fragment.selectedOption
                    )
                    recyclerView.adapter = fragment.bottomsheetAdapter
                    fragment.bottomsheetAdapter.notifyDataSetChanged()
                    bottomSheetDialog.show()
                }
            }
        }
    }
}
