/*
 * Opens SearchRecipientActivity through the fragment's searchHandler, passing its recipients under
 * the extra "repientList".
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class OpenRecipientSearchLambda(
    private val fragment: SelectRecipientFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        Intent(fragment.requireActivity(), SearchRecipientActivity::class.java).apply {
            putExtra("repientList", fragment.recipients)
            fragment.searchHandler.launch(this)
            // Called right after launch so the new screen opens with no transition animation.
            fragment.activity!!.overridePendingTransition(0, 0)
        }
    }
}
