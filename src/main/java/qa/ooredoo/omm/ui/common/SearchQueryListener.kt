/*
 * Passes each query to the results adapter's filter, and does nothing while the adapter or filter
 * is null.
 */
package qa.ooredoo.omm.ui.common

/** Search-bar query-text listener action */
class SearchQueryListener(private val activity: SearchActivity) : Function1<String, Unit> {
    override fun invoke(query: String) {
        activity.resultsAdapter?.listFilter?.filter(query)
    }
}
