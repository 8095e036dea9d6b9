/*
 * Handles a successful KYC data fetch on the limit screen. The data is always saved through the
 * view model. Only while the fragment's view is resumed are both slider values copied into the
 * session model and the review screen shown.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse
import app.valtetec.ValteTecSession

internal class LimitKycResponseHandler(private val f: ValteTecLimitFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(resp: Any?) {
        val r = resp as GetAndValidateValtetecKYCDataResponse
        f.viewModel.saveKycData(r)
        if (f.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Slider values are floats, and toInt truncates them: for example, 1500.7 is stored as
            // "1500".
            ValteTecSession.model.monthlyLimit = f.binding.monthlyLimitSlider.value.toInt().toString()
            ValteTecSession.model.limit = f.binding.limitSlider.value.toInt().toString()
            // In the approve flow, the fragment's own transaction puts a new review fragment into
            // the container and adds a back-stack entry, and nothing happens if that transaction
            // is null; other flows navigate through the create activity.
            if (f.flow.navigationtype.equals("approve", ignoreCase = true)) {
                f.fragmentTransaction?.apply {
                    val list = ValteTecLimitFragment()
                    val detailFragment = ValteTecReviewFragment()
                    detailFragment.arguments = Bundle()
                    replace(R.id.valteTecContainer, detailFragment, null)
                    addToBackStack(null)
                    remove(list)
                    commit()
                }
            } else (f.activity as ValteTecCreateActivity).navigateToFragment(ValteTecReviewFragment())
        }
        return Unit
    }
}
