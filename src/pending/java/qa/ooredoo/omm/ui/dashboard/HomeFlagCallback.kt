package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda

/**
 * Copies the Boolean result into showCardLimit. Any other result type throws on the cast.
 */
class HomeFlagCallback(private val fragment: HomeFragment) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        val isLimit = result as Boolean
        fragment.showCardLimit = isLimit
        return Unit
    }
}
