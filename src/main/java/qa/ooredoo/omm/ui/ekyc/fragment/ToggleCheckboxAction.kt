/*
 * Runs as a no-argument callback that reads the checkbox state through the fragment's binding,
 * cast to EkycFormBinding, and writes back its inverse.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import app.databinding.EkycFormBinding
import kotlin.jvm.internal.Lambda
import kotlin.Function0

/** Flips the consent checkbox in EKYCEmpReviewFragment. */
class ToggleCheckboxAction(private val fragment: EKYCEmpReviewFragment) : Lambda<Unit>(0), Function0<Unit> {

    public override fun invoke(): Unit {
        (fragment.binding as EkycFormBinding).consentCheckBox.isChecked =
            !(fragment.binding as EkycFormBinding).consentCheckBox.isChecked
        return Unit
    }
}
