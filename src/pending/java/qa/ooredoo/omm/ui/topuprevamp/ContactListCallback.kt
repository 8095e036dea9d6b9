package qa.ooredoo.omm.ui.topuprevamp

import app.databinding.TopUpBinding2 as TopUpRevampHomeBinding

class ContactListCallback(private val activity: TopUpRevampHomeActivity) :
    (ArrayList<Any>?) -> Unit {
    /**
     * Clears the typed amount before showing the new list. The list must not be null.
     */
    override fun invoke(list: ArrayList<Any>?) {
        (activity.binding as TopUpRevampHomeBinding).amountInput.text?.clear()
        activity.items = list
        activity.updateTopUps(list!!, false)
    }
}
