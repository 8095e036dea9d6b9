/*
 * Shows the given message as the city field's error on the activity's profile edit binding, and a
 * null clears the text.
 */
package qa.ooredoo.omm.ui.viewprofile

import app.databinding.ProfileEditBinding

class CityErrorHandler(
    private val activity: ViewProfileActivity
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        (activity.binding as ProfileEditBinding).layoutCity.error = it
    }
}
