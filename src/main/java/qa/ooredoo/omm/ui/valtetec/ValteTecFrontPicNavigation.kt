/*
 * Click action on the front-picture screen. It logs an analytics click and then moves the create
 * activity on to a back-picture step. CommonUtils.enabledFlag chooses the step: when set, the
 * view-back-pic fragment is shown; otherwise the take-back-pic fragment is shown.
 */
package qa.ooredoo.omm.ui.valtetec

import app.util.CommonUtils
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class ValteTecFrontPicNavigation(private val fragment: ValteTecViewFrontPicFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            (fragment.viewModel as ValteTecViewModel).trackEvent(
                "click", "btn_valtetec_approve_pic_click",
                fragment.getAnalyticsKey("")
            )
            if (CommonUtils.enabledFlag) {
                (fragment.activity as ValteTecCreateActivity).navigateToFragment(
                    ValteTecViewBackPicFragment()
                )
            } else {
                (fragment.activity as ValteTecCreateActivity).navigateToFragment(
                    ValteTecTakeBackPicFragment()
                )
            }
        }
    }
}
