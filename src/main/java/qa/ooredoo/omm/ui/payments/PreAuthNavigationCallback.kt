/*
 * Handles a pre-auth response for a Shahry bill. It copies the transaction amount into the
 * fragment's paymentData, then opens the enter amount screen with that data under
 * "shahryBillData". Navigation happens whatever the response's status, and the given transaction
 * is committed, so one instance handles one navigation.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * Stores the pre-auth amount and opens the enter amount screen
 */

class PreAuthNavigationCallback(
    private val fragmentTransaction: FragmentTransaction,
    private val fragment: ShahryBillPayFragment
) :
    (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(p1: TransactionPreAuthNAuthResponse) {
        // If transaction is null, the amount is left unchanged. If transaction exists but amount
        // is null, the non-null assertion throws before any navigation.
        p1.transaction?.let { transaction ->
            fragment.paymentData.setBillAmount(transaction.amount?.toString()!!)
        }
        fragmentTransaction.let {
            val fragm = it
            // A new ShahryBillPayFragment is given to remove, not the current fragment.
            val prevFragm = ShahryBillPayFragment()
            val enterAmountFragment = ShahryBillEnterAmountFragment()
            val billPaymentModel =
                fragment.paymentData
            val bundle =
                Bundle()
            // The bundle is attached before it is filled. The fragment holds the same Bundle
            // object, so the entry put below is still seen.
            enterAmountFragment.arguments = bundle
            bundle.putSerializable(
                "shahryBillData",
                billPaymentModel
            )
            fragm.replace(R.id.local_transfer_container, enterAmountFragment, null)
            fragm.addToBackStack(null)
            fragm.remove(prevFragm)
            (fragm as androidx.fragment.app.FragmentTransaction).commit()
        }
    }

}
