package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import app.valtetec.ValteTecSession

class ChildInfoListHandler(
    private val fragment: HomeFragment
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        val list = result as ArrayList<ChildInfo>
        if (list.isNotEmpty()) {
            val viewModel = fragment.viewModel
            for (info in list) {
                ValteTecSession.childInfoList().add(info)
            }
            viewModel.initValteTecApprovalState()

            if (fragment.isDeepLinkPending) {
                fragment.isDeepLinkPending = false
                val intent = Intent(fragment.requireContext(), ValteTecCreateActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("navigatedViaDeeplink", true)
                    putExtra("isParentIntiated", true)
                }
                fragment.requireContext().startActivity(intent)
            } else {
                val intent = Intent(
                    fragment.requireActivity(),
                    ValteTecCreateActivity::class.java
                ).apply {
                    putExtra("isParentIntiated", true)
                }
                fragment.requireActivity().startActivity(intent)
            }
        }
        return Unit
    }
}
