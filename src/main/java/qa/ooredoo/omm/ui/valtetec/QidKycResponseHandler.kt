/*
 * Handles a successful KYC lookup on the child QID screen. It saves the data, then, only while the
 * view is resumed, moves on to the front-picture step.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse
import app.util.CommonUtils

internal class QidKycResponseHandler(private val f: ValteTecChildQIDFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(resp: Any?) {
        val r = resp as GetAndValidateValtetecKYCDataResponse
        f.viewModel.saveKycData(r)
        if (f.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // CommonUtils.enabledFlag, which the review screen's click handlers set to true,
            // chooses viewing the existing front picture over taking a new one.
            if (CommonUtils.enabledFlag) (f.activity as ValteTecCreateActivity).navigateToFragment(ValteTecViewFrontPicFragment()) else (f.activity as ValteTecCreateActivity).navigateToFragment(
                ValteTecTakeFrontPicFragment()
            )
        }
        return Unit
    }
}
