package app.watchers

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import app.watchers.FieldTextWatcher.Companion.SEARCH_VIEW_QUERY

/**
 * Kind 0 (SEARCH_VIEW_QUERY) of FieldTextWatcher: appcompat SearchView's own query-text watcher,
 * which the shrinker merged into FieldTextWatcher. It works on SearchView's private fields under
 * their shrunk names (a0, p, V, O, u, w, K, W), which the served appcompat does not expose, and
 * nothing in the app makes a kind-0 FieldTextWatcher; so it stands here, apart from the app's
 * watchers, and is not built.
 */
internal class SearchViewQueryWatcher(val kind: Int, val target: Any) {

    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            SEARCH_VIEW_QUERY -> {
                val view = target as SearchView
                view.a0 = view.p.text
                val empty = TextUtils.isEmpty(view.a0)
                view.p(!empty)
                val visibility: Int
                if (view.V && !view.O && empty) {
                    view.u.visibility = View.GONE
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                view.w.visibility = visibility
                view.l()
                view.o()
                // k is called only when s differs from W, the text kept by the previous call. W is
                // updated in either case.
                if (view.K != null && !TextUtils.equals(s, view.W)) {
                    view.K.k(s.toString())
                }
                view.W = s.toString()
            }
        }
    }
}
