package androidx.databinding

import kotlinx.coroutines.flow.StateFlow

abstract class h_2 {
    open fun onIndexChanged(i: Int) {
        synchronized(this) {
        }
    }

    companion object {
        @JvmField
        val dispatcher = c_2(0)

        @JvmStatic
        fun bindFlow(viewDataBinding: ViewDataBinding, i: Int, flow: StateFlow<*>?) {
            // The flag stays set for the whole update and is cleared in finally, even if
            // registration throws.
            viewDataBinding.e = true
            try {
                val creator = dispatcher
                // A null flow only drops the existing listener for that field.
                if (flow == null) {
                    val holder = viewDataBinding.mLocalFieldObservers[i]
                    holder?.unregister()
                } else {
                    val listener = viewDataBinding.mLocalFieldObservers[i]
                    if (listener == null) {
                        viewDataBinding.registerTo(i, flow, creator)
                    } else if (listener.mTarget !== flow) {
                        listener.unregister()
                        viewDataBinding.registerTo(i, flow, creator)
                    }
                }
            } finally {
                viewDataBinding.e = false
            }
        }
    }
}
