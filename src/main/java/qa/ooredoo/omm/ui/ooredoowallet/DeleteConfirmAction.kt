/*
 * Hides the keyboard and asks for confirmation before deleting a recipient, routing the confirm
 * choice to the fragment's listenerDeleteRecipient.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import app.ekyc.model.BottomSheetData
import app.databinding.WalletP2PBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback

internal class DeleteConfirmAction(
    private val f: WalletWhoIsRecipientFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        val f = f
        val imm = f.requireContext()
            .getSystemService("input_method") as android.view.inputmethod.InputMethodManager
        // Uses the search field's window token; flag 0 requests no extra hide behaviour.
        imm.hideSoftInputFromWindow(
            (f.binding as WalletP2PBinding).searchEditText.windowToken,
            0
        )
        val t = f.getString(R.string.are_you_sure)
        val m = f.getString(R.string.you_won)
        val o = f.getString(R.string.delete)
        val x = f.getString(R.string.biometric_cancel)
        // The four strings go into BottomSheetData in the order read above, tagged confirm; the
        // delete listener and both PresetCallback values are handed over unchanged.
        f.showConfirmSheet(
            BottomSheetData(t, m, o, x, "confirm"),
            f::listenerDeleteRecipient,
            PresetCallback.presetL,
            PresetCallback.presetM
        )
        return
    }
}
