/*
 * Connects a WalletViewModel to an OTP entry screen with two action buttons, an OTP field and
 * message texts. It uses dirty bits: 0x1 for the cardWithdrawalOtp LiveData, 0x2 for the view
 * model and 0x4 for a full refresh. executeBindings reads the stored "g_loginMsisdn" preference to
 * build the "code sent to" message, copies the OTP value into the field and, only on a full
 * refresh, attaches click listeners and the OTP text watcher. Clicks return through onItemClick,
 * which passes "resend" or "otp" to the view model.
 */
package app.databinding

import android.text.BidiFormatter
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener
import qa.ooredoo.omm.ui.util.OtpEditText
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class OtpWalletBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : OtpWalletBinding(
    null,
    root,
    bindings[5] as FloatingActionButton,
    bindings[3] as FloatingActionButton,
    bindings[2] as OtpEditText,
    bindings[1] as TextView,
    bindings[4] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView
), ItemClickCallback {

    /**
     * Puts five layout ids into slots 6 to 10. Slots 8 and 9 are passed to the parent as
     * TextViews.
     */
    companion object {
        val VIEW_ID_MAP = SparseIntArray()

        init {
            VIEW_ID_MAP.put(R.id.tv_enter_otp_title, 6)
            VIEW_ID_MAP.put(R.id.til_enter_otp, 7)
            VIEW_ID_MAP.put(R.id.tv_wallet_otp_error, 8)
            VIEW_ID_MAP.put(R.id.tv_resend_timer, 9)
            VIEW_ID_MAP.put(R.id.btn_progress, 10)
        }
    }

    /**
     * Built with this binding and the number 20, and attached as the OTP field's watcher on a full
     * refresh.
     */
    val resendWatchListener: ItemClickListener =
        ItemClickListener(20, this)

    var mDirtyFlags: Long = -1

    /**
     * The second argument is the viewClickType in onItemClick. mCallback1 (1) goes to
     * secondaryButton, mCallback2 (2) to messageText and mCallback3 (3) to primaryButton.
     */
    val mCallback3 = ClickCallback(this, 3, 1)
    val mCallback1 = ClickCallback(this, 1, 1)
    val mCallback2 = ClickCallback(this, 2, 1)

    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(
            root,
            11,
            null,
            VIEW_ID_MAP
        )
    )

    /**
     * Clears the view tags, then sets the full-refresh bit so the first pass attaches listeners
     * and writes all text.
     */
    init {
        this.primaryButton.tag = null
        this.secondaryButton.tag = null
        this.otpInput.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.inputLayout.tag = null
        this.messageText.tag = null

        setRootTag(root)
        invalidateAll()
    }

    override fun onItemClick(sourceView: View, viewClickType: Int) {
        // Types 1 and 2 both send "resend" and type 3 sends "otp". With no view model, a click
        // does nothing.
        when (viewClickType) {

            1 -> {
                val vm = viewModel
                vm?.handleAction("resend")
            }

            2 -> {
                val vm = viewModel
                vm?.handleAction("resend")
            }

            3 -> {
                val vm = viewModel
                vm?.handleAction("otp")
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            // Replaces all bits with 0x4, which falls inside both the 0x7 and 0x6 masks, so every
            // value is rebuilt.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeCardWithdrawalOtp(`object` as LiveData<*>?, fieldId)
            }
            else -> false
        }
    }

    /**
     * Only fieldId 0 marks a change. It sets bit 0x1, which refreshes the OTP text but not the
     * message, because the message needs 0x2 or 0x4.
     */
    private fun onChangeCardWithdrawalOtp(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // viewModel variable id
            10 -> {
                setViewModel(value as WalletViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Sets bit 0x2, which rebuilds the message and re-reads the OTP from the new view model.
     */
    override fun setViewModel(viewModel: WalletViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }


    override fun executeBindings() {
        var localDirtyFlags = 0L
        synchronized(this) {
            localDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelotp: String? = null
        var dataBinderRoot: String? = null
        var bindingstring: String? = null

        var viewModelamountValue = false
        if ((localDirtyFlags and 0x7L) != 0L) {
            // The preference is read only on a view model change or full refresh. With a null view
            // model, bindingstring stays null.
            if ((localDirtyFlags and 0x6L) != 0L) {
                if (viewModel != null) {
                    bindingstring = viewModel.sharedPref.preferences
                        .getString("g_loginMsisdn", "")
                }
                viewModelamountValue = CommonUtils.isNotEmpty(bindingstring)
                if ((localDirtyFlags and 0x6L) != 0L) {
                    if (viewModelamountValue) {
                        // Bit 0x10 marks that a stored number is available; later in this pass it
                        // is formatted into the message.
                        localDirtyFlags = localDirtyFlags or 0x10L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x8L
                    }
                }
            }
            if (viewModel != null) {
                viewModelotp = viewModel.cardWithdrawalOtp?.value
            }
            // Re-registering local id 0 on every pass moves the listener to the current view
            // model's LiveData. A null view model passes null.
            updateLiveDataRegistration(0, viewModel?.cardWithdrawalOtp)
        }
        if ((localDirtyFlags and 0x10L) != 0L) {
            // Reached only when bit 0x10 was set just above from a string that
            // CommonUtils.isNotEmpty accepted. The grouped digits get the country_code string and
            // a space in front, and BidiFormatter wraps the result so it keeps its direction
            // inside the surrounding message.
            dataBinderRoot = CommonUtils.formatDigitsGroup(bindingstring!!)
            bindingstring =
                inputLayout.resources.getString(R.string.country_code) + " " + dataBinderRoot
            dataBinderRoot = BidiFormatter.getInstance().unicodeWrap(bindingstring)
        }
        if ((localDirtyFlags and 0x6L) != 0L) {
            // When no number is stored, an empty string goes into code_sent_to_msg_desc, so the
            // message is still shown without a number.
            bindingstring = if (viewModelamountValue) {
                dataBinderRoot
            } else {
                ""
            }
            bindingstring = String.format(
                this.inputLayout.resources.getString(R.string.code_sent_to_msg_desc),
                bindingstring
            )
        }

        // Listeners and the OTP watcher are attached only on a full refresh; later view model
        // changes reuse them.
        if ((localDirtyFlags and 0x4L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(
                this.primaryButton,
                this.mCallback3
            )
            UiBindingHelper.setDebouncedClickListener(
                this.secondaryButton,
                this.mCallback1
            )
            TextViewBindingAdapter.setTextWatcher(
                this.otpInput,
                null,
                resendWatchListener
            )
            UiBindingHelper.setDebouncedClickListener(
                this.messageText,
                this.mCallback2
            )
        }
        if ((localDirtyFlags and 0x7L) != 0L) {
            // Runs on any of the three bits, so every OTP change or view model swap rewrites the
            // field with the current value, or null if there is none.
            TextViewBindingAdapter.setText(this.otpInput, viewModelotp)
        }
        if ((localDirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.inputLayout, bindingstring)
        }
    }
}
