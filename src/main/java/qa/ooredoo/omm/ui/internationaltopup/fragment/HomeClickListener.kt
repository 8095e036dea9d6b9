package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.view.View
import app.databinding.InternationalTopUpBinding2 as InternationalTopUpBinding

/**
 * Home screen click handler: mode 0 collapses the app bar, any other mode clears the search field.
 */
class HomeClickListener(
    @JvmField val homeFragment: InternationalTopUpHomeFragment,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 collapses the app bar, and every other mode value, not only 1, clears the search
        // text.
        if (mode == 0) {
            val appBar = (homeFragment.binding as InternationalTopUpBinding).appBar
            appBar.setExpanded(false, true)
        } else {
            (homeFragment.binding as InternationalTopUpBinding).etSearch.text.clear()
        }
    }
}
