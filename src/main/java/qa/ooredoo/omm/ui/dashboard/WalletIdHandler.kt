/*
 * Stores the wallet id as the fragment's login type and refreshes the top cards; a null id throws.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda

class WalletIdHandler(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(it: String?) {
        homeFragment.loginType = it!!
        homeFragment.refreshTopCards()
    }
}
