/*
 * Handles an operator list for the home screen, but only when the shared model's top-up type is
 * "Bundle". The list replaces the fragment's items and picks which containers are visible. The
 * logo URL of the operator at the view model's selectedIndex goes into the shared model. The
 * adapter then gets the new items.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.InternationalTopUpBinding2 as InternationalTopUpBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpOperatorData
import app.topup.TopUpStateHolder

/**
 * Refreshes the bundle operator list and the logo of the selected operator.
 */
class ProductListUpdateCallback(
    private val fragment: InternationalTopUpHomeFragment,
    private val viewModel: InternationalTopUpViewModel
) : Lambda<Unit>(1), Function1<ArrayList<TopUpOperatorData>?, Unit> {

    override fun invoke(operators: ArrayList<TopUpOperatorData>?) {
        val itu = TopUpStateHolder.ituModel
        // For any other top-up type the callback does nothing at all.
        if (itu.internationalTopUpType == "Bundle") {
            // The old items are cleared first, so a null list leaves the fragment with no
            // operators.
            fragment.items.clear()
            if (operators != null) fragment.items.addAll(operators)

            // Visibility is changed only while the view is resumed or in the edit flow. The items
            // and the adapter are updated in every case.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED || fragment.isEditFlow) {
                // A non-empty list hides both side containers. An empty or null list hides the
                // tabs, sync tabs and header, and shows only the left container.
                if (operators != null && operators.isNotEmpty()) {
                    (fragment.binding as InternationalTopUpBinding).rightContainer.visibility = View.GONE
                    (fragment.binding as InternationalTopUpBinding).leftContainer.visibility = View.GONE
                } else {
                    (fragment.binding as InternationalTopUpBinding).tabLayout.visibility = View.GONE
                    (fragment.binding as InternationalTopUpBinding).syncTabsView.visibility = View.GONE
                    (fragment.binding as InternationalTopUpBinding).headerLayout.visibility = View.GONE
                    (fragment.binding as InternationalTopUpBinding).rightContainer.visibility = View.GONE
                    (fragment.binding as InternationalTopUpBinding).leftContainer.visibility = View.VISIBLE
                }
            }

            // This guards the lookup. For example, with selectedIndex 2 and two items, 2 < 2
            // fails, so logosUrl keeps its old value.
            if ((fragment.viewModel as InternationalTopUpViewModel).selectedIndex != -1 && (fragment.viewModel as InternationalTopUpViewModel).selectedIndex < fragment.items.size) {
                val path = (fragment.items.get((fragment.viewModel as InternationalTopUpViewModel).selectedIndex) as TopUpOperatorData).path
                itu.logosUrl = path
            }

            // If operatorAdapter is null, the items are stored but nothing is shown.
            fragment.operatorAdapter?.setItems(fragment.items)
        }
    }
}
