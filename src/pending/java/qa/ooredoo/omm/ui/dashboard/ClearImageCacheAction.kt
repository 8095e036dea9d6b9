package qa.ooredoo.omm.ui.dashboard

import com.bumptech.glide.PZj0cndW7H
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class ClearImageCacheAction(private val fragment: ProfileFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            // requireContext() throws if the fragment is no longer attached.
            PZj0cndW7H.H(requireContext())
        }
    }
}
