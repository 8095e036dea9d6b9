/*
 * Lets a binding observe a StateFlow as one of its fields. The dispatcher turns a field index into
 * a StateFlowListener and hands the binding that listener's weak holder.
 * updateStateFlowRegistration keeps at most one listener per field index and replaces it only when
 * a different flow object arrives.
 */
package androidx.databinding

import kotlinx.coroutines.flow.StateFlow

abstract class ViewDataBindingKtx {
    open fun onIndexChanged(i: Int) {
        synchronized(this) {
        }
    }

    companion object {
        @JvmField
        val dispatcher = CreateWeakListener { binding, localFieldId, referenceQueue ->
            StateFlowListener(binding, localFieldId, referenceQueue).holder
        }

        @JvmStatic
        fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, i: Int, flow: StateFlow<*>?) {
            // The flag stays set for the whole update and is cleared in finally, even if
            // registration throws.
            viewDataBinding.mInStateFlowRegisterObserver = true
            try {
                val creator = dispatcher
                // A null flow only drops the existing listener for that field.
                if (flow == null) {
                    val holder = viewDataBinding.mLocalFieldObservers[i]
                    holder?.unregister()
                } else {
                    val listener = viewDataBinding.mLocalFieldObservers[i]
                    // With no listener on this field yet, registerTo builds one through the
                    // dispatcher.
                    if (listener == null) {
                        viewDataBinding.registerTo(i, flow, creator)
                    } else if (listener.mTarget !== flow) {
                        // The old listener is unregistered first, so the previous flow stops
                        // reaching this field before the new flow is registered.
                        listener.unregister()
                        viewDataBinding.registerTo(i, flow, creator)
                    }
                }
            } finally {
                viewDataBinding.mInStateFlowRegisterObserver = false
            }
        }
    }
}
