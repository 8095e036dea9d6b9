package qa.ooredoo.omm.ui.more.enrollbiometric

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The biometric enrolment screen's toolbar menu (kind 27 of the merged app.menu.ToolbarMenuProvider,
 * standing here so the enrolment screens do not wait for the other screens of that provider): no
 * items of its own; the home button goes back a step.
 */
class EnrollBiometricMenuProvider(private val host: EnrollBiometricActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                host.handleBackPress()
                true
            }

            else -> true
        }
    }
}
