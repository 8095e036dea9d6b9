package qa.ooredoo.omm.ui.sendmoneyinternational

import search.QueryTextListener

/**
 * The recipient search box's listener (kind 1, the only kind a screen makes: the recipient search
 * screen): each change of the query filters the screen's recipient list, as the other search
 * screens' query listeners filter theirs. A list not shown yet (no adapter) is not filtered.
 */
class RecipientQueryListener(
    private val kind: Int,
    private val activity: SearchRecipientActivity
) : QueryTextListener {
    override fun onQueryTextChanged(query: String) {
        activity.recipientAdapter?.listFilter?.filter(query)
    }
}
