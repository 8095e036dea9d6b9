/*
 * Opens the country search screen through the activity's countryCodeLauncher, so the chosen
 * country comes back as that launcher's result rather than through a plain startActivity.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent

class OpenCountryPickerAction(
    private val activity: LoginActivity
) : () -> Unit {
    override fun invoke() {
        val intent = LoginNavigation.intentFor(
            activity,
            LoginNavigation.SEARCH_LOGIN_COUNTRY
        )
        activity.countryCodeLauncher.launch(intent)
    }
}
