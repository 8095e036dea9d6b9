package qa.ooredoo.omm.ui.common

import search.QueryTextListener

/**
 * The contacts screen's search box listener (the merged query listener's kind 17 that
 * [SearchViewSetupAction] installs): each change of the query filters the contact list.
 */
class ContactsQueryListener(private val activity: ContactsSelectActivity) : QueryTextListener {
    override fun onQueryTextChanged(query: String) {
        activity.contactsAdapter?.listFilter?.filter(query)
    }
}
