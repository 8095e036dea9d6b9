/*
 * Handles a tap on a row taken from the fragment's bankFieldList. It stores the tapped index on
 * the fragment, then branches on the field's English label. The bank name and bank code fields
 * open the bank branch search screen through the fragment's result launchers. Any other field
 * fills a bottom sheet of options and shows it.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ListContentBinding
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity

class FieldRowClickAction(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val index: Int,
    private val binding: ListContentBinding,
    private val recyclerView: RecyclerView,
    private val bottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        val index = index
        fragment.selectedFieldIndex = index
        val selectedIndex = fragment.selectedFieldIndex
        // Reset to -1 on every tap, before any branch runs.
        fragment.lastSelectedIndex = -1
        // The tapped row is a bank field (row1): its index is its place in bankFieldList.
        val selectedField =
            (fragment.bankFieldList[selectedIndex] as FieldListResponse).mgfield
        // Labels must match exactly, so "Bank name" or "Bank Code " would fall through to the
        // option sheet.
        when (selectedField.fieldLabelEng) {
            "Bank Name" -> {
                val intent = Intent(
                    fragment.requireContext(),
                    OtherExchangeSearchBankBranchActivity::class.java
                ).apply {
                    // The two launch branches differ only in the list they pass and the launcher
                    // they use, so their results arrive at separate callbacks.
                    putExtra("recipientBankList", fragment.bankList)
                    putExtra("piType", fragment.capturedRecipientInfo.piType)
                }
                fragment.bankBranchLauncher.launch(intent)
            }
            "Bank Code" -> {
                val intent = Intent(
                    fragment.requireContext(),
                    OtherExchangeSearchBankBranchActivity::class.java
                ).apply {
                    putExtra("recipientBankList", fragment.bankCodeList)
                    putExtra("piType", fragment.capturedRecipientInfo.piType)
                }
                fragment.bankCodeLauncher.launch(intent)
            }
            else -> {
                // A new adapter is built on each tap from the fragment's current options and
                // selectedValue, and it replaces the previous one.
                fragment.optionAdapter = OptionSheetAdapter(
                    fragment.requireContext(),
                    fragment.options,
                    fragment.selectedValue
                )
                binding.emptyView.text =
                    (fragment.bankFieldList[index] as FieldListResponse).mgfield.fieldLabelEng
                recyclerView.adapter = fragment.optionAdapter
                fragment.optionAdapter.reload()
                bottomSheetDialog.show()
            }
        }
    }
}
