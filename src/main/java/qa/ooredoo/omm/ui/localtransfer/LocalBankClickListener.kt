package qa.ooredoo.omm.ui.localtransfer

import android.content.Intent
import android.view.View
import app.util.ViewPositionListener

/**
 * A tap on a row of the bank list: the bank at that row goes to selectedBankHandler as if it came
 * back from the search screen ([id] is the tap source the fragment gives, 26 for the bank list).
 */
class LocalBankClickListener(private val id: Int, private val fragment: SelectBankFragment) : ViewPositionListener {
    override fun onPositionSelected(view: View, position: Int) {
        fragment.selectedBankHandler(Intent().putExtra("selectedCountry", fragment.bankItems[position]))
    }
}
