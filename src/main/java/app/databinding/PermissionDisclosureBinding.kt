/*
 * Fills a permission disclosure screen from a PermissionUiModel: the title and description chosen
 * by permission type, the action button's label, and whether the visibility text is shown.
 * setVariable with id 7 stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll uses bit 0x2. executeBindings snapshots and clears the flags under the lock and
 * rewrites every view when either bit is set. The views arrive through the constructor instead of
 * a mapBindings call. No LiveData or observable field is watched, so onFieldChange always reports
 * no change.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.permissions.PermissionType
import app.permissions.PermissionUiModel
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import qa.ooredoo.omm.R

class PermissionDisclosureBinding(bindingComponent: Any?, root: View, val mRootLayout: ConstraintLayout,
                                  val mVisibilityText: TextView, val mActionButton: MaterialButton,
                                  val mDescriptionText: TextView, val mTitleText: TextView) : ViewDataBinding(root, 0,
    bindingComponent
) {
    /**
     * Holds the whole PermissionUiModel set through variable id 7; executeBindings reads only its
     * permissionType.
     */
    @JvmField
    var mPermissionType: PermissionUiModel? = null
    @JvmField
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(state: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        // Any variable id other than 7 is refused, and no flag or model changes.
        return if (7 == variableId) {
            mPermissionType = obj as PermissionUiModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(7)
            requestRebind()
            true
        } else {
            false
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val permissionUiModel: PermissionUiModel? = mPermissionType
        var actionString: String? = null
        var type: PermissionType? = null
        var none = false
        val longValue: Long = 0x3L and dirtyFlags
        if (longValue != 0L) {
            type = permissionUiModel?.permissionType
            // Identity comparison against the enum constant; a null model or a null type yields
            // false, so that case is handled like a real permission.
            none = type === PermissionType.NONE
            if (longValue != 0L) {
                if (none) {
                    dirtyFlags = dirtyFlags or 40L
                } else {
                    dirtyFlags = dirtyFlags or 20L
                }
            }
            // NONE gets the okay_gotit label, and every other case, null included, gets accept.
            actionString = if (none) mActionButton.getResources().getString(R.string.okay_gotit) else mActionButton.getResources().getString(R.string.accept)
        }
        if ((0x3L and dirtyFlags) != 0L) {
            // GONE removes the visibility text from the layout for NONE; in every other case the
            // text is shown.
            mVisibilityText.setVisibility(if (none) View.GONE else View.VISIBLE)
            TextViewBindingAdapter.setText(mActionButton, actionString)
            val permissionType: PermissionType? = type
            val descId: Int
            val titleId: Int
            // Matches on the enum ordinal, so reordering the PermissionType constants changes
            // which strings appear. Ordinals 1, 2 and 4 give storage, 3 and 5 give camera, 7 gives
            // location and 0 gives contacts; any other ordinal, or a null type, gives the manual
            // description with the denied title.
            when (permissionType?.ordinal) {
                1, 2 -> run {
                    descId = R.string.txt_prominent_disclosure_desc_storage
                    titleId = R.string.txt_prominent_disclosure_title_storage
                }
                3 -> run {
                    descId = R.string.txt_prominent_disclosure_desc_camera
                    titleId = R.string.txt_prominent_disclosure_title_camera
                }
                5 -> run {
                    descId = R.string.txt_prominent_disclosure_desc_camera
                    titleId = R.string.txt_prominent_disclosure_title_camera
                }
                7 -> run {
                    descId = R.string.txt_prominent_disclosure_desc_location
                    titleId = R.string.txt_prominent_disclosure_title_location
                }
                4 -> run {
                    descId = R.string.txt_prominent_disclosure_desc_storage
                    titleId = R.string.txt_prominent_disclosure_title_storage
                }
                0 -> run {
                    descId = R.string.txt_prominent_disclosure_desc_contacts
                    titleId = R.string.txt_prominent_disclosure_title_contacts
                }
                else -> run {
                    descId = R.string.txt_prominent_disclosure_desc_manual
                    titleId = R.string.txt_prominent_disclosure_title_denied
                }
            }
            // Each string is resolved through its own TextView's context, so the strings follow
            // that context's current locale.
            mDescriptionText.setText(mDescriptionText.getContext().getString(descId))
            mTitleText.setText(mTitleText.getContext().getString(titleId))
        }
    }

}
