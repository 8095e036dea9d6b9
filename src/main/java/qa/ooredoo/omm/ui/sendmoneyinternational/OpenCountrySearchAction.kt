/*
 * Opens SearchRecipientCountryActivity with the fragment's searchResults. The launcher and extras
 * depend on where the fragment was opened from, so the result returns to the matching handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class OpenCountrySearchAction(private val fragment: SelectRecipientCountryFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit {
        // For "fx_rate", the origin is also passed as selectFragment, and searchFxCountryLauncher
        // receives the result.
        if (fragment.navigatedFrom == "fx_rate") {
            val intent = Intent(
                fragment.requireContext(),
                SearchRecipientCountryActivity::class.java
            )
            intent.putExtra("recipientCountryList", fragment.searchResults)
            intent.putExtra("selectFragment", fragment.navigatedFrom)
            fragment.searchFxCountryLauncher.launch(intent, null)
        } else {
            val intent = Intent(
                fragment.requireContext(),
                SearchRecipientCountryActivity::class.java
            )
            // Other origins send no selectFragment extra and use searchCountryLauncher.
            intent.putExtra("recipientCountryList", fragment.searchResults)
            fragment.searchCountryLauncher.launch(intent, null)
        }
        return Unit
    }
}
