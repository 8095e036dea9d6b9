// Stand-in for androidx.databinding.WeakListener (databinding-runtime, which no registry serves):
// holds a binding weakly together with the object one of its local fields observes, so an observed
// object that outlives the screen does not keep the binding alive.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener<T> extends WeakReference<ViewDataBinding> {
    private final ObservableReference<T> mObservable;
    final int mLocalFieldId;
    T mTarget;

    WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference<T> observable,
                 ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        mLocalFieldId = localFieldId;
        mObservable = observable;
    }

    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mObservable.setLifecycleOwner(lifecycleOwner);
    }

    void setTarget(T object) {
        mTarget = object;
        if (mTarget != null) {
            mObservable.addListener(mTarget);
        }
    }

    boolean unregister() {
        boolean registered = false;
        if (mTarget != null) {
            mObservable.removeListener(mTarget);
            registered = true;
        }
        mTarget = null;
        return registered;
    }

    T getTarget() {
        return mTarget;
    }

    /** The binding, or null (and the listener detached) once the binding has been collected. */
    ViewDataBinding getBinder() {
        ViewDataBinding binder = get();
        if (binder == null) {
            unregister();
        }
        return binder;
    }
}
