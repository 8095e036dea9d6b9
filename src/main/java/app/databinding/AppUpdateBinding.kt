/*
 * Binds an app-update layout to a SplashPresenter. Two Boolean live data on the presenter set the
 * visibility of the action text and of the container. Two click callbacks send taps on the action
 * button and the action text back to the presenter's click live data. Pending changes are bits in
 * mDirtyFlags: 0x1 is the first live data, 0x2 the second, 0x4 the presenter and 0x8 a full
 * invalidation. onFieldChange and setPresenter set bits under a lock, and executeBindings takes a
 * copy of them, clears them and updates only the views whose inputs changed.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.splashscreen.SplashPresenter

/**
 * Slot 0 of the mapped bindings is the container, 1 the action text and 2 the action button; the
 * base class receives them in the order container, button, text.
 */
class AppUpdateBinding private constructor(
    root_: View,
    bindings: Array<Any?>
) :
    SplashScreenBindingBase(
        null,
        root_,
        bindings[0] as ConstraintLayout,
        bindings[2] as MaterialButton,
        bindings[1] as TextView
    ), ItemClickCallback {
    // bindings
    val callback1: ClickCallback
    val callback2: ClickCallback

    /**
     * Read and written only inside synchronized(this); it starts at -1 and is replaced by 0x8 when
     * init calls invalidateAll.
     */
    var mDirtyFlags: Long
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit still set, including the initial full invalidation, counts as a pending
            // binding.
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, so earlier bits are dropped; 0x8 falls inside every mask in
        // executeBindings, so the next pass rebinds all views and reattaches the click listeners.
        synchronized(this) { mDirtyFlags = 0x8 }
        requestRebind()
    }

    override fun onFieldChange(
        obj: Any?,
        localFieldId: Int,
        fieldId: Int
    ): Boolean {
        // Local field 0 is the first visibility live data and 1 the second, matching the ids
        // passed to updateLiveDataRegistration() in executeBindings.
        return when (localFieldId) {
            FIELD_0 -> onFieldChanged(fieldId)
            FIELD_1 -> {
                // Only field id 0 on the second live data counts as a change; returning true lets
                // the base binding schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 10 is the presenter slot; any other id is refused with false, and a non-null
        // value of another type fails the cast.
        if (10 == variableId) {
            setPresenter(variable as SplashPresenter?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPresenter(presenter: SplashPresenter?) {
        this.presenter = presenter
        // 0x4 falls inside both visibility masks, so a new presenter makes the next pass re-read
        // both live data, but it does not reattach the click listeners.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    fun onFieldChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            // Bit 0x1 is included only in the first-visibility mask 0xd, so this change touches
            // only the action text.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means changes that arrive while views are updated
        // set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var firstVisibilityValue: Int
        var secondVisibilityValue: Int
        var firstVisibilityZeroBool = false
        var secondVisibilityZeroBool = false
        val presenter = presenter
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                // read presenter.firstVisibilityLiveData
                val firstVisibilityLiveData = presenter?.firstVisibilityLiveData
                // Registers, or moves, the observer on local field 0 so later value changes arrive
                // through onFieldChange; with a null presenter the live data passed is null.
                updateLiveDataRegistration(0, firstVisibilityLiveData)

                // read ViewDataBinding.safeUnbox(presenter.firstVisibilityLiveData.getValue())
                firstVisibilityZeroBool = safeUnbox(firstVisibilityLiveData?.getValue())
                if (dirtyFlags and 0xdL != 0L) {
                    if (firstVisibilityZeroBool) {
                        dirtyFlags = dirtyFlags or 32
                    } else {
                        dirtyFlags = dirtyFlags or 16
                    }
                }

                // read ViewDataBinding.safeUnbox(presenter.firstVisibilityLiveData.getValue()) ? View.GONE : View.VISIBLE
                firstVisibilityValue = if (firstVisibilityZeroBool) 0x8 else 0
            } else {
                firstVisibilityValue = 0
            }
            if (dirtyFlags and 0xeL != 0L) {
                // read presenter.secondVisibilityLiveData
                val secondVisibilityLiveData = presenter?.secondVisibilityLiveData
                updateLiveDataRegistration(1, secondVisibilityLiveData)

                // read ViewDataBinding.safeUnbox(presenter.secondVisibilityLiveData.getValue())
                secondVisibilityZeroBool = safeUnbox(secondVisibilityLiveData?.getValue())
                if (dirtyFlags and 0xeL != 0L) {
                    if (secondVisibilityZeroBool) {
                        dirtyFlags = dirtyFlags or 128
                    } else {
                        dirtyFlags = dirtyFlags or 64
                    }
                }

                // read ViewDataBinding.safeUnbox(presenter.secondVisibilityLiveData.getValue()) ? View.VISIBLE : View.GONE
                secondVisibilityValue = if (secondVisibilityZeroBool) 0 else 0x8
            } else {
                secondVisibilityValue = 0
            }
        } else {
            firstVisibilityValue = 0
            secondVisibilityValue = 0
        }
        // Example: only the second live data changed, so dirty is 0x2; 0x2 & 0xe is nonzero and
        // the container updates, while 0x2 & 0xd and 0x2 & 0x8 are zero, so the action text and
        // the listeners are left alone.
        if (dirtyFlags and 0xeL != 0L) {
            container.visibility = secondVisibilityValue
        }
        // Listeners are attached only on a full invalidation, because the callbacks are fixed at
        // construction.
        if (dirtyFlags and 0x8L != 0L) {
            UiBindingHelper.setDebouncedClickListener(actionButton, callback1)
            UiBindingHelper.setDebouncedClickListener(actionText, callback2)
        }
        if (dirtyFlags and 0xdL != 0L) {
            actionText.visibility = firstVisibilityValue
        }
    }

    // listener
    override fun onItemClick(clickView: View, position: Int) {
        // Positions 1 and 2 both post the tapped view to the presenter's click live data, so the
        // receiver must tell the views apart itself; other positions, and a null presenter, do
        // nothing.
        if (position == 1) {
            val presenter = presenter
            if (presenter != null) {
                presenter.clickLiveData.value.setValue(clickView)
            }
        } else if (position == 2) {
            val presenter = presenter
            if (presenter != null) {
                presenter.clickLiveData.value.setValue(clickView)
            }
        }
    }

    companion object {
        val FIELD_0: Int = 0
        val FIELD_1: Int = 1
        /**
         * Maps the ids of views without binding expressions to the slots 3 to 6 that mapBindings
         * fills for them.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.iv_app_update, 3)
            sViewsWithIds.put(R.id.tv_update_header, 4)
            sViewsWithIds.put(R.id.tv_update_desc1, 5)
            sViewsWithIds.put(R.id.tv_update_desc2, 6)
        }
    }

    /**
     * 7 is the slot count, covering slots 0 to 6.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds)
    ) {
    }

    init {
        val iv_app_update = bindings[3] as ImageView
        val tv_update_desc1 = bindings[5] as TextView
        val tv_update_desc2 = bindings[6] as TextView
        val tv_update_header = bindings[4] as TextView
        callback1 = ClickCallback(this, 2, 1)
        callback2 = ClickCallback(this, 1, 1)
        mDirtyFlags = -1
        // Clears the tags used while views were mapped to slots, then ties the binding to the root
        // view before the first invalidation.
        container.tag = null
        actionButton.tag = null
        actionText.tag = null
        setRootTag(root_)
        invalidateAll()
    }
}
