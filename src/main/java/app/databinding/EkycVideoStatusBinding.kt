/*
 * Binds an EkycFormViewModel to a status screen with an image, a title, a description, an action
 * button and two text views, driven by one status string and four Boolean LiveData values. Each
 * observed LiveData, the view model and a full invalidation each own one bit of mDirtyFlags.
 * onFieldChange, setViewModel and invalidateAll set bits and ask for a rebind; executeBindings
 * takes and clears the bits, rereads only the values whose bits are set and touches only the views
 * that depend on them. Observers are attached inside executeBindings through
 * updateLiveDataRegistration, so the slot numbers 0 to 4 used there must match the branches of
 * onFieldChange.
 */
package app.databinding


import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class EkycVideoStatusBinding private constructor(root: View, holderTypes: Array<Any?>) :
    ViewDataBinding(root, 5, null) {
    @JvmField
    var viewModel: EkycFormViewModel? = null

    @JvmField
    val actionButton: MaterialButton = holderTypes[5] as MaterialButton

    @JvmField
    val statusImage: ImageView = holderTypes[1] as ImageView

    @JvmField
    val titleView: TextView = holderTypes[2] as TextView

    @JvmField
    val descriptionView: TextView = holderTypes[3] as TextView

    @JvmField
    val secondaryTextView: TextView = holderTypes[6] as TextView

    @JvmField
    val extraView: TextView = holderTypes[4] as TextView

    /**
     * Bits are 0x1 isFormEditable, 0x2 isSelfieUploaded, 0x4 isRegistering, 0x8 statusMessage,
     * 0x10 isTermsAccepted, 0x20 the view model and 0x40 a full invalidation, and 0 means nothing
     * is pending. The higher bits from 0x80 up are only ever set on the local copy inside
     * executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills seven slots: slot 0 is the root ConstraintLayout, and slots 1 to 6 are the
     * views held in the fields above.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 7, null, null))

    /**
     * Clears the tags that mapBindings used to find each view. invalidateAll then replaces the -1
     * start value with 0x40, which lies in every mask of executeBindings, so the first pass
     * refreshes every view.
     */
    init {
        actionButton.setTag(null)
        statusImage.setTag(null)
        (holderTypes[0] as ConstraintLayout).setTag(null)
        titleView.setTag(null)
        descriptionView.setTag(null)
        secondaryTextView.setTag(null)
        extraView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Maps the slot that fired to its dirty bit, with slot 4 (isTermsAccepted) handled inline.
     * Only fieldId 0 sets a bit and returns true; any other fieldId, or an unknown slot, returns
     * false.
     */
    override fun onFieldChange(observable: Any?, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsFormEditable(fieldId)
            1 -> return onChangeViewModelIsSelfieUploaded(fieldId)
            2 -> return onChangeViewModelIsRegistering(fieldId)
            3 -> return onChangeViewModelStatusMessage(fieldId)
            4 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x10L
                        }
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Only variable id 10 is handled, and its value must be an EkycFormViewModel or null, or the
     * cast throws. Any other id is reported as not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var varSet = true
        when (variableId) {
            10 -> setViewModel(variable as EkycFormViewModel?)
            else -> varSet = false
        }
        return varSet
    }

    fun onChangeViewModelIsSelfieUploaded(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelStatusMessage(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsFormEditable(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsRegistering(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 lies within every mask in executeBindings, so a new or null view model rereads
     * every value, moves the observers to the new model's LiveData and refreshes all views.
     */
    fun setViewModel(viewModel: EkycFormViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Taking and clearing the flags under the lock means a change that arrives while views are
     * being updated sets a fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }
        val viewModel = this.viewModel
        var videoStatus: String?
        var isFormEditable: Boolean
        var isSelfieUploaded: Boolean
        var isRegistering: Boolean
        var secondaryTextVisibility: Int
        var drawableStatusImage: Drawable?
        var extraViewVisibility: Int
        var actionButtonVisibility: Int
        if ((0x7fL and dirtyFlags) != 0L) {
            // 0x6f is every bit except isTermsAccepted. Example: if only statusMessage changed
            // (dirty 0x8), this block rereads all four values, then the image/title block and the
            // description block run, while the secondary text and the extra view keep their state.
            if ((dirtyFlags and 0x6fL) != 0L) {
                val formEditableLiveData = viewModel?.isFormEditable
                val selfieUploadedLiveData = viewModel?.isSelfieUploaded
                val registeringLiveData = viewModel?.isRegistering
                val statusLiveData = viewModel?.statusMessage
                // Keeps slots 0 to 3 tied to the LiveData of the current view model, so later
                // changes to those values reach onFieldChange under these slot numbers.
                updateLiveDataRegistration(0, formEditableLiveData)
                updateLiveDataRegistration(1, selfieUploadedLiveData)
                updateLiveDataRegistration(2, registeringLiveData)
                updateLiveDataRegistration(3, statusLiveData)
                val formEditableValue = formEditableLiveData?.getValue() as Boolean?
                val selfieUploadedValue = selfieUploadedLiveData?.getValue() as Boolean?
                val registeringValue = registeringLiveData?.getValue() as Boolean?
                videoStatus = statusLiveData?.getValue() as String?
                isFormEditable = ViewDataBinding.safeUnbox(formEditableValue)
                // safeUnbox turns a missing value into false, so a null view model or a LiveData
                // with no value reads as false.
                isSelfieUploaded = ViewDataBinding.safeUnbox(selfieUploadedValue)
                isRegistering = ViewDataBinding.safeUnbox(registeringValue)
                if ((dirtyFlags and 0x64L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isRegistering) 0x1000L else 0x800L)
                }
                // The secondary text is hidden only when isRegistering is false and a bit of 0x64
                // is set. It is applied only under that same mask further down.
                secondaryTextVisibility =
                    if ((dirtyFlags and 0x64L) != 0L && !isRegistering) View.GONE else View.VISIBLE
                val statusFlags = dirtyFlags and 0x68L
                if (statusFlags != 0L) {
                    val isFailed: Boolean
                    val isSuccess: Boolean
                    // Both checks are exact and case-sensitive, so only "FAILED" counts as failed
                    // and only lowercase "success" counts as success. A null status is neither.
                    if (videoStatus != null) {
                        isFailed = videoStatus == "FAILED"
                        isSuccess = videoStatus == "success"
                    } else {
                        isSuccess = false
                        isFailed = false
                    }
                    if (statusFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (isFailed) 0x4000L else 0x2000L)
                    }
                    if ((dirtyFlags and 0x68L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isSuccess) 0x400L else 0x200L)
                    }
                    // Only a failed status shows ic_rejected; "IN_PROCESS", "success", any other
                    // value and null all show ic_done. The action button is visible only for
                    // "success".
                    drawableStatusImage = UiBindingHelper.getDrawableCompat(
                        statusImage.getContext(),
                        if (isFailed) R.drawable.ic_rejected else R.drawable.ic_done
                    )
                    actionButtonVisibility = if (isSuccess) View.VISIBLE else View.GONE
                } else {
                    actionButtonVisibility = View.VISIBLE
                    drawableStatusImage = null
                }
            } else {
                // Reached when only isTermsAccepted is dirty. These defaults are never applied,
                // because every view block below that reads them needs a bit other than 0x10
                // alone.
                isFormEditable = false
                videoStatus = null
                isSelfieUploaded = false
                isRegistering = false
                secondaryTextVisibility = View.VISIBLE
                actionButtonVisibility = View.VISIBLE
                drawableStatusImage = null
            }
            // isTermsAccepted is read and registered apart from the others because it drives only
            // the extra view. A change to it alone (0x10) skips the four reads above.
            val termsFlags = dirtyFlags and 0x70L
            if (termsFlags != 0L) {
                val termsAcceptedLiveData = viewModel?.isTermsAccepted
                updateLiveDataRegistration(4, termsAcceptedLiveData)
                val isTermsAccepted =
                    ViewDataBinding.safeUnbox(termsAcceptedLiveData?.getValue() as Boolean?)
                if (termsFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isTermsAccepted) 0x100L else 0x80L)
                }
                // The extra view is shown only when terms are accepted, and a null value counts as
                // not accepted.
                extraViewVisibility = if (isTermsAccepted) View.VISIBLE else View.GONE
            } else {
                extraViewVisibility = View.VISIBLE
            }
        } else {
            extraViewVisibility = View.VISIBLE
            isFormEditable = false
            videoStatus = null
            isSelfieUploaded = false
            isRegistering = false
            secondaryTextVisibility = View.VISIBLE
            drawableStatusImage = null
            actionButtonVisibility = View.VISIBLE
        }
        // Runs for a status change, a new view model or a full refresh, and applies the button
        // visibility and image computed under the same 0x68 mask.
        if ((dirtyFlags and 0x68L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility)
            this.statusImage.setImageDrawable(drawableStatusImage)
            // "success" gives thank_you_lbl and "IN_PROCESS" gives txt_in_progress. Anything else,
            // including "FAILED" and null, gives the failed title.
            val titleRes = when (videoStatus) {
                "success" -> R.string.thank_you_lbl
                "IN_PROCESS" -> R.string.txt_in_progress
                else -> R.string.txt_video_verification_failed
            }
            this.titleView.setText(titleView.getContext().getString(titleRes))
        }
        if ((0x6fL and dirtyFlags) != 0L) {
            // For "success", the completed text appears only when the selfie is not uploaded and
            // the form is not editable; for example, isSelfieUploaded true picks the
            // completed_only_ekyc text. For any status other than "success" or "IN_PROCESS",
            // isRegistering chooses between the registering text and the failed description.
            val descriptionRes = when (videoStatus) {
                "success" ->
                    if (!isSelfieUploaded && !isFormEditable)
                        R.string.txt_video_verification_completed
                    else
                        R.string.txt_video_verification_completed_only_ekyc
                "IN_PROCESS" -> R.string.txt_video_verification_in_progress
                else ->
                    if (isRegistering)
                        R.string.txt_visit_nearest_ooredoo_shop
                    else
                        R.string.txt_video_verification_failed_desc
            }
            this.descriptionView.setText(descriptionView.getContext().getString(descriptionRes))
        }
        // Applied under the same mask the visibility was computed with, so a pass that did not
        // compute it leaves the view as it is.
        if ((0x64L and dirtyFlags) != 0L) {
            this.secondaryTextView.setVisibility(secondaryTextVisibility)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            this.extraView.setVisibility(extraViewVisibility)
        }
    }
}
