/*
 * Opens the recipient country search screen for a SelectBankFragment, passing its pending items
 * and the current fragment tag. It launches through the fragment's selectedBankLauncher so the
 * result returns to that fragment.
 */
package qa.ooredoo.omm.ui.localtransfer

import android.content.Intent
import android.os.Build
import androidx.core.app.ActivityOptionsCompat
import app.navigation.Screens
import app.util.PromoConstants

class CountrySearchLauncher(private val fragment: SelectBankFragment) : () -> Unit {

    override fun invoke() {
        // Nothing is launched when there are no pending items to choose from.
        if (fragment.pendingItems.isEmpty()) return

        val intent = Screens.intent(fragment.requireActivity(), "qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity")
        intent.putExtra("recipientCountryList", fragment.pendingItems)
        intent.putExtra(
            "selectFragment", PromoConstants.currentFragmentTag
        )

        // On API 33+ the animation is passed through the launch options
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val options = fragment.activity?.let { ActivityOptionsCompat.makeCustomAnimation(it, 0, 0) }
            fragment.selectedBankLauncher.launch(intent, options)
        } else {
            fragment.selectedBankLauncher.launch(intent)
            // Below API 33 the transition animation is turned off on the activity right after
            // launching.
            @Suppress("DEPRECATION")
            fragment.activity!!.overridePendingTransition(0, 0)
        }
    }
}
