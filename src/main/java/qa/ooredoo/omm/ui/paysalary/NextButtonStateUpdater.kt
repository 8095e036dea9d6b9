/*
 * Enables the fragment's next button only when the received remarks text is non-empty; a null
 * value throws at the non-null assertion instead of disabling it.
 */
package qa.ooredoo.omm.ui.paysalary

import app.databinding.PaySalaryInputBinding
import app.util.CommonUtils

// class: NextButtonStateUpdater
class NextButtonStateUpdater(private val fragment: PaySalaryRemarksFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val remarks = value as String?
        val binding = this.fragment.binding as PaySalaryInputBinding
        val nextButton = binding.btnNext
        val enabled = remarks!!.length > 0
        CommonUtils.setButtonEnabledState(nextButton, enabled)
    }
}
