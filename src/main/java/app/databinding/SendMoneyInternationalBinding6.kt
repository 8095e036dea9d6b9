/*
 * Connects the send-money detail views to the view model. The rebind reads the screen type and the
 * countries LiveData and uses them to set the group's visibility and the reference text. Changes
 * arrive in three ways: setViewModel, a change in the LiveData observed through slot 0 (reported
 * via onFieldChange), and invalidateAll. Each one ORs or sets dirty bits under the object's lock.
 * The init block casts the mapped views, creates two click callbacks and calls invalidateAll, so
 * the first rebind attaches both click listeners.
 */
package app.databinding

import androidx.lifecycle.MutableLiveData

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3

/**
 * Binds the send-money detail layout to SendMoneyInternationalViewModel3. Dirty bits: 1 means the
 * value from getCountriesLive changed, 2 means the view model was replaced, and 4 is set by invalidateAll().
 */
class SendMoneyInternationalBinding6 private constructor(
    view: View,
    bindings: Array<Any?>
) : SendMoneyDetailBinding2(
    null,
    view,
    bindings[12] as ImageView,
    bindings[10] as ImageButton,
    bindings[8] as CardView,
    bindings[7] as ImageView,
    bindings[9] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[3] as MaterialButton,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[2] as TextView,
    bindings[13] as TextView
), ItemClickCallback {

    /**
     * Starts at -1 (all bits set), which the init block's invalidateAll() replaces with 4. Every
     * access happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * Taken from slot 1. Its visibility follows the view model's screen type.
     */
    val group: Group
    val clickCallback2: ClickCallback
    val clickCallback1: ClickCallback

    /**
     * Maps the view into 14 slots before the private constructor casts them.
     */
    constructor(
        view: View
    ) : this(view, bindViews(view))

    /**
     * Both callback positions do the same thing. With no view model a click does nothing. With
     * one, clickedViewLive must hold a value, because the cast to LiveData does not accept null.
     */
    override fun onItemClick(sourceView: View, position: Int) {

        when (position) {
            1 -> {
                val vm = this.viewModel
                if (vm != null) (vm.clickedView.value as MutableLiveData<Any?>).setValue(sourceView)
            }

            2 -> {
                val vm = this.viewModel
                if (vm != null) (vm.clickedView.value as MutableLiveData<Any?>).setValue(sourceView)
            }
        }
    }

    override fun invalidateAll() {
        // Assigns 4 outright and drops any pending bit 1 or 2. Masks 7 and 6 both include bit 4,
        // so the next pass still recomputes everything.
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) return true
        }
        return false
    }

    /**
     * Only local field 0 is handled, which is the countries LiveData registered in
     * executeBindings. Any other field reports false.
     */
    override fun onFieldChange(observable: Any?, field: Int, fieldId: Int): Boolean {
        when (field) {
            0 -> return position(observable as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the observed value itself changed, so bit 1 is ORed in and true is returned.
     * Other field ids return false and mark nothing.
     */
    private fun position(obj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled: Boolean
        when (variableId) {
            // Only variable id 10 is accepted, the same id setViewModel passes to notifyPropertyChanged.
            10 -> {
                setViewModel(value as SendMoneyInternationalViewModel3?)
                handled = true
            }

            else -> handled = false
        }
        return handled
    }

    /**
     * ORs bit 2 so that pending bits survive, notifies property 10 and schedules a rebind. Null is
     * accepted.
     */
    override fun setViewModel(viewModel: SendMoneyInternationalViewModel3?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Reads and clears the bits in one locked step. Mask 6 (view model replaced, or invalidate)
     * recomputes the group's visibility, and mask 7 also re-registers the LiveData and recomputes
     * the reference text. For example, dirty 1 from a LiveData change skips the screen-type block
     * and leaves the group untouched, but still updates the text.
     */
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }

        val vm = viewModel
        var positionValue: String? = null
        var isGseSdiScreen = false
        var textVisibility = 0
        var groupVisibility = 0

        if (dirty and 0x7L != 0L) {
            val hasDynamicVisibility = dirty and 0x6L != 0L
            if (hasDynamicVisibility) {
                // A null view model or a null screen type counts as no match, so the group is
                // hidden.
                val screenType = vm?.screenType
                isGseSdiScreen = screenType?.equals("34") ?: false

                if (hasDynamicVisibility) {
                    dirty = dirty or
                            if (isGseSdiScreen) 16L
                            else 8L
                }
                groupVisibility = if (!isGseSdiScreen) View.GONE else View.VISIBLE
            }

            val position = vm?.countriesLive
            // Registers slot 0 again on every mask-7 pass, so observation follows whichever
            // LiveData the current view model holds.
            updateLiveDataRegistration(0, position)
            // The value is cast to String?. A missing view model, a missing LiveData or a null
            // value all give null text.
            positionValue = position?.getValue() as String?

            val isPositionEmpty = positionValue?.isEmpty() ?: false
            dirty = dirty or
                    if (dirty and 0x7L != 0L) {
                        if (isPositionEmpty) 64L else 32L
                    } else 0L

            // Only an empty string hides the text. For example, value "" gives GONE, while null
            // gives VISIBLE with no text.
            textVisibility = if (isPositionEmpty) View.GONE else View.VISIBLE
        }

        // Click listeners are attached only on bit 4, which only invalidateAll() sets.
        if (dirty and 0x4L != 0L) {
            UiBindingHelper.setDebouncedClickListener(doneButton, clickCallback1)
            UiBindingHelper.setDebouncedClickListener(nameText, clickCallback2)
        }
        // Written only on a mask-6 pass, because groupVisibility is computed only then. On a pass
        // with only bit 1 it would still hold its default of 0.
        if (dirty and 0x6L != 0L) group.visibility = groupVisibility
        if (dirty and 0x7L != 0L) {
            TextViewBindingAdapter.setText(referenceText, positionValue)
            referenceText.visibility = textVisibility
        }
    }

    /**
     * Runs after the superclass constructor has received its views. Here slot 1 becomes the group,
     * the tags of the bound views are nulled, and the root tag is set before the callbacks and the
     * first invalidate.
     */
    init {
        bindings[11] as ProgressBar
        group = bindings[1] as Group
        detailLayout.tag = null
        doneButton.tag = null
        group.tag = null
        nameText.tag = null
        referenceText.tag = null

        setRootTag(view)

        // Both callbacks are assigned before invalidateAll(), so they already hold values when bit 4 is
        // handled.
        clickCallback2 = ClickCallback(this, 2, 1)
        clickCallback1 = ClickCallback(this, 1, 1)

        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewIdIndices: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_note, 5)
            put(R.id.tv_benf_note, 6)
            put(R.id.iv_place_holder, 7)
            put(R.id.cv_selected_pic_front, 8)
            put(R.id.iv_selected_pic_front, 9)
            put(R.id.btn_submit_pic, 10)
            put(R.id.btn_progress, 11)
            put(R.id.btn_skip_schedule, 12)
            put(R.id.tv_skip_schedule, 13)
        }

        /**
         * Fills 14 slots, numbered 0 to 13, using the id table above.
         */
        private fun bindViews(view: View): Array<Any?> =
            androidx.databinding.ViewDataBinding.mapBindings(view, 14, null, sViewIdIndices)

    }
}
