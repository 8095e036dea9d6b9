/*
 * Shows the fees layout while the amount text is non-empty and hides it when the text is empty,
 * acting only while the fragment is RESUMED.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.SendMoneyAmountBinding
import kotlin.Function1
import kotlin.jvm.internal.Lambda

internal class AmountTextVisibilityHandler(private val fragment: IrEnterAmountFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val text = o as String?
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null text throws here. A change that arrives while the fragment is not resumed
            // leaves the visibility as it was.
            if (text!!.isNotEmpty()) (fragment.binding as SendMoneyAmountBinding).layoutFees.visibility = View.VISIBLE
            else (fragment.binding as SendMoneyAmountBinding).layoutFees.visibility = View.GONE
        }
    }
}
