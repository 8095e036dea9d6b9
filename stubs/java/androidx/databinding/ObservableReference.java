// Stand-in for androidx.databinding.ObservableReference (databinding-runtime, which no registry
// serves): how a binding's weak listener attaches to and detaches from one kind of observed object.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableReference<T> {
    void addListener(T target);

    void removeListener(T target);

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
