/*
 * Shows the fragment's duration options as a plain item list titled with the field's label, or an
 * empty title when it is null. The chosen item goes to listenerDuration.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj

class LabelDurationPickerLauncher(private val fieldObj: FieldListObj, private val fragment: IntlPaymentsScheduleDurationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.bottomSheet.showItemList(fragment.requireActivity(), BottomSheetData(fieldObj.label ?: "", type = "withoutRadioOption", list = fragment.durationOptions), fragment::listenerDuration)
    }
}
