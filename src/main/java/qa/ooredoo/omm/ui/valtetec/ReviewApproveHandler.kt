/*
 * Proceed action on the review screen. It sets CommonUtils.enabledFlag. In the approve flow it
 * puts the QID verification fragment into the container with a back-stack entry; in any other flow
 * the create activity moves on to the relationship list.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.util.CommonUtils

internal class ReviewApproveHandler(private val f: ValteTecReviewFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        CommonUtils.enabledFlag = true
        if (f.valteTecModel.navigationtype.equals("approve", ignoreCase = true)) {
            // If the fragment's transaction is null, the approve branch does nothing.
            f.fragmentTransaction?.apply {
                val list = ValteTecReviewFragment()
                val cameraFrag = ValteTecApprovalVerifyQidFragment()
                cameraFrag.arguments = Bundle()
                replace(R.id.valteTecContainer, cameraFrag, null)
                addToBackStack(null)
                remove(list)
                commit()
            }
        } else (f.activity as ValteTecCreateActivity).navigateToFragment(ValteTecRelationshipListFragment())
        return Unit
    }
}
