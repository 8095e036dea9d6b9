/*
 * Clears Glide's in-memory image cache for the fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda

class ClearGlideMemoryAction(private val homeFragment: HomeFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        com.bumptech.glide.Glide.get(homeFragment.requireContext()).clearMemory()
    }
}
