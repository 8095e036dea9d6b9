/*
 * Enables or disables, all together, the direct children of the first two child views of the home
 * fragment's tab layout; passing true disables them and false re-enables them.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.view.ViewGroup

class HomeChildrenEnabler(
    private val fragment: UPHomeFragment,
) : (Boolean) -> Unit {

    override fun invoke(disable: Boolean) {
        val tabStrip = fragment.binding.tabLayout
        val tabChild = tabStrip.getChildAt(0)

        if (tabChild is ViewGroup) {
            for (tabIndex in 0 until tabChild.childCount) {
                val tabView = tabChild.getChildAt(tabIndex)
                tabView.isEnabled = !disable
            }
        }

        // getChildAt returns null when there is no second child, and the is-check then skips the
        // loop.
        fragment.binding.tabLayout.getChildAt(1).let {
            if (it is ViewGroup) {
                for (i in 0 until it.childCount) {
                    it.getChildAt(i).isEnabled = !disable
                }
            }
        }
    }
}
