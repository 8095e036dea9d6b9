/*
 * Binds the app-rating feedback layout to an AppRatingViewModel: the view model's experience text
 * fills the input field, and onItemClick submits that text as a rating. setViewModel,
 * invalidateAll and onFieldChange record work as bits in dirtyFlags. executeBindings takes and
 * clears those bits under the same lock and updates only what they cover. Bit 0x1 marks a change
 * in the observed experience LiveData, 0x2 a new view model, and 0x4 the full first pass that also
 * installs the listeners.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.contract.ItemClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.apprating.AppRatingViewModel
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener

class AppRatingFeedbackBinding private constructor(root: View, image: Array<Any?>) :
    AppRatingBinding(null, root
        , (image[2] as FloatingActionButton)
        , (image[1] as TextInputEditText)), ItemClickCallback {
    val mCallback: DispatchingListener = DispatchingListener(18, this)
    var dirtyFlags: Long = -1L
    val mCallback20: ClickCallback

    /**
     * Maps the layout into eight slots: 0 to 2 are the root, the input field and the submit
     * button, and 3 to 7 come from the id table in the companion object.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds))

    init {
        // views of the layout that are not bound, only checked for their types
        image[7] as ProgressBar
        image[5] as TextInputLayout
        image[3] as TextView
        image[4] as TextView
        image[6] as View
        this.submitButton.tag = null
        this.inputField.tag = null
        (image[0] as ConstraintLayout).tag = null
        setRootTag(root)

        // Created before invalidateAll, so the pending full pass (bit 0x4) has it to attach to the
        // submit button.
        mCallback20 = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * Reads the current experience text from the view model and submits it with the fixed rating
     * "BETTER"; with no view model bound, nothing happens.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        val viewModel: AppRatingViewModel? = this.viewModel
        if (viewModel != null) {
            val experience = viewModel.experienceLiveData.getValue() as String?
            viewModel.submitRating("BETTER", experience!!)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only registration index 0, the experience LiveData registered in executeBindings, is
     * observed; a change there with a third argument of 0 sets bit 0x1 and returns true, and
     * anything else returns false.
     */
    override fun onFieldChange(variableObject: Any?, boundVariableIndex: Int, sdkInt: Int): Boolean {
        var changed = false
        if (boundVariableIndex != 0) {
            return false
        }
        variableObject as LiveData<*>?
        if (sdkInt == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(sdkInt: Int, value: Any?): Boolean {
        when (sdkInt) {
            10 -> {
                setViewModel(value as AppRatingViewModel?)
                return true
            }
        }
        return false
    }

    override fun setViewModel(v: AppRatingViewModel?) { this.viewModel = v; synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x2L }; notifyPropertyChanged(10);super.requestRebind() }

    /**
     * Taking the snapshot and clearing it under one lock keeps a change that arrives mid-pass as
     * fresh bits for the next pass instead of wiping it.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: AppRatingViewModel? = this.viewModel
        // Any of the three bits re-reads the text; for example, after setViewModel the flags are
        // 0x2, and 0x2 and 0x7 = 0x2 refreshes the field, but 0x2 and 0x4 = 0, so the listeners
        // are not attached again.
        val experienceDirty = dirtyFlags and 0x7L
        var viewModelExperienceLiveData: String? = null
        if (experienceDirty != 0L) {
            val experienceData: LiveData<*>? = viewModel?.experienceLiveData
            // Re-registering under index 0 against the current view model is what routes later
            // changes back through onFieldChange.
            updateLiveDataRegistration(0, experienceData)
            viewModelExperienceLiveData = experienceData?.getValue() as String?
        }
        // One-time setup on the full pass: debounced clicks, a 300-character cap and the text
        // watcher.
        if ((dirtyFlags and 0x4L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(submitButton, mCallback20)
            TextViewBindingAdapter.setMaxLength(this.inputField, 300)
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, mCallback)
        }
        if (experienceDirty != 0L) {
            TextViewBindingAdapter.setText(this.inputField, viewModelExperienceLiveData)
        }
    }
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.tv_app_rating_remarks_header, 3);
            sViewsWithIds.put(R.id.tv_app_rating_remarks_subheader, 4);
            sViewsWithIds.put(R.id.til_app_rating_remarks, 5);
            sViewsWithIds.put(R.id.view, 6);
            sViewsWithIds.put(R.id.btn_progress, 7);
        }
    }
}
