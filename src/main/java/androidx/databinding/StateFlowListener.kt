/*
 * Keeps a data-binding field subscribed to a Flow while a lifecycle owner is at least STARTED, and
 * passes each emission to the binding as a field change. The weak holder stores the binding, the
 * field id and the current flow. Both setLifecycleOwner and addListener cancel the running job
 * before launching a new one in the owner's lifecycleScope, so only one collection runs at a time.
 * Collection needs both an owner and a target, and whichever arrives second starts it.
 */
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class StateFlowListener(viewDataBinding: ViewDataBinding?, index: Int, referenceQueue: ReferenceQueue<ViewDataBinding>) : ObservableReference<Flow<Any?>> {
    /**
     * Cancelled and replaced whenever the owner or target changes; removeListener also sets it to
     * null.
     */
    var collectJob: Job? = null
    /**
     * Held weakly so the listener does not keep the owner alive; a cleared reference makes
     * addListener return without collecting.
     */
    var lifecycleOwner: WeakReference<LifecycleOwner>? = null
    val holder: WeakListener<Flow<Any?>> = WeakListener(viewDataBinding, index, this, referenceQueue)

    override fun removeListener(target: Flow<Any?>?) {
        collectJob?.cancel()
        collectJob = null
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        val lifecycleOwner: WeakReference<LifecycleOwner>? = this.lifecycleOwner
        // The same owner, compared by identity and including null to null, leaves the running
        // collection untouched.
        if ((if (lifecycleOwner != null) lifecycleOwner.get() else null) === owner) {
            return
        }
        collectJob?.cancel()
        if (owner == null) {
            this.lifecycleOwner = null
            return
        }
        this.lifecycleOwner = WeakReference(owner)
        val flow = this.holder.mTarget
        if (flow != null) {
            this.collectJob?.cancel()
            collectJob = owner.lifecycleScope.launch {
                val lifecycle = owner.lifecycle
                if (lifecycle.currentState !== Lifecycle.State.DESTROYED) {
                    // repeatOnLifecycle stops collecting when the owner drops below STARTED and
                    // restarts on the next start, so deliver runs only in that window.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, { flow.collect { deliver() } })
                }
            }
        }
    }

    /** Hands an emission to the binding, or detaches once the binding has been collected. */
    private fun deliver() {
        val binding = holder.get()
        if (binding == null) {
            holder.unregister()
        } else {
            binding.handleFieldChange(holder.mTarget, holder.mLocalFieldId, 0)
        }
    }

    override fun addListener(target: Flow<Any?>?) {
        val reference = this.lifecycleOwner

        val lifecycleOwner: LifecycleOwner? = reference?.get()
        if (lifecycleOwner == null || target == null) {
            return
        }
        collectJob?.cancel()
        collectJob = lifecycleOwner.lifecycleScope.launch {
            val lifecycle = lifecycleOwner.lifecycle
            if (lifecycle.currentState !== Lifecycle.State.DESTROYED) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, { target.collect { deliver() } })
            }
        }
    }
}
