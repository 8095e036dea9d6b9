package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda

class HomeFragmentStringAction(private val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {

    // The received string is only checked, not used.
    override fun invoke(value: Any?) {
        // A null or non-String value throws here.
        value as String
    }
}
