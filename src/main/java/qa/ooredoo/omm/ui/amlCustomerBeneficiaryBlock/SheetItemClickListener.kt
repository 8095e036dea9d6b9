/*
 * One click listener serves two screens, and actionType decides what its four untyped slots hold.
 * With 0 it fills and shows the remittance purpose bottom sheet from the fragment's
 * occupationItems. Any other value hands a dialog and two strings to the home fragment's app guide
 * action.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.app.Dialog
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ListContentBinding


import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.HomeFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.OptionSheetAdapter

class SheetItemClickListener(
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val tertiary: Any,
    @JvmField val quaternary: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each slot is cast to the type its branch expects, so passing the wrong objects for an
        // actionType throws ClassCastException on click.
        when (actionType) {
            // Opens the remittance purpose bottom sheet
            0 -> {
                val fragment = primary as InternalAmlBeneficiaryAdditionalInfoFragment
                val bottomSheetRecycler = tertiary as RecyclerView
                val bottomSheetDialog: Dialog = quaternary as com.google.android.material.bottomsheet.BottomSheetDialog
                val binding = secondary as ListContentBinding

                fragment.savedText = "REM_PUR"
                binding.emptyView.text = fragment.getString(R.string.txt_purpose_sending_money)
                // A fresh adapter over occupationItems is built on each click, so the sheet shows
                // whatever the latest purpose response put there. It is stored on the fragment
                // before being attached to the recycler.
                fragment.bottomsheetAdapter = OptionSheetAdapter(
                    fragment.requireContext(),
                    fragment.occupationItems,
                    null
                )
                bottomSheetRecycler.adapter = fragment.bottomsheetAdapter
                fragment.bottomsheetAdapter.notifyDataSetChanged()
                bottomSheetDialog.show()
            }
            // Home dialog action: opens a web link or a deep link
            else -> {
                (secondary as HomeFragment).listenerAppGuideAction(
                    primary as Dialog,
                    tertiary as String,
                    quaternary as String
                )
            }
        }
    }
}
