/*
 * Handles a contact-list result for the top-up home activity by clearing the typed amount, storing
 * the list and refreshing the top-ups.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.databinding.TopUpBinding2 as TopUpRevampHomeBinding

class ContactListCallback(private val activity: TopUpRevampHomeActivity) :
    (ArrayList<app.base.BaseAdapterItem>?) -> Unit {
    override fun invoke(list: ArrayList<app.base.BaseAdapterItem>?) {
        (activity.binding as TopUpRevampHomeBinding).amountInput.text?.clear()
        activity.items = list
        activity.updateTopUps(list!!, false)
    }
}
