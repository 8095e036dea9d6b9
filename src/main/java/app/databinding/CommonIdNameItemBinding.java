/*
 * Binds a CommonIdName to a selectable row: the name goes to the label, and the spare value 5
 * string decides whether the row shows as selected, which picks both the background color and the
 * radio icon. setVariable with id 6 stores the item and sets dirty bit 1, and invalidateAll sets
 * bit 2. executeBindings takes and clears those bits under the lock, then updates the views only
 * when either bit is set. A null item gives an unselected row with a white background, the plain
 * radio icon and null label text.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;


import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName;

public final class CommonIdNameItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 means a new item was set and bit 2 means everything was invalidated; any nonzero value
     * makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    public CommonIdNameItemBinding(Object _bindingComponent, View _root,
                                   ConstraintLayout rootLayout,
                                   ImageView icon, TextView label) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.iconView = icon;
        this.labelView = label;
    }

    public CommonIdName commonIdName;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.commonIdName = (CommonIdName) variable;
            synchronized (this) {
                // Setting the bit under the lock pairs with executeBindings, which reads and
                // clears the flags under the same lock, so no change is lost between the two.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static final int DEFAULT_TAG;
    static {
        DEFAULT_TAG = 0;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing lets changes that arrive while the views update set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonIdName commonIdName = this.commonIdName;
        int commonIdNameDefaultSelect = 0;
        String commonIdNameSpareValue5 = null;
        String commonIdNameName = null;
        Drawable radioIconViewAndroidDrawableIcRadioRadioIconViewAndroidDrawableIcRadioSelectedViewA = null;
        if ((dirtyFlags & 3L) != 0) {
            if (commonIdName != null) {
                commonIdNameSpareValue5 = commonIdName.getSpareValue5();
                commonIdNameName = commonIdName.getName();
            }
            // spare value 5 set to "true" marks the selected entry
            if (commonIdNameSpareValue5 != null) {
                // The match is exact and case-sensitive: "true" selects the row, while "True" or
                // any other text leaves it unselected.
                commonIdNameDefaultSelect = commonIdNameSpareValue5.equals("true") ? 1 : 0;
            }
            boolean commonIdNameDefaultSelectView = (commonIdNameDefaultSelect == 1);
            if ((dirtyFlags & 3L) != 0) {
                if (commonIdNameDefaultSelectView) {
                    // These bits (40 and 20) go into the local copy only and do not overlap the
                    // mask 3 tested below, so they do not change which views update.
                    dirtyFlags |= 40L;
                } else {
                    dirtyFlags |= 20L;
                }
            }
            // For example, spare value "true" gives pale_lilac here and ic_radio_selected below,
            // while anything else gives white and ic_radio.
            final int backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, commonIdNameDefaultSelectView ? R.color.pale_lilac : R.color.white);
            if (commonIdNameDefaultSelectView) {
                radioIconViewAndroidDrawableIcRadioRadioIconViewAndroidDrawableIcRadioSelectedViewA = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_radio_selected);
            } else {
                radioIconViewAndroidDrawableIcRadioRadioIconViewAndroidDrawableIcRadioSelectedViewA = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_radio);
            }
            // The selection variable is reused to carry the resolved color int, and that value is
            // what the background below receives.
            commonIdNameDefaultSelect = backgroundColor;
        }
        if ((dirtyFlags & 3) != 0) {
            rootLayout.setBackground(new ColorDrawable(commonIdNameDefaultSelect));
            this.iconView.setImageDrawable(radioIconViewAndroidDrawableIcRadioRadioIconViewAndroidDrawableIcRadioSelectedViewA);
            TextViewBindingAdapter.setText(this.labelView, commonIdNameName);
        }
    }

    /** Inflates its row layout (item_common_id_name) through the binding mapper, as MixedViewAdapter's relationship rows do. */
    public static CommonIdNameItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_common_id_name, parent, attachToParent);
    }
}
