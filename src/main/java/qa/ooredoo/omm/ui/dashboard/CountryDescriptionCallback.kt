/*
 * Stores the received country description on the home fragment, substituting the not-available
 * string resource when it is empty.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.R

class CountryDescriptionCallback(val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(countryDescription: String) {
        var desc = countryDescription
        if (desc.isNullOrEmpty()) {
            desc = fragment.getString(R.string.txt_not_avl)
        }
        fragment.countryDescription = desc
    }
}
