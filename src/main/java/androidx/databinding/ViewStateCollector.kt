/*
 * Receives flow emissions and handles them in one of five ways chosen by caseId, with target
 * holding the object that case acts on. Case 0 treats target as a StateFlowListener and ignores
 * the value. It passes the change to the binding, or unregisters the holder once the binding is
 * gone. Cases 1 to 3 read the value as a Boolean and set a fragment's submit button enabled state,
 * and any other id shows or hides a save menu item.
 */
package androidx.databinding

import kotlinx.coroutines.flow.FlowCollector

import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdReviewFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity

import app.databinding.EkycFormBinding
import app.databinding.EkycFormBinding2
import app.databinding.SendMoneyFormBinding

import app.util.CommonUtils

// Case 0 forwards a flow emission to the observing binding; the other cases toggle views from a Boolean.
class ViewStateCollector(val caseId: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // A target of the wrong type for the case id throws ClassCastException here, as do
                // the casts in the other cases.
                val observer = target as StateFlowListener
                val holder = observer.holder
                val binding = holder.get()
                if (binding == null) {
                    holder.unregister()
                }
                if (binding != null) {
                    val holder2 = observer.holder
                    val index = holder2.mLocalFieldId
                    binding.handleFieldChange(holder2.mTarget, index, 0)
                }
            }
            1 -> {
                // A null or non-Boolean emission throws at this cast.
                val booleanValue = value as Boolean
                val k = ((target as EKYCEmpReviewFragment).binding as EkycFormBinding).submitButton
                CommonUtils.setButtonEnabledState(k, booleanValue)
            }
            2 -> {
                val booleanValue = value as Boolean
                val k = ((target as EKYCIdReviewFragment).binding as EkycFormBinding2).submitButton
                CommonUtils.setButtonEnabledState(k, booleanValue)
            }
            3 -> {
                val booleanValue = value as Boolean
                val l = ((target as AdditionalInformationFragment).binding as SendMoneyFormBinding).btnSubmitAdditionalInfo
                CommonUtils.setButtonEnabledState(l, booleanValue)
            }
            else -> {
                val booleanValue = value as Boolean
                val activity = target as ViewProfileActivity
                val menu = activity.menu
                // Nothing changes when the options menu has not been created yet or when no update
                // is pending.
                if (menu != null && activity.isPendingUpdate) {
                    menu.findItem(R.id.txt_save).isVisible = booleanValue
                }
            }
        }
    }
}
