/*
 * Binds a selectable list row in one of two styles, chosen by variant. Style 0 shows a radio icon
 * and colours the row background by selection, and any other value shows a checkbox icon. Each
 * overridden method switches on variant, and both styles share dirtyFlags, the keyValue model and
 * the click listener set on the root layout through UiBindingHelper. setVariable stores the model
 * and sets bit 1, invalidateAll sets bit 2, and the bind pass reads the model's value and selected
 * state when either bit is set. A click passes the model's adapter position to the model's own
 * listener.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class SelectableItemBinding extends androidx.databinding.ViewDataBinding implements ItemClickCallback {
    public final ImageView iconView;
    public CommonKeyValue keyValue;
    public com.google.android.material.datepicker.ClickCallback listener;
    public final TextView titleView;
    /**
     * 0 selects the radio style and anything else the checkbox style. The view-based constructor
     * only ever stores 0 or 1.
     */
    public int variant;
    public ConstraintLayout rootLayout;
    /**
     * Bit 1 means a new keyValue and bit 2 a full invalidate. Each pass copies and clears the
     * flags under the lock.
     */
    public long dirtyFlags;

    /**
     * Sets neither rootLayout nor listener. The private constructor assigns both before the first
     * bind pass uses them.
     */
    public SelectableItemBinding(int variant, View view, ImageView iconView, TextView titleView, Object component) {
        super(component, view, 0);
        this.variant = variant;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (variant) {
            case 0: {
                // Both branches give the same answer: true while any dirty bit is set.
                return hasPendingUpdates();
            }
            default: {
                synchronized (this) {
                    return this.dirtyFlags != 0;
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        switch (variant) {
            case 0: {
                bindRadio();
                return;
            }
            default: {
                long flags;
                synchronized (this) {
                    flags = dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                boolean selected = false;
                String value = null;
                Drawable radioCheck = null;

                CommonKeyValue keyValue = this.keyValue;
                // Example: a selected item is set, so flags are 1. The value goes to the title and
                // the icon is ic_checkbox_on. Bit 2 is not set, so the click listener is not
                // attached again.
                long changed = flags & 3L;
                if (changed != 0L) {
                    // With no keyValue the title is null and the unchecked icon is shown.
                    if (keyValue != null) {
                        value = keyValue.getValue();
                        selected = keyValue.isSelected();
                    }

                    if (changed != 0L) {
                        if (selected) {
                            // These bits only mark which drawable branch ran. The checks below go
                            // by selected and the low two bits.
                            flags |= 8L;
                        } else {
                            flags |= 4L;
                        }
                    }

                    int drawableRes;
                    Context context;
                    if (selected) {
                        context = iconView.getContext();
                        drawableRes = R.drawable.ic_checkbox_on;
                    } else {
                        context = iconView.getContext();
                        drawableRes = R.drawable.ic_checkbox_off;
                    }
                    radioCheck = UiBindingHelper.getDrawableCompat(context, drawableRes);
                }

                if ((3L & flags) != 0L) {
                    TextViewBindingAdapter.setText(titleView, value);
                    iconView.setImageDrawable(radioCheck);
                }

                // Only a full invalidate attaches the listener, so setting a new item keeps the
                // listener from the first pass.
                if ((flags & 2L) != 0L) {
                    UiBindingHelper.setDebouncedClickListener(rootLayout, listener);
                }
                return;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (variant) {
            case 0: {
                // Same effect as the default branch: dirtyFlags becomes 2 and a rebind is
                // requested.
                requestRebind0();
                return;
            }
            default: {
                synchronized (this) {
                    this.dirtyFlags = 0x2L;
                }
                requestRebind();
                return;
            }
        }
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (variant) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variant) {
            case 0: {
                // Both styles accept only variable id 6, the CommonKeyValue, and return false for
                // any other id.
                return setKeyValue(variableId, variable);
            }
            default: {
                boolean handled = false;
                if (6 == variableId) {
                    this.keyValue = (CommonKeyValue) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
                    handled = true;
                }
                return handled;
            }
        }
    }

    public SelectableItemBinding(View view, int variant) {
        // Any variant other than 1 is stored as 0, so an unknown value gets the radio style.
        // mapBindings fills a three-slot array of root, icon and title.
        this(view, variant == 1 ? 1 : 0, androidx.databinding.ViewDataBinding.mapBindings(view, 0x3, null, null));
    }

    // Takes the views already looked up in the inflated layout.
    private SelectableItemBinding(View view, int variant, Object[] bindings) {
        this(variant, view, (ImageView) bindings[0x1], (TextView) bindings[0x2], null);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0x0]).setTag(null);

        setRootTag(view);
        // The listener is created before invalidateAll(), so the first bind pass has one to attach.
        this.listener = new com.google.android.material.datepicker.ClickCallback(this, 0x1, 0x1);
        // invalidateAll() replaces the -1 with bit 2. That still passes both masks, so the first pass fills
        // every view.
        invalidateAll();
    }

    /**
     * The radio bind pass reads the value and selected state when bit 1 or 2 is set. Besides the
     * icon, it sets the row background to pale_lilac when selected and white otherwise.
     */
    private final void bindRadio() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommonKeyValue keyValue = this.keyValue;
        long changed = flags & 3L;
        boolean selected = false;
        int backgroundColor = 0;
        String value = null;
        Drawable radioCheck;
        if (changed != 0L) {
            if (keyValue != null) {
                value = keyValue.getValue();
                selected = keyValue.isSelected();
            }
            if (changed != 0L) {
                flags |= selected ? 40L : 20L;
            }
            // Example: an unselected item gives ic_radio and a white background. A null keyValue
            // gives the same, with a null title.
            radioCheck = UiBindingHelper.getDrawableCompat(iconView.getContext(),
                    selected ? R.drawable.ic_radio_selected : R.drawable.ic_radio);
            backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout,
                    selected ? R.color.pale_lilac : R.color.white);
        } else {
            radioCheck = null;
        }
        if ((3L & flags) != 0L) {
            TextViewBindingAdapter.setText(titleView, value);
            iconView.setImageDrawable(radioCheck);
            // A new ColorDrawable is made on every pass that has bit 1 or 2 set.
            rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((flags & 2L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(rootLayout, listener);
        }
    }

    /**
     * Reads dirtyFlags under the lock and returns true while any bit is pending.
     */
    private final boolean hasPendingUpdates() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets bit 2, then calls the superclass requestRebind directly.
     */
    private final void requestRebind0() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    /**
     * The radio style's setVariable takes the same steps as the checkbox branch: store keyValue,
     * set bit 1, notify id 6 and request a rebind.
     */
    private final boolean setKeyValue(int variableId, Object variable) {
        boolean handled;
        if (6 == variableId) {
            keyValue = (CommonKeyValue) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Both branches do the same thing: pass the view and the item's stored adapter position to its
     * listener, and do nothing when the item or its listener is missing.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        switch (variant) {
            case 0: {
                OnPositionClickListener clickListener;
                // keyValue is used through its BaseAdapterItem type, which supplies the listener
                // and the position.
                BaseAdapterItem item = this.keyValue;
                if ((item != null) && ((clickListener = item.getOnListItemViewClickListener()) != null)) {
                    clickListener.onPositionClick(view, item.getAdapterPosition());
                }
                return;
            }
            default: {
                OnPositionClickListener clickListener;
                BaseAdapterItem item = this.keyValue;
                if ((item != null) && ((clickListener = item.getOnListItemViewClickListener()) != null)) {
                    clickListener.onPositionClick(view, item.getAdapterPosition());
                }
                return;
            }
        }
    }
}
