/*
 * Dismisses the fragment's dialog, which must not be null, then calls saveMsisdnAndNavigate with
 * 2.
 */
package qa.ooredoo.omm.ui.paysalary

class PaySalaryMsisdnDismissAction(private val fragment: PaySalaryMsisdnFragment) : () -> Unit {
    override fun invoke() {
        fragment.dialog!!.dismiss()
        fragment.saveMsisdnAndNavigate(2)
    }
}
