package qa.ooredoo.omm.ui.base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * The base of the app's fragments: the application's injection component injects each one when it
 * is attached. BaseBottomSheetFragment builds on it with the data binding, the view model and the
 * shared sheets; screens that only need a fragment type (a page to switch to, a helper fragment)
 * use this one.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {
    /**
     * The injector for this fragment's own child fragments, set by the injection component.
     */
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Child fragments are injected by this fragment's injector, or by the activity's (then the
     * application's) while it has none.
     */
    override fun androidInjector(): AndroidInjector<Any> =
        androidInjector ?: ((activity as? HasAndroidInjector) ?: (requireActivity().application as HasAndroidInjector)).androidInjector()
}
