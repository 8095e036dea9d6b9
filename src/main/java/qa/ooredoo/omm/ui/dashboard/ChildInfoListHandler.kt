/*
 * Handles a list of ChildInfo results by appending each entry to the shared ValteTecSession model,
 * refreshing the view model's approval state and then opening the create activity with the
 * parent-initiated extra. An empty list changes nothing and opens no screen.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import app.valtetec.ValteTecSession

class ChildInfoListHandler(
    private val fragment: HomeFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val list = result as ArrayList<ChildInfo>
        if (list.isNotEmpty()) {
            val viewModel = fragment.viewModel
            for (info in list) {
                ValteTecSession.valteTecModel.childInfoList.add(info)
            }
            // Runs after the loop so the approval state is computed from the whole appended list;
            // nothing here clears entries the session list already held.
            viewModel.initValteTecApprovalState()

            // A pending deep link is consumed once: the flag is cleared first, and this launch
            // clears the current task.
            if (fragment.isDeepLinkPending) {
                fragment.isDeepLinkPending = false
                val intent = Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("navigatedViaDeeplink", true)
                    putExtra("isParentIntiated", true)
                }
                fragment.requireContext().startActivity(intent)
            } else {
                val intent = Intent().setClassName(fragment.requireActivity(), "qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity").apply {
                    putExtra("isParentIntiated", true)
                }
                fragment.requireActivity().startActivity(intent)
            }
        }
    }
}
