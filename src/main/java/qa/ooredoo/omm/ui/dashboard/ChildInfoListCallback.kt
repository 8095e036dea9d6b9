/*
 * Appends received child records to the shared ValteTecSession model, then shows the main
 * activity's parent-create bottom sheet, building it first if none exists yet; an empty list does
 * nothing.
 */
package qa.ooredoo.omm.ui.dashboard

import android.app.Dialog
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import app.valtetec.ValteTecSession

class ChildInfoListCallback(private val fragment: ProfileFragment) : (ArrayList<ChildInfo>) -> Unit {
    override fun invoke(childInfoList: ArrayList<ChildInfo>) {
        if (childInfoList.size > 0) {
            with(fragment.viewModel) {
                for (childInfo in childInfoList) {
                    ValteTecSession.valteTecModel.childInfoList.add(childInfo)
                }
            }
            // The cast throws if the fragment is hosted by any activity other than MainActivity.
            val mainActivity = fragment.activity as MainActivity
            val parentCreateBottomSheet: Dialog? = mainActivity.parentCreatebottomSheetDialog
            if(parentCreateBottomSheet != null){
                parentCreateBottomSheet.show()
            } else {
                mainActivity.setupParentCreateSheet()
            }
        }
    }
}
