package qa.ooredoo.omm.ui.base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * The base of the app's fragments: the application's injection component injects each one when it
 * is attached. BaseBottomSheetFragment builds on it with the data binding, the view model and the
 * shared sheets; screens that only need a fragment type (a page to switch to, a helper fragment)
 * use this one.
 */
abstract class BaseFragment : Fragment() {
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
