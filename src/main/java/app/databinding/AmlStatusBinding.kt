/*
 * Binds a dashboard layout's views to a WelcomeViewModel. It maps the inflated view tree into an
 * array, passes the tagged views to the DashboardBinding base, and sends fifteen click callbacks
 * to the view model's onClick. setViewModel, invalidateAll and LiveData change notifications each
 * OR bits into dirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits in one step and recomputes only the views whose bits are set: two texts from
 * LiveData, one tile's visibility from shared preferences, and the AML tile's visibility, icon and
 * title from a status string.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.contract.ItemClickCallback
import rg.WalletProviders
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel

/**
 * Each os index is cast in the position the base constructor's parameter list expects, not in
 * index order, so reordering these arguments would attach the wrong views to the base's
 * properties. Slots 1 to 19 come from binding tags, while slots 22 and 23 are the
 * tv_upgrade_full_wallet and tv_upgrade_desc ids from VIEW_IDS_MAP.
 */
class AmlStatusBinding private constructor(
    view: View,
    os: Array<Any?>,
) : DashboardBinding(
    null,
    view,
    os[15] as ConstraintLayout?,
    os[13] as ConstraintLayout?,
    os[4] as ConstraintLayout?,
    os[16] as ConstraintLayout?,
    os[7] as ConstraintLayout?,
    os[10] as ConstraintLayout?,
    os[12] as ConstraintLayout?,
    os[11] as ConstraintLayout?,
    os[14] as ConstraintLayout?,
    os[9] as ConstraintLayout?,
    os[17] as ConstraintLayout?,
    os[8] as ConstraintLayout?,
    os[18] as ConstraintLayout?,
    os[5] as ImageView?,
    os[6] as TextView?,
    os[19] as TextView?,
    os[2] as TextView?,
    os[1] as TextView?,
    os[23] as TextView?,
    os[22] as TextView?,
    os[3] as TextView?,
), ItemClickCallback {
    companion object {
        /**
         * The size 46 is one more than the highest slot used, 45, so adding an id at slot 46 or
         * above needs a larger count here too.
         */
        private fun bindViews(rootView: View): Array<Any?> {
            return ViewDataBinding.mapBindings(rootView, 46, null, VIEW_IDS_MAP)
        }

        /**
         * These views carry no binding expressions and are found only by resource id, each at a
         * fixed slot from 20 to 45. Every slot must be unique, or two views would overwrite each
         * other in the array.
         */
        @JvmField
        val VIEW_IDS_MAP =
            SparseIntArray().apply {
                put(R.id.ll_header, 20)
                put(R.id.iv_profile, 21)
                put(R.id.tv_upgrade_full_wallet, 22)
                put(R.id.tv_upgrade_desc, 23)
                put(R.id.iv_qr, 24)
                put(R.id.tv_qr, 25)
                put(R.id.iv_transaction_limit, 26)
                put(R.id.tv_transaction_limit, 27)
                put(R.id.iv_sub_wallet, 28)
                put(R.id.tv_valtetec, 29)
                put(R.id.iv_recurr_payments, 30)
                put(R.id.tv_recurr_payments, 31)
                put(R.id.iv_sp_details, 32)
                put(R.id.tv_sp_details, 33)
                put(R.id.iv_settings, 34)
                put(R.id.tv_settings, 35)
                put(R.id.iv_invite_friends, 36)
                put(R.id.tv_invite_friends, 37)
                put(R.id.iv_store_locator, 38)
                put(R.id.tv_store_locator, 39)
                put(R.id.iv_hands, 40)
                put(R.id.tv_hands, 41)
                put(R.id.iv_privacypolice, 42)
                put(R.id.tv_privacypolice, 43)
                put(R.id.iv_terms_and_conditions, 44)
                put(R.id.tv_terms_and_conditions, 45)
            }
    }

    // Bits 0x1-0x4 track the observed LiveData fields, 0x10 the view model and 0x20 a full rebind.
    @JvmField
    var dirtyFlags = -1L

    /**
     * Each callback passes its second argument back to onItemClick as the index. The ids 1 to 15
     * are each attached once in executeBindings, to tiles in an order that differs from the field
     * order, for example tileLayout3 reports 2.
     */
    @JvmField
    val clickCallback1 = ClickCallback(this, 1, 1)

    @JvmField
    val clickCallback13 = ClickCallback(this, 13, 1)

    @JvmField
    val clickCallback9 = ClickCallback(this, 9, 1)

    @JvmField
    val clickCallback5 = ClickCallback(this, 5, 1)

    @JvmField
    val clickCallback14 = ClickCallback(this, 14, 1)

    @JvmField
    val clickCallback2 = ClickCallback(this, 2, 1)

    @JvmField
    val clickCallback10 = ClickCallback(this, 10, 1)

    @JvmField
    val clickCallback6 = ClickCallback(this, 6, 1)

    @JvmField
    val clickCallback3 = ClickCallback(this, 3, 1)

    @JvmField
    val clickCallback15 = ClickCallback(this, 15, 1)

    @JvmField
    val clickCallback11 = ClickCallback(this, 11, 1)

    @JvmField
    val clickCallback7 = ClickCallback(this, 7, 1)

    @JvmField
    val clickCallback4 = ClickCallback(this, 4, 1)

    @JvmField
    val clickCallback12 = ClickCallback(this, 12, 1)

    @JvmField
    val clickCallback8 = ClickCallback(this, 8, 1)

    /**
     * The array is built before the private constructor runs, so both the base constructor
     * arguments and the init block can read the same mapped views.
     */
    public constructor(root: View) : this(root, bindViews(root))

    init {
        // These slot 20 to 45 views are cast but never stored, so the casts only fail with
        // ClassCastException if the layout puts a view of another type at that id.
        val ivHands = os[40] as ImageView?
        val ivInviteFriends = os[36] as ImageView?
        val ivPrivacyPolice = os[42] as ImageView?
        val ivProfile = os[21] as ImageView?
        val ivQr = os[24] as ImageView?
        val ivRecurrPayments = os[30] as ImageView?
        val ivSettings = os[34] as ImageView?
        val ivSpDetails = os[32] as ImageView?
        val ivStoreLocator = os[38] as ImageView?
        val ivValteTec = os[28] as ImageView?
        val ivTermsAndConditions = os[44] as ImageView?
        val ivTransactionLimit = os[26] as ImageView?
        val llHeader = os[20] as LinearLayout?
        val tvHands = os[41] as TextView?
        val tvInviteFriends = os[37] as TextView?
        val tvPrivacypolice = os[43] as TextView?
        val tvQr = os[25] as TextView?
        val tvRecurrPayments = os[31] as TextView?
        val tvSettings = os[35] as TextView?
        val tvSpDetails = os[33] as TextView?
        val tvStoreLocator = os[39] as TextView?
        val tvValtetec = os[29] as TextView?
        val tvTermsAndConditions = os[45] as TextView?
        val tvTransactionLimit = os[27] as TextView?
        tileLayout1.tag = null
        // The binding tags are needed only while mapBindings builds the array, so every bound
        // view's tag is reset to null once the mapping is done.
        tileLayout2.tag = null
        tileLayout3.tag = null
        tileLayout4.tag = null
        tileLayout5.tag = null
        tileLayout6.tag = null
        tileLayout7.tag = null
        tileLayout8.tag = null
        tileLayout9.tag = null
        tileLayout10.tag = null
        tileLayout11.tag = null
        tileLayout12.tag = null
        tileLayout13.tag = null
        iconImage.tag = null
        (os[0] as ConstraintLayout).tag = null
        titleText.tag = null
        subtitleText.tag = null
        this.amountText.tag = null
        this.dateText.tag = null
        this.footerText.tag = null
        // Linking the root view to this binding lets the binding be looked up from that view
        // later, and the invalidateAll that follows schedules the first full executeBindings.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Every index from 1 to 15 calls the same onClick with the clicked view, so the view model has
     * to tell the tiles apart by view. A null view model drops the click, and any other index is
     * ignored.
     */
    override fun onItemClick(
        view: View,
        index: Int,
    ) {
        val viewModel = this.viewModel
        when (index) {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> viewModel?.onClick(view)
        }
    }

    /**
     * Until the first executeBindings pass this is true, because dirtyFlags starts at -1 (all bits
     * set) and invalidateAll then sets it to 0x20.
     */
    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    /**
     * Assigning 0x20 instead of ORing is enough, because every mask in executeBindings (0x37,
     * 0x31, 0x32, 0x30, 0x34, 0x20) includes that bit, so a full pass recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for initialsLiveData, 1 for
     * displayNameLiveData and 2 for placeholderLiveData. Only fieldId 0, a whole-value change,
     * marks a bit and returns true.
     */
    override fun onFieldChange(
        variable: Any?,
        localFieldId: Int,
        fieldId: Int,
    ): Boolean =
        when (localFieldId) {
            0 -> {
                variable as LiveData<*>?
                onChangeFieldZero(fieldId)
            }
            1 -> {
                variable as LiveData<*>?
                onChangeFieldOne(fieldId)
            }
            2 -> {
                variable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }

    fun onChangeFieldZero(value: Int): Boolean {
        if (value == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeFieldOne(value: Int): Boolean {
        if (value == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Returns true for ids 1 and 10 and false for any other id. For id 1, a value that isn't a
     * WalletProviders throws ClassCastException even though the value is dropped.
     */
    override fun setVariable(
        variableId: Int,
        variable: Any?,
    ): Boolean {
        var variableSet = true
        if (1 == variableId) {
            // The model variable is accepted but not bound by this layout.
            variable as WalletProviders?
        } else if (10 == variableId) {
            setViewModel(variable as WelcomeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 is part of every section mask except the click-listener one, so a new view model
     * refreshes texts, visibilities and LiveData registrations but does not reattach listeners.
     */
    override fun setViewModel(viewModel: WelcomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * The flags are copied and cleared inside the lock, so changes that arrive during this pass
     * set fresh bits and schedule another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var dateTextValue: String? = null
        var amountTextValue: String? = null
        var valtetecVisibility = 0
        var amlStatus: String? = null
        var amlStatusIsEmpty = false
        // 0x37 is the union of the three LiveData bits, the view model bit and the full-rebind
        // bit, so this block is skipped only when no source changed.
        if ((dirtyFlags and 0x37L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                // Registering again on every pass moves observation to the current view model's
                // LiveData. A null view model registers null for the slot, and the text then
                // becomes null.
                val initialsLiveData = viewModel?.initialsLiveData
                updateLiveDataRegistration(0, initialsLiveData)
                dateTextValue = initialsLiveData?.value as String?
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val displayNameLiveData = viewModel?.displayNameLiveData
                updateLiveDataRegistration(1, displayNameLiveData)
                amountTextValue = displayNameLiveData?.value as String?
            }
            // This tile depends on no LiveData, only on bits 0x10 and 0x20, so a preference change
            // alone doesn't update it until setViewModel or invalidateAll runs.
            val valtetecFlags = dirtyFlags and 0x30L
            if (valtetecFlags != 0L) {
                var showValtetec = false
                if (viewModel != null) {
                    // A missing typeId returns the empty default rather than null, and the empty
                    // string matches none of the four listed codes, so the tile stays hidden.
                    val typeId = viewModel.sharedPref.preferences.getString("typeId", "") ?: "0"
                    val isValtetecExist = viewModel.sharedPref.preferences.getString("isValtetecExist", "")
                    // All four must hold. For example, nonOoredooNumber false, typeId "51", idType
                    // "2" and isValtetecExist "true" shows the tile. Changing any one of them
                    // hides it.
                    showValtetec =
                        !viewModel.sharedPref.preferences.getBoolean("nonOoredooNumber", false) &&
                        typeId in arrayOf("50", "51", "52", "53") &&
                        viewModel.sharedPref.preferences.getString("idType", "") == "2" &&
                        isValtetecExist == "true"
                }
                // The 0x40 and 0x80 bits go only into the local copy and are not read later in
                // this method.
                if (valtetecFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showValtetec) 0x80L else 0x40L)
                }
                valtetecVisibility = if (showValtetec) View.VISIBLE else View.GONE
            }
            // A null status gives amlStatusIsEmpty false, which sets 0x100 below, while an empty
            // string sets 0x200.
            val amlStatusFlags = dirtyFlags and 0x34L
            if (amlStatusFlags != 0L) {
                val placeholderLiveData = viewModel?.placeholderLiveData
                updateLiveDataRegistration(2, placeholderLiveData)
                amlStatus = placeholderLiveData?.value as String?
                amlStatusIsEmpty = amlStatus?.isEmpty() ?: false
                if (amlStatusFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (amlStatusIsEmpty) 0x200L else 0x100L)
                }
            }
        }
        // The AML tile is hidden once the status is empty or completed.
        var hideAmlTile = (dirtyFlags and 0x100L) != 0L && amlStatus == "COMPLETED"
        // Traced cases: "COMPLETED" sets 0x100 and matches, so the tile is hidden. "" sets 0x200,
        // and the amlStatusIsEmpty branch below hides it. null sets 0x100 but doesn't equal
        // "COMPLETED", so the tile stays visible. "INFO_REQ" stays visible. When bit 0x34 is
        // clear, none of this is applied.
        val amlTileFlags = dirtyFlags and 0x34L
        var amlTileVisibility = 0
        if (amlTileFlags != 0L) {
            if (amlStatusIsEmpty) {
                hideAmlTile = true
            }
            if (amlTileFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideAmlTile) 0x800L else 0x400L)
            }
            amlTileVisibility = if (hideAmlTile) View.GONE else View.VISIBLE
        }
        // Listeners are attached only on a full rebind (0x20). Each tile keeps its callback for
        // the life of the binding, and a view model swap is picked up through onItemClick reading
        // this.viewModel.
        if ((dirtyFlags and 0x20L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(tileLayout1, clickCallback11)
            UiBindingHelper.setDebouncedClickListener(tileLayout2, clickCallback9)
            UiBindingHelper.setDebouncedClickListener(tileLayout3, clickCallback2)
            UiBindingHelper.setDebouncedClickListener(tileLayout4, clickCallback12)
            UiBindingHelper.setDebouncedClickListener(tileLayout5, clickCallback3)
            UiBindingHelper.setDebouncedClickListener(tileLayout6, clickCallback6)
            UiBindingHelper.setDebouncedClickListener(tileLayout7, clickCallback8)
            UiBindingHelper.setDebouncedClickListener(tileLayout8, clickCallback7)
            UiBindingHelper.setDebouncedClickListener(tileLayout9, clickCallback10)
            UiBindingHelper.setDebouncedClickListener(tileLayout10, clickCallback5)
            UiBindingHelper.setDebouncedClickListener(tileLayout11, clickCallback13)
            UiBindingHelper.setDebouncedClickListener(tileLayout12, clickCallback4)
            UiBindingHelper.setDebouncedClickListener(tileLayout13, clickCallback14)
            UiBindingHelper.setDebouncedClickListener(subtitleText, clickCallback15)
            UiBindingHelper.setDebouncedClickListener(footerText, clickCallback1)
        }
        // The icon and title change only for INFO_REQ, PENDING_AML and INFO_REJECTED. Any other
        // status, including empty or null, leaves both as they were last set, while the tile's
        // visibility is still updated.
        if ((dirtyFlags and 0x34L) != 0L) {
            tileLayout3.visibility = amlTileVisibility
            val imageView = iconImage
            val status = amlStatus ?: ""
            if (status.length > 0) {
                when (status) {
                    "INFO_REQ" -> imageView.setImageResource(R.drawable.ic_alert)
                    "PENDING_AML" -> imageView.setImageResource(R.drawable.ic_tick_green)
                    "INFO_REJECTED" -> imageView.setImageResource(R.drawable.ic_alert)
                }
            }
            val titleText = titleText
            val context = titleText.context
            if (status.length > 0) {
                when (status) {
                    "INFO_REQ" -> {
                        titleText.text = context.getString(R.string.aml_required_text)
                        // Passing a null theme resolves the color from resources alone, without
                        // any theme attributes.
                        titleText.setTextColor(context.resources.getColor(R.color.red, null))
                    }
                    "PENDING_AML" -> {
                        titleText.text = context.getString(R.string.aml_submitted_text)
                        titleText.setTextColor(context.resources.getColor(R.color.fern_green, null))
                    }
                    "INFO_REJECTED" -> {
                        titleText.text = context.getString(R.string.aml_rejected_text)
                        titleText.setTextColor(context.resources.getColor(R.color.red, null))
                    }
                }
            }
        }
        // Only tileLayout10 gets the preference-derived visibility. Its debounced listener is set
        // in the full-rebind block either way.
        if ((dirtyFlags and 0x30L) != 0L) {
            tileLayout10.visibility = valtetecVisibility
        }
        // amountText shows the value of displayNameLiveData, and it is refreshed only when bit
        // 0x2, 0x10 or 0x20 is set.
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amountTextValue)
        }
        // dateText shows the value of initialsLiveData, and it is refreshed only when bit 0x1,
        // 0x10 or 0x20 is set.
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateTextValue)
        }
    }
}
