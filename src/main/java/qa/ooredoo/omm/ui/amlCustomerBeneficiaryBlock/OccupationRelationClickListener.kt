/*
 * Click handler that fills a shared bottom sheet with options: mode 0 lists occupations from the
 * fragment's remitPurposeList, and any other mode lists relationshipItems. In both cases it
 * records the list kind in recyclerViewType and sets the emptyView text to a formatted string
 * holding the beneficiary name. It then installs a new OptionSheetAdapter on both the fragment and
 * the recycler, refreshes it and shows the dialog. Because recyclerViewType is written before the
 * sheet opens, SheetInputConfirmAction can read it to decide which field a typed entry goes to.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.OptionSheetAdapter

class OccupationRelationClickListener(
    val fragment: InternalAmlBeneficiaryAdditionalInfoFragment,
    val binding: ListContentBinding,
    val beneficiaryName: String,
    val recyclerView: RecyclerView,
    val bottomSheetDialog: SheetDialog,
    val mode: Int
) :View.OnClickListener{

    override fun onClick(view: View?) {
        // Only 0 selects occupation; every other value, not just 1, falls into the relation
        // branch.
        when(mode) {
            0 ->
            {
                    fragment.recyclerViewType = "BENF_OCCUPATION"
                    binding.emptyView.text = String.format(fragment.getString(R.string.txt_benf_occupation), beneficiaryName)
                    fragment.bottomsheetAdapter = fragment.remitPurposeList.let {
                        OptionSheetAdapter(
                            fragment.requireContext(), it,
                            null
                        )
                    }
                    recyclerView.adapter = fragment.bottomsheetAdapter
                    fragment.bottomsheetAdapter.refresh()
                    bottomSheetDialog.show()
                }

            else ->{
                    fragment.recyclerViewType = "RELATION_TO_RECEIVER"
                    binding.emptyView.text = String.format(fragment.getString(R.string.txt_relationship_with_benf), beneficiaryName)
                    fragment.bottomsheetAdapter = fragment.relationshipItems.let {
                        OptionSheetAdapter(
                            fragment.requireContext(), it,
                            null
                        )
                    }
                    recyclerView.adapter = fragment.bottomsheetAdapter
                    fragment.bottomsheetAdapter.refresh()
                    bottomSheetDialog.show()
                }
        }
    }

}
