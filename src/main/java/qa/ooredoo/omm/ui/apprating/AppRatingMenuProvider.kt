package qa.ooredoo.omm.ui.apprating

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R

/**
 * The rating remarks screen's toolbar menu (kind 2 of the merged app.menu.ToolbarMenuProvider,
 * standing here so the rating screen does not wait for the other screens of that provider).
 */
class AppRatingMenuProvider(private val host: AppRatingRemarksFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        host.apply {
            // txt_cancel is relabelled as Skip. Clicks on it are handled as a skip at the
            // txt_cancel case in onMenuItemSelected.
            menuItem = menu.findItem(R.id.txt_cancel)
            menuItem?.title = getString(R.string.skip)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                (host.activity as AppRatingActivity).handleBackPress()
                true
            }

            // Skip submits a rating of "SKIP" with empty remarks instead of leaving the
            // screen.
            R.id.txt_cancel -> {
                host.viewModel.submitRating(
                    "SKIP",
                    ""
                )
                true
            }

            else -> true
        }
    }
}
