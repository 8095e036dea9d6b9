/*
 * Handles the reason-list reply. A non-empty list replaces the session's cached reasons, which are
 * cleared first so no entries repeat. An empty list keeps whatever reasons were cached before.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import app.valtetec.ValteTecSession

class ValteTecReasonListHandler(private val fragment: ValteTecListFragment) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        run {
            val response = it as ArrayList<CommonIdName>
            if (response.size > 0) {
                ValteTecSession.reasonList.clear()
                for (item in response) {
                    item.let { ValteTecSession.reasonList.add(it) }
                }
            }
        }
    }
}
