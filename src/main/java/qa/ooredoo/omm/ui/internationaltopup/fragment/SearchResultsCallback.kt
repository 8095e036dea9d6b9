/*
 * Handles a top-up list for the home screen. It first clears the search text and stores the list
 * on the fragment. A non-empty list shows the tabs, sync tabs and header, hides both side
 * containers, and goes to updateTopUps. An empty or null list shows only the left container,
 * unless the top-up type is "Bundle" with no operator selected; in that case visibility is left
 * unchanged.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.view.View
import app.databinding.InternationalTopUpBinding2 as InternationalTopUpBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpOperatorData
import app.base.BaseAdapterItem
import app.topup.TopUpStateHolder

/**
 * Shows the loaded top-up list, or the empty state when there is none.
 */
class SearchResultsCallback(
    private val fragment: InternationalTopUpHomeFragment,
    private val viewModel: InternationalTopUpViewModel
) : Lambda<Unit>(1), Function1<ArrayList<BaseAdapterItem>?, Unit> {

    override fun invoke(topUpList: ArrayList<BaseAdapterItem>?) {
        (fragment.binding as InternationalTopUpBinding).etSearch.text?.clear()
        // The list is stored even when it is null or empty, so an earlier list is always replaced.
        fragment.topUpList = topUpList
        // When a list is missing or empty, the else-if reads selectedIndex from the constructor's
        // view model rather than the fragment's.
        if (topUpList != null && topUpList.isNotEmpty()) {
            (fragment.binding as InternationalTopUpBinding).rightContainer.visibility = View.GONE
            (fragment.binding as InternationalTopUpBinding).leftContainer.visibility = View.GONE
            (fragment.binding as InternationalTopUpBinding).syncTabsView.visibility = View.VISIBLE
            (fragment.binding as InternationalTopUpBinding).headerLayout.visibility = View.VISIBLE
            (fragment.binding as InternationalTopUpBinding).tabLayout.visibility = View.VISIBLE

            fragment.updateTopUps(topUpList)
        } else if (TopUpStateHolder.ituModel.internationalTopUpType != "Bundle" || viewModel.selectedIndex != -1) {
            (fragment.binding as InternationalTopUpBinding).tabLayout.visibility = View.GONE
            (fragment.binding as InternationalTopUpBinding).syncTabsView.visibility = View.GONE
            (fragment.binding as InternationalTopUpBinding).headerLayout.visibility = View.GONE
            (fragment.binding as InternationalTopUpBinding).rightContainer.visibility = View.GONE
            (fragment.binding as InternationalTopUpBinding).leftContainer.visibility = View.VISIBLE
        }
    }
}
