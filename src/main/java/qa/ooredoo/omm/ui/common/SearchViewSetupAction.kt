/*
 * Prepares the contacts search box when invoked. It marks search as active in the shared view
 * model, expands the search view and sends query text to a ContactsQueryListener for the activity.
 * It then styles the inner text field. The activity's viewModel must be a CommonViewModel and its
 * binding a SearchRecyclerBinding, or the casts throw.
 */
package qa.ooredoo.omm.ui.common

import android.view.View
import android.widget.EditText
import app.databinding.SearchRecyclerBinding
import qa.ooredoo.omm.R

class SearchViewSetupAction(private val activity: ContactsSelectActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            (viewModel as CommonViewModel).searchActive.value.setValue(
                true
            )
            (binding as SearchRecyclerBinding).searchView.dispatchSetActivated(
                true
            )
            (binding as SearchRecyclerBinding).searchView.onActionViewExpanded()
            (binding as SearchRecyclerBinding).searchView.setOnQueryTextListener(
                ContactsQueryListener(
                    activity
                )
            )
            // setting and clearing a query forces the search view to refresh its state
            (binding as SearchRecyclerBinding).searchView.setQuery("z", true)
            (binding as SearchRecyclerBinding).searchView.setQuery("", true)
            (binding as SearchRecyclerBinding).searchView.findViewById<EditText>(R.id.search_src_text)
                .apply {
                    // Removes the inner field's default padding so the text lines up with the
                    // search view's own bounds.
                    setPadding(
                        0, 0, 0, 0
                    )
                    setTextAppearance(
                        R.style.SearchEditText
                    )
                    // The hint comes from a string resource, so it follows the app's current
                    // locale.
                    hint = getString(R.string.search)
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    // The hint colour is resolved against the activity theme.
                    setHintTextColor(activity.resources.getColor(R.color.grey_blue, theme))
                }
        }
    }
}
