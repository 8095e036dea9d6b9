/*
 * Binds an eKYC result screen to EkycFormViewModel: an icon, a status title, a description, a
 * hint, a migration note and an action button are filled from the EkycUiData held in the view
 * model's ekycUiLiveData. setViewModel raises dirty bit 2 and asks for a rebind. executeBindings
 * then snapshots and clears the dirty bits, registers that LiveData as local field 0 and renders
 * its current value. Each later emission reaches onFieldChange, which raises bit 1 and leads to
 * another pass. Every read and write of dirtyFlags happens under the binding's own lock, so a bit
 * set while a pass is running is kept for the next one.
 */
package app.databinding


import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import qa.ooredoo.omm.ui.ekyc.EkycUiData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

/**
 * Receives the views already placed in slots by mapBindings: slot 0 is the root ConstraintLayout
 * and slots 1 to 6 are the views exposed below.
 */
class EkycStatusBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(view, 1, null) {
    /**
     * In the shown code this is written only through setViewModel, which also raises the dirty bit
     * and requests a rebind; assigning the field directly does neither.
     */
    @JvmField
    var viewModel: EkycFormViewModel? = null

    val migrationTextView: TextView = bindings[6] as TextView
    val actionButton: MaterialButton = bindings[5] as MaterialButton
    val statusIcon: ImageView = bindings[1] as ImageView
    val statusTextView: TextView = bindings[2] as TextView
    val descriptionTextView: TextView = bindings[3] as TextView
    val hintTextView: TextView = bindings[4] as TextView

    // Bit flags: 1 = ui data changed, 2 = view model changed, 4 = full rebind
    var dirtyFlags: Long = -1

    /**
     * Requests 7 slots, which matches indices 0 through 6 used by the casts in the primary
     * constructor.
     */
    constructor(rootView: View) : this(view = rootView, bindings = mapBindings(rootView, 7, null, null))

