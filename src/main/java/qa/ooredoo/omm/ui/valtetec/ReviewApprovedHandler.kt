/*
 * After a review call returns status "0", moves an approving flow from the review screen to
 * ValteTecSubmitFragment, but only while the fragment's view is resumed.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ReviewApprovedHandler(private val fragment: ValteTecReviewFragment) : (CommonResponse?) -> Unit {
    override fun invoke(it: CommonResponse?) {
        if (ResponseUtils.hasStatusCode(it, "0") &&
            fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
            fragment.valteTecModel.action.equals("approve", true)
        ) {
            // Nothing happens when fragmentTransaction is null; the replacement is added to the
            // back stack, so Back returns to the previous screen.
            fragment.fragmentTransaction?.apply {
                replace(R.id.valteTecContainer, ValteTecSubmitFragment().apply { arguments = Bundle() }, null)
                addToBackStack(null)
                remove(ValteTecReviewFragment())
                commit()
            }
        }
    }
}
