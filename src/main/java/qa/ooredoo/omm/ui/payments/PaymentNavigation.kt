package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.model.PaymentData
import qa.ooredoo.omm.R

/**
 * Shows the next payment step in the transfer container with the bill data as its
 * "shahryBillData" argument, keeping the current step on the back stack.
 */
fun openFragment(
    fragmentTransaction: FragmentTransaction,
    currentFragment: Fragment,
    nextFragment: Fragment,
    shahryBillData: PaymentData,
    tag: String?
) {
    nextFragment.arguments = Bundle().apply {
        putSerializable("shahryBillData", shahryBillData)
    }
    fragmentTransaction.replace(R.id.local_transfer_container, nextFragment, tag)
        .addToBackStack(tag)
        // The callers hand a new instance of the step they leave: only a step the manager holds can be primary.
        .apply { if (currentFragment.isAdded) setPrimaryNavigationFragment(currentFragment) }
        .commit()
}

fun openFragment(
    fragmentManager: FragmentManager,
    currentFragment: Fragment,
    nextFragment: Fragment,
    shahryBillData: PaymentData,
    tag: String?
) = openFragment(fragmentManager.beginTransaction(), currentFragment, nextFragment, shahryBillData, tag)
