/*
 * Binds a picture-submission layout to an AmlViewModel. The view model's pdfNameLiveData supplies
 * the text of pdfNameText and hides that view when the name is empty. Taps on the action button
 * and the action text post the tapped view to the view model's stepTwoLiveData. Pending changes
 * are bits in mDirtyFlags: 0x1 is the name live data, 0x2 the view model and 0x4 a full
 * invalidation. executeBindings copies and clears those bits, rewrites the name view on any bit
 * and reattaches the click listeners only on a full invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlflow.AmlViewModel

/**
 * mapBindings fills 11 slots: 0 is the scroll container, 1 to 3 are the bound text and button
 * views, and 4 to 10 are views looked up by id; the base class receives them in its own parameter
 * order.
 */
class SubmitPictureBinding private constructor(
    root: View,
    bindings1: Array<Any?>
) :
    ActionObserver(
        null,
        root,
        bindings1[9] as ImageButton,
        bindings1[7] as CardView,
        bindings1[6] as ImageView,
        bindings1[8] as ImageView,
        bindings1[2] as MaterialButton,
        bindings1[5] as TextView,
        bindings1[3] as TextView,
        bindings1[4] as TextView,
        bindings1[1] as TextView
    ), ItemClickCallback {

    // The sheet's second pick button and the picked file's name, under the names this binding reads
    // them by (the layout's binding_3 and binding_1, handed to AmlFlowBinding2 as labelTwo and labelFour).
    val actionText: TextView get() = labelTwo
    val pdfNameText: TextView get() = labelFour

    // bindings
    val callback1: ClickCallback
    val callback2: ClickCallback

    /**
     * Starts at -1, and the invalidateAll call in init then replaces it with 0x4.
     */
    var mDirtyFlags: Long
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        // Assigns rather than ORs; 0x4 is inside the 0x7 mask, so a full invalidation also
        // re-reads the name.
        synchronized(this) { mDirtyFlags = 0x4 }
        requestRebind()
    }

    override fun onFieldChange(
        obj: Any?,
        localFieldId: Int,
        fieldId: Int
    ): Boolean {
        // Only local field 0, the name live data registered in executeBindings, is observed, and
        // only its field id 0 sets bit 0x1.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 10 is the view model slot; other ids return false and leave the binding
        // unchanged.
        if (10 == variableId) {
            setViewModel(variable as AmlViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: AmlViewModel?) {
        this.viewModel = viewModel
        // 0x2 is inside the 0x7 mask, so the next pass re-reads the new view model's name live
        // data but keeps the existing listeners.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during the update for
            // a later pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var pdfNameLiveDataToString: String? = null
        var isPdfNameLiveDataToString: Boolean = false
        var IsPdfNameLiveDataToStringHidden = 0
        if (dirtyFlags and 0x7L != 0L) {
            // read viewModel.pdfNameLiveData
            val pdfNameLiveData = viewModel?.pdfNameLiveData
            // Registers, or moves, the observer on local field 0 to the current view model's live
            // data; with no view model the live data is null and the text becomes null.
            updateLiveDataRegistration(0, pdfNameLiveData)
            if (pdfNameLiveData != null) {
                // read viewModel.pdfNameLiveData.getValue()
                pdfNameLiveDataToString = pdfNameLiveData.getValue()
            }

            // read viewModel.pdfNameLiveData.getValue().isEmpty()
            isPdfNameLiveDataToString = pdfNameLiveDataToString?.isEmpty() ?: false
            if (dirtyFlags and 0x7L != 0L) {
                if (isPdfNameLiveDataToString) {
                    dirtyFlags = dirtyFlags or 0x10
                } else {
                    dirtyFlags = dirtyFlags or 0x8
                }
            }

            // read viewModel.pdfNameLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
            IsPdfNameLiveDataToStringHidden = if (isPdfNameLiveDataToString) 0x8 else 0
        }
        // Only a full invalidation attaches listeners, because the callbacks are fixed at
        // construction.
        if (dirtyFlags and 0x4L != 0L) {
            UiBindingHelper.setDebouncedClickListener(actionButton, callback1)
            UiBindingHelper.setDebouncedClickListener(actionText, callback2)
        }
        // Every dirty bit passes this mask, so the text and visibility are rewritten on any
        // change.
        if (dirtyFlags and 0x7L != 0L) {
            binding.TextViewBindingAdapter.setText(pdfNameText, pdfNameLiveDataToString)
            pdfNameText.visibility = IsPdfNameLiveDataToStringHidden
        }
    }

    // listener
    override fun onItemClick(clickView: View, position: Int) {
        // Positions 1 and 2 both post the tapped view to stepTwoLiveData; other positions, and a
        // missing view model, do nothing.
        if (position == 1) {
            val viewModel = viewModel
            if (viewModel != null) {
                viewModel.stepTwoLiveData.setValue(clickView)
            }
        } else if (position == 2) {
            val viewModel = viewModel
            if (viewModel != null) {
                viewModel.stepTwoLiveData.setValue(clickView)
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_note, 4)
            sViewsWithIds.put(R.id.tv_benf_note, 5)
            sViewsWithIds.put(R.id.iv_place_holder, 6)
            sViewsWithIds.put(R.id.cv_selected_pic, 7)
            sViewsWithIds.put(R.id.iv_selected_pic, 8)
            sViewsWithIds.put(R.id.btn_submit_pic, 9)
            sViewsWithIds.put(R.id.btn_progress, 10)
        }
    }

    /**
     * 11 is the slot count, covering slots 0 to 10.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds)
    )

    init {
        val btn_progress = bindings1[10] as ProgressBar
        val container = bindings1[0] as NestedScrollView
        callback1 = ClickCallback(this, 1, 1)
        callback2 = ClickCallback(this, 2, 1)
        mDirtyFlags = -1
        // Clears the mapping tags on the four bound views, then ties the binding to the root view
        // and schedules a full bind.
        actionButton.tag = null
        container.tag = null
        actionText.tag = null
        pdfNameText.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
