/*
 * Binds a settings screen to SettingsViewModel, adding data-binding behaviour on top of the views
 * that SettingsBinding holds. A boolean LiveData, toggleState, controls whether a toggleable row,
 * the fingerprint switch and a label are shown. It is registered as local field 0 during
 * executeBindings, and its emissions come back through onFieldChange as dirty bit 1. The version
 * text and the click listeners of four option rows are applied only on a full pass (bit 4), which
 * the second init block requests after the listeners exist. Clicks on those rows arrive at
 * onItemClick and are forwarded to the view model's biometricState.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.more.settings.SettingsViewModel

/**
 * Views are picked from the mapped slots by index and handed to SettingsBinding; slots 13, 22 and
 * 24 are among those filled through viewIdIndexMap.
 */
class SettingsFragmentBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : SettingsBinding(
    null,
    rootView,
    bindings[5] as ConstraintLayout,
    bindings[22] as SwitchMaterial,
    bindings[7] as SwitchMaterial,
    bindings[24] as SwitchMaterial,
    bindings[13] as Toolbar,
    bindings[8] as TextView,
    bindings[3] as TextView,
    bindings[1] as TextView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[6] as TextView,
),ItemClickCallback {

    // Bit flags: 1 = toggle state changed, 2 = view model changed, 4 = full rebind
    var dirtyFlags: Long = -1L

    /**
     * Requests 25 slots; viewIdIndexMap places the views it finds by id into slots 9 to 24.
     */
    constructor(root: View) : this(
        root,
        mapBindings(
            root,
            25,
            null,
            viewIdIndexMap
        )
    )

    /**
     * Clears the binding markers of the bound views and ties the root view to this binding; the
     * first rebind is requested only in the later init block, after the listener fields below are
     * initialized.
     */
    init {
        toggleableLayout.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        swFingerPrint.tag = null
        versionTextView.tag = null
        optionTextView3.tag = null
        optionTextView1.tag = null
        optionTextView4.tag = null
        optionTextView2.tag = null
        toggleableTextView.tag = null
        setRootTag(rootView)
    }

    companion object {
        /**
         * Each entry maps a layout view id to its slot index.
         */
        val viewIdIndexMap = SparseIntArray().apply {
            put(R.id.appBarLayout, 9)
            put(R.id.collapsingToolbar, 10)
            put(R.id.collapsing_layout, 11)
            put(R.id.tv_title, 12)
            put(R.id.toolbar, 13)
            put(R.id.iv_arrow1, 14)
            put(R.id.iv_arrow2, 15)
            put(R.id.tv_login_label, 16)
            put(R.id.tv_face_recognition, 17)
            put(R.id.sw_face_recog, 18)
            put(R.id.cv_notifications_label, 19)
            put(R.id.tv_notifications_label, 20)
            put(R.id.tv_exchange_rate, 21)
            put(R.id.sw_de_rate, 22)
            put(R.id.tv_offers_n_promotions, 23)
            put(R.id.sw_of_n_prom, 24)
        }
    }

    // Click callbacks for the option rows, keyed by callback id
    val optionListener4 = ClickCallback(this, 4, 1)
    val optionListener2 = ClickCallback(this, 2, 1)
    val optionListener3 = ClickCallback(this, 3, 1)
    val optionListener1 = ClickCallback(this, 1, 1)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this call comes after
     * optionListener1 to 4 are assigned and no pass sees them null.
     */
    init {
        invalidateAll()
    }

    /**
     * Option ids 1 to 4 are handled alike: the clicked view is passed to biometricState.setValue.
     * With no view model, or with any other id, nothing happens.
     */
    override fun onItemClick(sourceView: View, optionId: Int) {
        if (optionId in 1..4) {
            viewModel?.biometricState?.setValue(sourceView)
        }
    }

    /**
     * True while any bit is set, including the initial -1L.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only local field 0, the toggleState LiveData registered in executeBindings, is observed.
     */
    override fun onFieldChange(any: Any?, localFieldId: Int, fieldId: Int): Boolean =
        when (localFieldId) {
            0 -> updateRegistrationForField0(any as LiveData<*>?, fieldId)
            else -> false
        }

    /**
     * Raises bit 1 for field id 0 only and returns true, so a new toggleState value leads to
     * another pass; other field ids are ignored.
     */
    private fun updateRegistrationForField0(editModelLiveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }

    /**
     * Only variable id 10 is accepted and forwarded to setViewModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            setViewModel(value as SettingsViewModel?)
            return true
        }
        return false
    }

    /**
     * Stores the model before raising bit 2, so the requested pass reads it;
     * notifyPropertyChanged(10) informs observers of the binding.
     */
    override fun setViewModel(viewModel: SettingsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun executeBindings() {
        val viewVisibility: Int
        val liveDataValue: Boolean
        var dirtyFlagsSnapshot: Long
        // Snapshot and clear under the lock, so a change made after this point is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlagsSnapshot = dirtyFlags
            dirtyFlags = 0

        }
        val model = viewModel
        val editMode = dirtyFlagsSnapshot and 7L
        if (editMode != 0L) {
            val toggleState = model?.toggleState
            updateLiveDataRegistration(
                0,
                toggleState
            )
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // toggleState hides the three views, while true makes them VISIBLE.
            liveDataValue = safeUnbox(toggleState?.getValue())
            if (editMode != 0L) {
                dirtyFlagsSnapshot = dirtyFlagsSnapshot or (if (liveDataValue) 16L else 8L)
            }
            viewVisibility = if (liveDataValue) { View.VISIBLE } else { View.GONE }

        } else {
            viewVisibility = 0
        }
        if ((dirtyFlagsSnapshot and 7L) != 0L) {
            // The three views always share one visibility value.
            toggleableLayout.visibility = viewVisibility
            swFingerPrint.visibility = viewVisibility
            toggleableTextView.visibility = viewVisibility

        }
        // Runs only when bit 4 is set, which invalidateAll provides; setViewModel and toggleState
        // changes do not redo the version text or the listeners.
        if ((dirtyFlagsSnapshot and 4L) != 0L) {
            var textToSet: String? = "Ver 3.3.01"
            val tv_version = versionTextView
            if (textToSet == "Ver 3.3.01") {
                val context = tv_version.context
                val formattedVersion = context.getString(R.string.txt_app_version)
                // Example: if txt_app_version resolves to "Version", the label reads "Version"
                // followed by a space, a line break and 3.3.01.
                textToSet = formattedVersion + " \n3.3.01"
            }
            // 8 is View.GONE and 0 is View.VISIBLE; the label is shown only when the text built
            // above is non-empty.
            var versionVisibility = 8
            if (textToSet?.isNotEmpty() == true) {
                tv_version.text = textToSet
                versionVisibility = 0
            }
            tv_version.visibility = versionVisibility
            // Each option row gets its own listener field, and the same objects are reused on
            // every pass, so installing them on full passes only is enough.
            UiBindingHelper.setDebouncedClickListener(optionTextView3, optionListener3)
            UiBindingHelper.setDebouncedClickListener(optionTextView1, optionListener1)
            UiBindingHelper.setDebouncedClickListener(optionTextView4, optionListener4)
            UiBindingHelper.setDebouncedClickListener(optionTextView2, optionListener2)

        }
    }

}
