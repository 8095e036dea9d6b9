/*
 * Edit-limits action on the review screen. It sets CommonUtils.enabledFlag, then opens the limit
 * fragment: through the fragment's own transaction with a back-stack entry in the approve flow, or
 * through the create activity in any other flow.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.util.CommonUtils

internal class ReviewLimitClickHandler(private val f: ValteTecReviewFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        CommonUtils.enabledFlag = true
        if (f.valteTecModel.navigationtype.equals("approve", ignoreCase = true)) {
            f.fragmentTransaction?.apply {
                val list = ValteTecReviewFragment()
                val detailFragment = ValteTecLimitFragment()
                detailFragment.arguments = Bundle()
                replace(R.id.valteTecContainer, detailFragment, null)
                addToBackStack(null)
                remove(list)
                commit()
            }
        } else {
            // Clearing navigationtype means later "approve" checks on this model no longer match.
            f.valteTecModel.navigationtype = ""
            (f.activity as ValteTecCreateActivity).navigateToFragment(ValteTecLimitFragment())
        }
        return Unit
    }
}
