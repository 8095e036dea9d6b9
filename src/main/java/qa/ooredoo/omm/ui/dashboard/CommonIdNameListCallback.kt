/*
 * Appends each received relationship entry to the shared ValteTecSession relationShipList;
 * existing entries are kept, so the list grows with every non-empty call.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import app.valtetec.ValteTecSession

class CommonIdNameListCallback(private val fragment: ProfileFragment) : (ArrayList<CommonIdName>) -> Unit {
    override fun invoke(commonIdNameList: ArrayList<CommonIdName>) {
        if (commonIdNameList.size > 0) {
            with(fragment.viewModel) {
                for (commonIdName in commonIdNameList) {
                    ValteTecSession.valteTecModel.relationShipList.add(commonIdName)
                }
            }
        }
    }
}
