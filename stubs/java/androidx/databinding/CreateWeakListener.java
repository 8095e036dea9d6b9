// Stand-in for androidx.databinding.CreateWeakListener (databinding-runtime, which no registry
// serves): makes the weak listener a binding registers for one observed local field.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public interface CreateWeakListener {
    WeakListener<?> create(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue);
}
