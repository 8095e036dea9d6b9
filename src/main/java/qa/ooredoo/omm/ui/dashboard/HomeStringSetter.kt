/*
 * Callback that stores its argument, which must be a String, as the fragment's countryName.
 */
package qa.ooredoo.omm.ui.dashboard


internal class HomeStringSetter(private val fragment : HomeFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.countryName = p1 as String
    }
}
