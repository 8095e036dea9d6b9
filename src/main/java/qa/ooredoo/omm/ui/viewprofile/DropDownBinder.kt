/*
 * Opens the activity's bottom sheet with the given item list and routes the chosen item to
 * listenerDropDown; a null input throws NullPointerException.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.ekyc.model.BottomSheetData

class DropDownBinder(
    private val activity: ViewProfileActivity
) : (BottomSheetData?) -> Unit {
    override fun invoke(bottomSheetData: BottomSheetData?) {
        activity.bottomSheet.showItemList(activity, bottomSheetData!!, activity::listenerDropDown)
    }
}
