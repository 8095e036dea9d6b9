/*
 * Handles the recent airtime/bundle list reply as a plain result callback, first hiding the
 * progress bar. A GetRecentAirtimeBundleListResponse with status code "0" is posted whole to
 * recentBundleListLiveData. Any other code leaves the previously posted list in place and shows
 * the status as a red-bar API error. Replies of other types get no further handling.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRecentAirtimeBundleListResponse

class RecentBundleListResponseCallback(
   private val viewModel: InternationalTopUpViewModel
) : (Any) -> Unit {
   override fun invoke(result: Any) {
      viewModel.showProgressBar(false, false)
      if(result is GetRecentAirtimeBundleListResponse) {
         if(result.status.code == "0") {
            viewModel.recentBundleListLiveData.value = result
         } else {
            var expandedRecentBundleListLiveData =
               viewModel.recentBundleListLiveData.value as GetRecentAirtimeBundleListResponse?
            if (expandedRecentBundleListLiveData != null) {
               if (expandedRecentBundleListLiveData.airtimeBundlesList != null) {
                  ArrayList<Any>()
               }
            }
            viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
         }
      }
   }

}
