/*
 * Binds a Karwa QR payment's state to a status card: an icon, a badge, a formatted payment date, a
 * message, a description and the visibility of a container. The caller passes a KarwaQRViewModel
 * to setViewModel or setVariable, which marks the dirty flags and asks for a rebind.
 * executeBindings then takes and clears those flags under the object lock and recomputes every
 * view from the model's paymentState. The status string decides every visibility, and its tests
 * are case-sensitive, so "COMPLETED" and "Completed", and "FAILED" and "Failed", are checked
 * separately.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import karwa.KarwaQRState
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import app.util.DateFormatType
import com.bumptech.glide.UiBindingHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class KarwaQrCardBinding(
    bindingComponent: Any?,
    root: View,
    ivStatus: ImageView,
    karwaQrCardRecyclerView: RecyclerView,
    llKarwaQrCard: LinearLayout,
    mainContent: ScrollView,
    tvPaymentDate: TextView,
    tvStatusTitle: TextView,
    tvStatusMessage: TextView,
    tvStatusDescription: TextView
) : KarwaScanPayBinding2(
    bindingComponent, root, ivStatus, karwaQrCardRecyclerView, llKarwaQrCard, mainContent,
    tvPaymentDate, tvStatusTitle, tvStatusMessage, tvStatusDescription
) {

    // The status views under their layout ids (the base holds them by position).
    private val ivStatus: ImageView get() = imageView
    private val tvPaymentDate: TextView get() = textOne
    private val tvStatusTitle: TextView get() = textTwo
    private val tvStatusMessage: TextView get() = textThree
    private val tvStatusDescription: TextView get() = textFour

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    var mDirtyFlags: Long = 0L

    /**
     * Reads the flags under the same lock that setViewModel, invalidateAll and executeBindings
     * use. The flags start at 0, so nothing is pending until one of those calls sets a bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Replaces the flags with only the full-rebind bit. executeBindings treats 0x2 the same as
     * 0x1, so every view is rewritten from the current model.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so only setViewModel and invalidateAll start a rebind.
     */
    override fun onFieldChange(`object`: Any?, localFieldId: Int,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * Only variable id 10 is accepted, and any other id returns false. A non-null value that is
     * not a KarwaQRViewModel fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setViewModel(variable as KarwaQRViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The model is stored before bit 0x1 is set, so the requested rebind reads the new model. A
     * null model binds as if paymentState were null.
     */
    override fun setViewModel(viewModel: KarwaQRViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * The flags are copied and cleared in one locked step, so a change that arrives during binding
     * leaves fresh bits for the next pass. Bits above 0x3 are added only inside this pass, to
     * record which branch each status test took.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val stateDirtyFlags = dirtyFlags and 0x3L
        var paymentState: KarwaQRState? = null
        var status: String? = null
        val isCompleted: Boolean
        val isFailed: Boolean
        val paymentDate: String?
        if (stateDirtyFlags != 0L) {
            paymentState = viewModel?.paymentState
            val timestamp: Long
            if (paymentState != null) {
                timestamp = paymentState.timestamp
                status = paymentState.status
            } else {
                // With no paymentState the timestamp is 0, its text "0" still goes to the date
                // formatter, and status stays null.
                timestamp = 0L
            }
            val timestampText = timestamp.toString()
            isCompleted = status == "COMPLETED"
            isFailed = status == "Failed"
            if (stateDirtyFlags != 0L) {
                // 0x4 marks a status that is not "COMPLETED", and 0x400 one that is not "Failed".
                // The blocks below use these bits to decide whether to test the other spellings.
                dirtyFlags = dirtyFlags or (if (isCompleted) 0x8L else 0x4L)
            }
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or (if (isFailed) 0x800L else 0x400L)
            }
            paymentDate = CommonUtils.formatMillis(timestampText, DateFormatType.LANG_DATE_LONG_YEAR_TIME)
        } else {
            status = null
            paymentDate = null
            isCompleted = false
            isFailed = false
        }
        var availableVisibility = View.GONE
        var containerVisibility: Int
        val isCompletedTitleCase: Boolean
        // Trace for "FAILED": isFailed is false, so 0x400 is set, isFailedUpper is true and the
        // container becomes GONE.
        if (dirtyFlags and 0x404L != 0L) {
            if (viewModel != null) {
                paymentState = viewModel.paymentState
            }
            if (paymentState != null) {
                status = paymentState.status
            }
            val failedDirtyFlags = dirtyFlags and 0x400L
            if (failedDirtyFlags != 0L) {
                val isFailedUpper = status == "FAILED"
                if (failedDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isFailedUpper) 0x200L else 0x100L)
                }
                containerVisibility = if (isFailedUpper) View.GONE else View.VISIBLE
            } else {
                containerVisibility = View.VISIBLE
            }
            val notCompletedDirtyFlags = dirtyFlags and 0x4L
            if (notCompletedDirtyFlags != 0L) {
                isCompletedTitleCase = status == "Completed"
                if (notCompletedDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isCompletedTitleCase) 0x80L else 0x40L)
                }
            } else {
                isCompletedTitleCase = false
            }
        } else {
            containerVisibility = View.VISIBLE
            isCompletedTitleCase = false
        }
        // Trace for "Failed": 0x800 is set instead of 0x400, so the block above leaves VISIBLE and
        // this line turns it GONE.
        if (dirtyFlags and 0x3L != 0L) {
            if (isFailed) {
                containerVisibility = View.GONE
            }
        } else {
            containerVisibility = View.VISIBLE
        }
        val availableDirtyFlags = dirtyFlags and 0x40L
        if (availableDirtyFlags != 0L) {
            // Reached only when the status is neither "COMPLETED" nor "Completed". Here
            // "AVAILABLE" makes the value VISIBLE, and anything else, including null, becomes
            // GONE.
            val isAvailable = status == "AVAILABLE"
            if (availableDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isAvailable) 0x20L else 0x10L)
            }
            if (isAvailable) {
                availableVisibility = View.VISIBLE
            }
        } else {
            availableVisibility = View.VISIBLE
        }
        val bindDirtyFlags = dirtyFlags and 0x3L
        // the description is only hidden for a status that is neither completed nor available
        val descriptionVisibility = if (bindDirtyFlags != 0L && !isCompleted) {
            // When the bind bits are set and isCompleted is false, 0x4 is always set. So
            // "Completed" gives VISIBLE and any other status gives availableVisibility. Trace for
            // "INPROCESS": 0x4 and 0x40 are set, isAvailable is false, so the result is GONE.
            if ((dirtyFlags and 0x4L) == 0L || isCompletedTitleCase) View.VISIBLE else availableVisibility
        } else {
            View.VISIBLE
        }
        if (bindDirtyFlags != 0L) {
            UiBindingHelper.setStatusIcon(ivStatus, status)
            layoutContainer.setVisibility(containerVisibility)
            TextViewBindingAdapter.setText(tvPaymentDate, paymentDate)
            UiBindingHelper.setStatusBadge(tvStatusTitle, status)
            // Unmatched statuses and a null status both fall through to the payment-done message.
            tvStatusMessage.text = tvStatusMessage.context.getString(
                status?.let {
                    when (it) {
                        "INPROCESS", "Inprocess" -> R.string.txt_payment_is_in_progress
                        "REJECTED", "FAILED", "Failed" -> R.string.txt_payment_failed
                        else -> R.string.txt_payment_done
                    }
                } ?: R.string.txt_payment_done
            )
            // Every branch and the null case give the same resource, so only the description's
            // visibility depends on the status.
            tvStatusDescription.text = tvStatusDescription.context.getString(
                status?.let {
                    when (it) {
                        "INPROCESS", "Inprocess" -> R.string.txt_karwa_taxi_will_receive_payment
                        "REJECTED", "FAILED", "Failed" -> R.string.txt_karwa_taxi_will_receive_payment
                        else -> R.string.txt_karwa_taxi_will_receive_payment
                    }
                } ?: R.string.txt_karwa_taxi_will_receive_payment
            )
            tvStatusDescription.setVisibility(descriptionVisibility)
        }
    }

    /**
     * Maps layout ids to binding slot indices 7 to 14. This class only fills the table.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.llKarwaQrCard, 7)
            sViewsWithIds.put(R.id.cvTransferInformation, 8)
            sViewsWithIds.put(R.id.tvBeneficiaryInitialLetters, 9)
            sViewsWithIds.put(R.id.tvBeneficiaryName, 10)
            sViewsWithIds.put(R.id.transferStatusDividerCardOne, 11)
            sViewsWithIds.put(R.id.karwaQrCardRecyclerView, 12)
            sViewsWithIds.put(R.id.ivBtnShare, 13)
            sViewsWithIds.put(R.id.tvShareLbl, 14)
        }
    }
}
