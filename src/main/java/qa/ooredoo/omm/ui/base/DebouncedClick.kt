package qa.ooredoo.omm.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import app.timing.debounce
import kotlinx.coroutines.MainScope

// setDebouncedClick is the screens' name for the bases' setDebouncedClickListener: a tap runs the
// action, and further taps within two seconds of it are dropped. The forms below are those its
// callers use (on the view, from a fragment, and through BaseBottomSheetFragment).

fun View.setDebouncedClick(onClick: () -> Any?) {
    setOnClickListener(debounce<View>(2000L, MainScope()) { onClick() })
}

fun View.setDebouncedClick(fragment: Fragment, onClick: () -> Any?) = setDebouncedClick(onClick)

fun Fragment.setDebouncedClick(view: View, onClick: () -> Any?) = view.setDebouncedClick(onClick)

@JvmName("setDebouncedClickFrom")
fun setDebouncedClick(fragment: Fragment, view: View, onClick: () -> Any?) = view.setDebouncedClick(onClick)

fun BaseBottomSheetFragment.Companion.setDebouncedClick(fragment: Fragment, view: View, onClick: () -> Any?) =
    view.setDebouncedClick(onClick)

/** The same debounced click, in the form the review screen sets its links with. */
fun View.onDebounceClicked(onClick: () -> Any?) = setDebouncedClick(onClick)

/** The same debounced click, under the name the recipient-country screen sets its search box with. */
fun Fragment.oneTapClick(view: View, onClick: () -> Any?) = view.setDebouncedClick(onClick)
