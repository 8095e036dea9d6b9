/*
 * When invoked as a no-argument function, clears Glide's in-memory image cache, using the profile
 * fragment's context.
 */
package qa.ooredoo.omm.ui.dashboard

import com.bumptech.glide.Glide
import kotlin.jvm.internal.Lambda

class ClearImageCacheAction(private val fragment: ProfileFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with(fragment) {
            Glide.get(requireContext()).clearMemory()
        }
    }
}
