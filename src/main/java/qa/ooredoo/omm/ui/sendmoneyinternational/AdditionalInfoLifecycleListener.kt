/*
 * Takes bottom-sheet data for the additional-information screen. Only while the fragment's view is
 * resumed, it stores the data and opens an item list sheet whose picks route back to the fragment.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter

class AdditionalInfoLifecycleListener(private val fragment: AdditionalInformationFragment) : (BottomSheetData) -> Unit {

    override fun invoke(p: BottomSheetData) {
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycle
        // Data that arrives while the view is not resumed is dropped, not queued.
        if (lifecycleScope.currentState == Lifecycle.State.RESUMED) {
            fragment.transferRequest = p
            fragment.showItemListSheet(p, ReceiverCallbackAdapter(1, fragment, AdditionalInformationFragment::class.java, "listenerDropDown", "listenerDropDown(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 19))
        }
    }

}
