/*
 * Delegates the step click to the fragment's dialCustomerCare method.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

class ResetMpinStepAction(private val fragment: EKYCResetMPinFragment) : () -> Unit {
    override fun invoke() {
        fragment.dialCustomerCare()
    }
}