    /**
     * Clears the binding markers from the mapped views, links the root view back to this binding,
     * and schedules the first full pass with bit 4.
     */
    init {
        migrationTextView.tag = null
        actionButton.tag = null
        statusIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        statusTextView.tag = null
        descriptionTextView.tag = null
        hintTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is set, including the initial -1 before the first
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Replaces the flags with 4 rather than OR-ing it in; 4 still falls inside the 7 mask that
     * executeBindings tests, so every view is recomputed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only local field 0, the ekycUiLiveData registered in executeBindings, is tracked; any other
     * local id is reported as not handled.
     */
    override fun onFieldChange(any: Any?, localFieldId: Int,
        fieldId: Int,
    ): Boolean =
        when (localFieldId) {
            0 -> updateRegistrationForField0(any as LiveData<*>?, fieldId)
            else -> false
        }

    /**
     * Only field id 0 counts as a change: it raises bit 1 and returns true so the binding runs
     * again, while any other field id returns false and leaves the flags untouched.
     */
    private fun updateRegistrationForField0(
        editModelLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }

    /**
     * Only variable id 10 is accepted and forwarded to setViewModel; a value of another type under
     * that id fails the cast.
     */
    override fun setVariable(
        variableId: Int,
        value: Any?,
    ): Boolean {
        if (10 == variableId) {
            setViewModel(value as EkycFormViewModel?)
            return true
        }
        return false
    }

    /**
     * The field is set before bit 2 is raised, so the pass triggered by requestRebind reads the
     * new model. A null model is allowed and leads to a pass with no LiveData.
     */
    fun setViewModel(viewModel: EkycFormViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun executeBindings() {
        val migrationVisible: Boolean
        var dirtyFlagsLocal: Long
        val isSuccessful: Boolean
        val actionVisibility: Int
        var statusDrawable: Drawable? = null
        var uiData: EkycUiData? = null

        // Snapshot and clear in one locked step; changes arriving after this point mark the flags
        // again and are handled by the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val ekycFormViewModel = this.viewModel

        // The mask 7 covers bits 1, 2 and 4, so a LiveData emission, a new view model and a full
        // rebind all lead to the same complete recomputation.
        val dirty1 = dirtyFlagsLocal and 7L
        if (dirty1 != 0L) {
            // Registering the LiveData as local field 0 routes its later emissions to
            // onFieldChange; with a null view model both the LiveData and uiData are null.
            val ekycUiDataLiveData = ekycFormViewModel?.ekycUiLiveData
            updateLiveDataRegistration(0, ekycUiDataLiveData)
            uiData = ekycUiDataLiveData?.getValue() as EkycUiData?
            isSuccessful = uiData?.isSuccess == true
            if (dirty1 != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (isSuccessful) 16L else 8L)
            }
            // The icon is resolved from statusIcon's own context; for example, isSuccess true
            // gives ic_done and anything else gives ic_rejected.
            statusDrawable = UiBindingHelper.getDrawableCompat(
                statusIcon.context,
                if (isSuccessful) R.drawable.ic_done else R.drawable.ic_rejected
            )
        }

        if ((dirtyFlagsLocal and 7L) != 0L) {
            // Until the view model has posted an EkycUiData, only the rejected icon is shown.
            val uiDataLocal: EkycUiData = uiData ?: run {
                statusIcon.setImageDrawable(statusDrawable)
                // The return ends the pass, so the text views, migration note and action button
                // keep whatever they showed before.
                return
            }
            val flowType = uiDataLocal.flowType
            // Example: a success with flow INACTIVE and isPinRequired false shows the migration
            // note and, by the next line, hides the button; the same case with isPinRequired true
            // hides the note and shows the button. MIGRATE and PASSPORT_TO_QID show only the note,
            // REGISTRATION and RESET_MPIN only the button, and a failure hides both.
            migrationVisible = uiDataLocal.isSuccess && (flowType == EkycFlowType.MIGRATE || flowType == EkycFlowType.PASSPORT_TO_QID || (uiDataLocal.isPinRequired.not() && (flowType == EkycFlowType.INACTIVE || flowType == EkycFlowType.SUSPENDED)))
            actionVisibility = if (uiDataLocal.isSuccess && (flowType == EkycFlowType.REGISTRATION || flowType == EkycFlowType.RESET_MPIN || (uiDataLocal.isPinRequired && (flowType == EkycFlowType.INACTIVE || flowType == EkycFlowType.SUSPENDED)))) View.VISIBLE else View.GONE
            migrationTextView.visibility = if (migrationVisible) View.VISIBLE else View.GONE
            actionButton.visibility = actionVisibility
            statusIcon.setImageDrawable(statusDrawable)
            statusTextView.text =
                if (uiDataLocal.isSuccess) {
                    // Flows outside the listed cases get an empty title.
                    when(flowType) {
                        EkycFlowType.REGISTRATION-> statusTextView.context.getString(R.string.txt_registration_successful)
                        EkycFlowType.MIGRATE -> statusTextView.context.getString(R.string.txt_wallet_migration_completed)
                        EkycFlowType.INACTIVE, EkycFlowType.SUSPENDED -> {
                            // isActivationOnly is checked first, so an activation-only result gets
                            // the activation text whatever the walletType. Otherwise a walletType
                            // equal to "Basic Wallet" selects the basic-to-full text, and any
                            // other value, including null, selects the full-wallet text.
                            if (uiDataLocal.isActivationOnly) {
                                statusTextView.context.getString(R.string.txt_wallet_activation_success)
                            } else if (uiDataLocal.walletType == "Basic Wallet") {
                                statusTextView.context.getString(R.string.txt_wallet_migration_activation_success_bw_to_fw)
                            } else {
                                statusTextView.context.getString(R.string.txt_wallet_migration_activation_success_fw)
                            }
                        }
                        EkycFlowType.RESET_MPIN -> {
                            // A RESET_MPIN success that also reports isMigrated shows the
                            // migration-completed title instead of the reset text.
                            if(uiDataLocal.isMigrated) statusTextView.context.getString(R.string.txt_wallet_migration_completed) else statusTextView.context.getString(R.string.txt_reset_mpin_success)
                        }
                        EkycFlowType.PASSPORT_TO_QID -> statusTextView.context.getString(R.string.txt_passport_to_qid_migration_success)
                        else -> ""
                    }

                } else {
                    when(flowType) {
                        EkycFlowType.REGISTRATION -> statusTextView.context.getString(R.string.txt_registration_failed)
                        EkycFlowType.MIGRATE -> statusTextView.context.getString(R.string.txt_wallet_migration_failed)
                        // A PASSPORT_TO_QID failure reuses the wallet-migration-failed title.
                        EkycFlowType.PASSPORT_TO_QID -> statusTextView.context.getString(R.string.txt_wallet_migration_failed)
                        EkycFlowType.RESET_MPIN -> statusTextView.context.getString(R.string.txt_wallet_reset_mpin_failed)
                        EkycFlowType.INACTIVE, EkycFlowType.SUSPENDED -> statusTextView.context.getString(R.string.txt_wallet_activation_failed)
                        else -> ""
                    }
                }
            descriptionTextView.text =
                if (uiDataLocal.isSuccess) {
                    when(flowType) {
                        EkycFlowType.RESET_MPIN,EkycFlowType.MIGRATE -> descriptionTextView.context.getString(R.string.txt_wallet_migration_completed_desc)
                        // After success the migration description appears for RESET_MPIN and
                        // MIGRATE, and for INACTIVE, SUSPENDED and PASSPORT_TO_QID only when
                        // walletType is "Basic Wallet"; REGISTRATION gets an empty description.
                        EkycFlowType.INACTIVE, EkycFlowType.SUSPENDED, EkycFlowType.PASSPORT_TO_QID -> if(uiDataLocal.walletType == "Basic Wallet") descriptionTextView.context.getString(R.string.txt_wallet_migration_completed_desc) else ""
                        else -> ""
                    }
                } else {
                    when(flowType) {
                        // Every listed flow shares the same failure description.
                        EkycFlowType.SUSPENDED, EkycFlowType.REGISTRATION, EkycFlowType.MIGRATE, EkycFlowType.RESET_MPIN, EkycFlowType.INACTIVE, EkycFlowType.PASSPORT_TO_QID -> descriptionTextView.context.getString(R.string.txt_visit_nearest_ooredoo_shop)
                        else -> ""
                    }
                }
            // A hint appears only after success. It shows the m-PIN setup text for RESET_MPIN and
            // REGISTRATION, and the reset-PIN text for INACTIVE or SUSPENDED when isPinRequired is
            // true. These are the same cases in which the action button is visible.
            val hintText =
                when (uiDataLocal.isSuccess) {
                    true -> {
                        when(flowType) {
                            EkycFlowType.RESET_MPIN, EkycFlowType.REGISTRATION -> hintTextView.context.getString(R.string.txt_setup_m_pin)
                            EkycFlowType.INACTIVE, EkycFlowType.SUSPENDED -> {
                                if(uiDataLocal.isPinRequired) {
                                    hintTextView.context.getString(R.string.txt_proceed_to_reset_pin)
                                } else {
                                    ""
                                }
                            }
                            else -> ""
                        }
                    }
                    false -> ""

                }
            // The hint is cleared when there is nothing to show
            hintTextView.text = hintText
        }
    }
}
