package qa.ooredoo.omm.ui.urbanpoint.activity

import androidx.appcompat.widget.SearchView
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

/**
 * UrbanPointActivity's kind (11) of the merged query listener (ui/internationalpayments/fragment/DispatchingListener):
 * each change of the toolbar search text is handed to the view model's search text, which the offer lists filter by.
 */
class UrbanPointSearchQueryListener(val activity: UrbanPointActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        (activity.viewModel as UrbanPointViewModel).searchText.value = newText ?: ""
        return false
    }
}
