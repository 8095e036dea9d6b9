/*
 * When a captured recipient arrives while the fragment's view is resumed, it sets the session
 * token from the recipient's country code. It then switches the recipient to beneficiary-edit
 * mode, makes it the fragment's view state, and shows a confirm sheet offering edit or dismiss.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import app.util.CommonUtils

class RecipientInfoObserver(
    private val fragment: SelectRecipientFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(v: Any?): Unit {
        val mode = (v as CapturedRecipientInfo?)
        mode?.let {
            // A null recipient or a view lifecycle that is not resumed does nothing.
            if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED){
                CommonUtils.setSessionToken(mode.countryCode)
                mode.naviMode = RecipientMode.BENF_EDIT
                fragment.viewState = mode
                // piType "76" with a non-empty mgErrorMsg shows the fixed mgErrorMsg resource. Any
                // other case fills the edit prompt's two placeholders with the country name and
                // the exchange house description.
                val message = if (mode.piType == "76" && mode.mgErrorMsg != "") fragment.getString(R.string.mgErrorMsg)
                else String.format(fragment.getString(R.string.edit_beneficiary_ir), mode.countryName, mode.exchangeHouseDesc)
                val sheetData = BottomSheetData(fragment.getString(R.string.recipient_status), message, fragment.getString(R.string.edit), fragment.getString(R.string.dismiss), "proceed")
                // Choosing edit calls listenerEditRecipient.
                fragment.showConfirmSheet(sheetData, fragment::listenerEditRecipient, PresetCallback.presetL, PresetCallback.presetM)
            }
        }
        return Unit
    }
}
