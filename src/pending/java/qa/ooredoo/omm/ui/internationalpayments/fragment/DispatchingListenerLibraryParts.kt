package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.arch.core.util.Function
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.google.common.util.concurrent.ListenableFuture
import java.util.Objects
import java.util.concurrent.CountDownLatch
import listeners.NavigationItemSelectedHandler
import loaders.IndexedLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderOptions
import loaders.LoaderRegistry
import widget.TextViewHelper

/*
 * The kinds of DispatchingListener that the shrinker merged in from libraries: the coordinator layout's
 * window-insets listener, the navigation bar's menu callback, the Play services task latch (kinds other than
 * 28 and 29 of the one-argument constructor), CameraX's future adapter, a loader factory (kind 29) and a text
 * view helper (kind 26). They work on the libraries' private members under shrunk names and nothing in the
 * app makes these kinds, so they stand here, apart from the app's listener, and are not built.
 */
class DispatchingListenerLibraryParts : OnApplyWindowInsetsListener, OnFailureListener, OnCanceledListener,
    OnSuccessListener<Any?>, MenuBuilder.Callback, AsyncFunction<Any?, Any?>, LoaderFactory {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Any kind other than 28 or 29 gets a CountDownLatch with a count of one. onSuccess, onFailure
     * and onCanceled all count it down, so the first outcome releases waiters and later calls
     * change nothing. Kind 29 gets the LoaderOptions that build() reads. Kind 28 leaves target
     * null, so only members that never read it, such as onMenuModeChange, fit that kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // target stays null
            28 -> {}
            29 -> target = LoaderOptions(7)
            else -> target = CountDownLatch(1)
        }
    }

    /**
     * The kind is fixed at 26, and the target becomes a TextViewHelper around the view.
     */
    constructor(view: TextView) {
        kind = 26
        Preconditions.checkNotNull(view, "textView cannot be null")
        target = TextViewHelper(view)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout = this.target as CoordinatorLayout
        // The inset handling only runs when the insets differ from the last ones stored. Repeated
        // identical insets skip the redraw and layout request.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets
            // The status bar background is drawn only when there is a top inset.
            val drawStatusBarBackground = insets.systemWindowInsetTop > 0
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground
            // Drawing stays enabled while a status bar background or a view background has to be
            // painted.
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
            if (!insets.isConsumed) {
                val childCount = coordinatorLayout.childCount
                var dispatched = insets
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null) {
                        @Suppress("UNCHECKED_CAST")
                        val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<View>
                        dispatched = behavior.onApplyWindowInsets(coordinatorLayout, child, dispatched)
                        if (dispatched.isConsumed) {
                            break
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        // The insets are returned unchanged and are never consumed here.
        return insets
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> {
        // The Function runs synchronously on the calling thread, and the returned future is
        // already complete. An exception from apply is thrown to the caller instead of being
        // stored in the future.
        return Futures.immediateFuture((this.target as Function<Any?, Any?>).apply(input))
    }

    // Returns true only when a listener is set and did not handle the item.
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val navigationBarView = this.target as NavigationBarView
        val listener = navigationBarView.selectedListener
        return listener != null && !listener.onNavigationItemSelected(item)
    }

    override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    override fun build(registry: LoaderRegistry): Loader {
        // The registry is ignored. The loader is built from index 1 and the LoaderOptions held in
        // target, which the kind 29 constructor sets up.
        return IndexedLoader(1, this.target as LoaderOptions)
    }

    /**
     * The result is ignored, and only completion is signalled.
     */
    override fun onSuccess(result: Any?) {
        (this.target as CountDownLatch).countDown()
    }
}
