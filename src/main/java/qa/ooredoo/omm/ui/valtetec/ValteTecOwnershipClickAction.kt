/*
 * Ownership click action: it logs an analytics click and then opens SSM locations of type
 * "TYPE_STORE". requireContext throws an IllegalStateException if the fragment is no longer
 * attached.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function0
import re.LocationLauncher

class ValteTecOwnershipClickAction(private val fragment: ValtetecChangeOwnershipFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            (fragment.viewModel as ValteTecViewModel).trackEvent(
                "click", "btn_valtetec_ownership_click",
                fragment.getAnalyticsKey("")
            )
            LocationLauncher.openSsmLocations(
                fragment.requireContext(),
                "TYPE_STORE"
            )
        }
    }
}
