/*
 * Binds an MPIN entry screen to a ChangeMPinViewModel: messageHeader fills the title, mPinInput
 * fills the OTP field in both directions, and the submit button reports clicks to the view model.
 * The LiveData registered at ids 0 and 1 set dirty bits 0x1 and 0x2, setViewModel sets 0x4 and
 * invalidateAll sets 0x8, and executeBindings refreshes only the views those bits cover. Typed
 * text goes back through the inverse listener into mPinInput, and that change returns as bit 0x2.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel
import qa.ooredoo.omm.ui.util.OtpEditText

class SetupMpinBinding : ChangeMpinBinding, ItemClickCallback {
    val callback: InverseBindingListener
    /**
     * 0x1 marks messageHeader, 0x2 mPinInput, 0x4 a new view model and 0x8 a full rebind.
     */
    var dirtyFlags: Long
    val clickCallback: ClickCallback

    /**
     * The array has 6 slots: 0 to 3 are bound views, and 4 and 5 are the id-only views in
     * sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds))

    // The bound views are mapped once and shared between the base constructor and this one
    private constructor(view: View, bindings: Array<out Any?>) : super(null, view, bindings[3] as ImageButton, bindings[2] as OtpEditText, bindings[4] as TextInputLayout, bindings[1] as TextView) {
        // Created once here, so the same listener instance is handed over on every full rebind.
        // Two-way binding of the MPIN field: each edit goes to the view model's mPinInput.
        this.callback = InverseBindingListener { viewModel?.mPinInput?.setValue(TextViewBindingAdapter.getTextString(otpInput)) }
        // -1 holds until invalidateAll below replaces it with the full-rebind bit 0x8.
        dirtyFlags = -1
        btnSubmitMpin.setTag(null)
        otpInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * The clicked view is posted to clickEvent and the id is ignored, since only one callback
     * exists; nothing happens while viewModel is null.
     */
    override fun onItemClick(view: View, i1: Int) {
        val changeMPinViewModel = viewModel
        if (changeMPinViewModel != null) {
            changeMPinViewModel.clickEvent.setValue(view)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return false || dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 counts. Id 0 is the LiveData registered first in executeBindings,
     * messageHeader, and id 1 is mPinInput.
     */
    override fun onFieldChange(observable: Any, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMpin(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setViewModel(variable as ChangeMPinViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x4 is in both LiveData masks, so a new view model re-registers messageHeader and mPinInput;
     * a null one leaves both views empty.
     */
    override fun setViewModel(ViewModel: ChangeMPinViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    fun onChangeViewModelMpin(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    /**
     * Each text stays null unless its mask fires and is written only under that same mask, so an
     * unread null never reaches a view.
     */
    override fun executeBindings() {
        val executeDirtyFlags: Long
        synchronized(this) {
            executeDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        val jStringJavaLangString: String?
        val jStringJavaLangString1: String?
        if (executeDirtyFlags and 0xfL != 0L) {
            if (executeDirtyFlags and 0xdL != 0L) {
                val ViewModelMessageHeaderValueJavaLangObject = viewModel?.messageHeader
                updateLiveDataRegistration(0, ViewModelMessageHeaderValueJavaLangObject)
                jStringJavaLangString = ViewModelMessageHeaderValueJavaLangObject?.value as String?
            } else {
                jStringJavaLangString = null
            }
            if (executeDirtyFlags and 0xeL != 0L) {
                val ViewModelMPinInput = viewModel?.mPinInput
                updateLiveDataRegistration(1, ViewModelMPinInput)
                jStringJavaLangString1 = ViewModelMPinInput?.value as String?
            } else {
                jStringJavaLangString1 = null
            }
        } else {
            jStringJavaLangString1 = null
            jStringJavaLangString = null
        }
        if (executeDirtyFlags and 0x8L != 0L) {
            UiBindingHelper.setDebouncedClickListener(btnSubmitMpin, clickCallback)
            // The text watcher is attached once, on full rebinds, and calls callback on each edit.
            TextViewBindingAdapter.setTextWatcher(otpInput, null, callback)
        }
        if (executeDirtyFlags and 0xeL != 0L) {
            // The library's setText skips a text equal to the current one, so writing back the
            // value the watcher just stored does not start another edit.
            TextViewBindingAdapter.setText(otpInput, jStringJavaLangString1)
        }
        if (executeDirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(titleText, jStringJavaLangString)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Id-only views placed in slots 4 and 5 of the mapped array.
            sViewsWithIds.put(R.id.edt_setup_mpin_layout, 4)
            sViewsWithIds.put(R.id.btn_progress, 5)
        }
    }
}
