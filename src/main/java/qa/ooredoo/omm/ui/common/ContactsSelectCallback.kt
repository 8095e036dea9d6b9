/*
 * Takes a contact list and, only when it is non-empty, stores it on the activity and submits it to
 * that activity's adapter.
 */
package qa.ooredoo.omm.ui.common

class ContactsSelectCallback(private val activity: ContactsSelectActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val contacts = p1 as ArrayList<ContactsSelectResponse>
        if (contacts.isNotEmpty()) {
            activity.apply {
                this.contactList = contacts
                this.contactsAdapter?.submitItems(contacts)
            }
        }
    }
}
