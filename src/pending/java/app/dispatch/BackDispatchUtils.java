/*
 * Registers and unregisters back callbacks on a dispatcher passed as Object, casting it to
 * OnBackInvokedDispatcher and delegating to BackCallbackUtils.
 */
package app.dispatch;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatchUtils {

    public static OnBackInvokedDispatcher getActivityDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        // Throws ClassCastException if either argument is not the expected platform type.
        OnBackInvokedCallback backCallback = BackCallbackUtils.asBackCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }

    public static OnBackInvokedCallback registerWrappedCallback(Object dispatcher, BackInvokeListener listener) {
        Objects.requireNonNull(listener);
        PriorityBackCallback priorityBackCallback = new PriorityBackCallback(0, listener);
        BackCallbackUtils.registerCallback((OnBackInvokedDispatcher) dispatcher, priorityBackCallback);
        // Callers must keep this wrapper, since unregistering needs this same object, not the
        // listener.
        return priorityBackCallback;
    }
}
