/*
 * Observers bound to the AML sender fragment. The bottom-sheet and boolean observers act only
 * while the fragment's view lifecycle is RESUMED, so values delivered in any other state are
 * dropped, not queued. The second observer shows a dropdown sheet wired to the fragment's dropdown
 * listener. The third, on true, logs a sender-submit click and tells the host activity to show the
 * next document step.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3

class AmlEHSenderObserver(private val fragment: AmlEHSenderFragment) : Observer<GetMGAdditionalInfoResponse> {
    override fun onChanged(it: GetMGAdditionalInfoResponse) {
        it.senderAdditionalInfoBean.idFront
        if(it.senderAdditionalInfoBean.idBack != null){
        }
    }
}

class AmlEHSenderObserver2(private val fragment: AmlEHSenderFragment) : Observer<BottomSheetData> {
    override fun onChanged(it: BottomSheetData) {
        if(fragment.viewLifecycleOwner.lifecycle.currentState== Lifecycle.State.RESUMED){
            fragment.showItemListSheet(it,fragment::listenerForDropDown)}
    }
}
class AmlEHSenderObserver3(private val fragment: AmlEHSenderFragment) : Observer<Boolean> {  override fun onChanged(it: Boolean) {
    // A false value does nothing. The casts require the view model and the host activity to be
    // those concrete types; otherwise they throw ClassCastException.
    if(it&&fragment.viewLifecycleOwner.lifecycle.currentState== Lifecycle.State.RESUMED){
        (fragment.viewModel as SendMoneyInternationalViewModel3)
            .logScreenEvent(
                "click",
                "btn_bank_sndr_sbmt_click",
                fragment.getAnalyticsKey("")
            )
        (fragment.activity as AmlIrActivity).showNextDocumentStep()
    } }
}
