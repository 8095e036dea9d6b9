/*
 * Appends each CommonIdName result to the relationship list in the shared ValteTecSession model;
 * an empty list leaves it unchanged, and nothing is cleared first.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import app.valtetec.ValteTecSession

class CommonIdNameListHandler(
    private val fragment: HomeFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val list = result as ArrayList<CommonIdName>
        if (list.isNotEmpty()) {
            val viewModel = fragment.viewModel
            for (name in list) {
                ValteTecSession.valteTecModel.relationShipList.add(name)
            }
        }
    }
}
