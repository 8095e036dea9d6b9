/*
 * Copies a Boolean result into the home fragment's showCardLimit flag.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda

class HomeFlagCallback(private val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val isLimit = result as Boolean
        fragment.showCardLimit = isLimit
    }
}
