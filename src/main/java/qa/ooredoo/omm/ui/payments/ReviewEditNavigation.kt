package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R

/** The international review's edit link opens the payment details screen again, to change the entered fields. */
typealias EditPaymentDetailsFragment = InternationalPaymentDetailsFragment

/**
 * The review screen's transaction called as a step: the step replaces the current one in the international
 * payment activity's container with the given arguments, on the back stack, as the flow's other steps do.
 */
operator fun FragmentTransaction.invoke(step: Class<out Fragment>, args: Bundle) {
    replace(R.id.local_transfer_container, step, args)
    addToBackStack(null)
    commit()
}
