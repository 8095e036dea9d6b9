/*
 * Binds a CommonLabelSublabel item into a text field and its input layout, putting the sub-heading
 * in the field and the heading in the hint. The mode chosen at construction routes every override
 * to one of two implementations. invalidateAll() sets that mode's full-rebind bit, and
 * setVariable() stores the item under bit 0x1. executeBindings() swaps the flags out and writes
 * the views when either the item bit or the mode's own bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.valtetec.CommonLabelSublabel;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel;

/**
 * Has two variants chosen by mode. Mode 0 uses full-rebind bit 0x4 and also colours the input text
 * from the item's showRedColor. Any other mode uses bit 0x2 and binds only the text and the hint.
 */
public final class LabeledInputBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText inputField_old;
    public final TextInputLayout inputLayout_old;
    /**
     * Set through setVariable with id 6. A null item clears the field text and the hint on the
     * next rebind.
     */
    public CommonLabelSublabel item;
    /**
     * Bit 0x1 marks a new item. Bit 0x4 (mode 0) or 0x2 (other modes) marks a full rebind. Reads
     * and writes hold this object's lock.
     */
    public long dirtyFlags;

    public LabeledInputBinding(final Object component, final View view, TextInputEditText inputField, TextInputLayout inputLayout, int mode) {
        super(view, 0, component);
        this.mode = mode;
        this.inputField_old = inputField;
        this.inputLayout_old = inputLayout;
    }

    /**
     * Passes no id table, so mapBindings gathers three views by their tags.
     */
    public LabeledInputBinding(View view, int mode) {
        // Every variant other than 1 is bound as variant 0.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, null), mode == 1 ? 1 : 0);
    }

    private LabeledInputBinding(View root, Object[] bindings, int mode) {
        // Slot 2 is the edit text and slot 1 the input layout. Slot 0, the root constraint layout,
        // only has its tag cleared.
        this(null, root, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], mode);
        // All bits are set here until invalidateAll() below replaces them with the variant's single
        // full-rebind bit.
        dirtyFlags = -1L;
        inputField_old.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        inputLayout_old.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean hasDirtyFlagsPending() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Both branches answer the same way: any set bit means work is pending.
        switch (mode) {
            case 0:
                return hasDirtyFlagsPending();
            default:
                synchronized (this) {
                    return dirtyFlags != 0;
                }
        }
    }

    /**
     * Mode 0's full rebind sets bit 0x4, replacing any pending bits. updateItemFields() tests that
     * bit through its 0x5 mask.
     */
    private void requestFullRebind() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        switch (mode) {
            case 0:
                requestFullRebind();
                break;
            default:
                synchronized (this) {
                    // Other modes use bit 0x2, which bindFieldContent() tests through its 0x3
                    // mask.
                    dirtyFlags = 0x2L;
                }
                requestRebind();
                break;
        }
    }

    /**
     * Mode 0's setVariable. Id 6 stores the item and marks 0x1. Id 10 is accepted and its value is
     * cast to ValteTecViewModel, so a value of another type throws ClassCastException, but nothing
     * is stored. Any other id returns false.
     */
    private boolean onFieldChangedDirect(final int fieldId, final Object value) {
        if (6 == fieldId) {
            item = (CommonLabelSublabel) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        if (10 != fieldId) {
            return false;
        }
        final ValteTecViewModel sentinelValue = (ValteTecViewModel) value;
        return true;
    }

    @Override
    public boolean onFieldChange(Object obj, int fieldId, int fieldValue) {
        // Neither mode observes fields, so both branches return false.
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        switch (mode) {
            case 0:
                return onFieldChangedDirect(fieldId, value);
            default:
                // Other modes accept only id 6; unlike mode 0, they reject id 10.
                if (6 != fieldId) {
                    return false;
                }
                item = (CommonLabelSublabel) value;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                requestRebind();
                return true;
        }
    }

    private void updateItemFields() {
        String subLabelValue;
        long currentFlags;
        String labelText;
        int typingTextColor;
        synchronized (this) {
            // Swaps and clears under the lock, so bits set during binding stay for the next pass.
            currentFlags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        final CommonLabelSublabel item = this.item;
        // Mask 0x5 covers the item bit 0x1 and mode 0's full-rebind bit 0x4.
        if ((0x5L & currentFlags) != 0L) {
            subLabelValue = null;
            labelText = null;
            if (item != null) {
                subLabelValue = item.getSubHeading();
                labelText = item.getHeading();
            }
            // A null item counts as not red, so the field uses the dark colour.
            final boolean isNegative = item != null && item.getShowRedColor();
            if ((0x5L & currentFlags) != 0L) {
                if (isNegative) {
                    currentFlags |= 0x10L;
                }
                else {
                    currentFlags |= 0x8L;
                }
            }
            if (isNegative) {
                // Example: showRedColor true gives cherry_red text, and false gives dark.
                typingTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.inputField_old, R.color.cherry_red);
            }
            else {
                typingTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.inputField_old, R.color.dark);
            }
        }
        else {
            subLabelValue = null;
            labelText = null;
            typingTextColor = 0;
        }
        if ((0x5L & currentFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputField_old, subLabelValue);
            this.inputField_old.setTextColor(typingTextColor);
            this.inputLayout_old.setHint(labelText);
        }
    }

    private void bindFieldContent() {
        String subLabelValue;
        long currentFlags;
        String labelText;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        final CommonLabelSublabel item = this.item;
        // Mask 0x3 covers the item bit and this mode's full-rebind bit 0x2. The text colour is
        // left unchanged in this mode.
        if ((currentFlags & 0x3L) != 0L) {
            subLabelValue = null;
            labelText = null;
            if (item != null) {
                subLabelValue = item.getSubHeading();
                labelText = item.getHeading();
            }
            TextViewBindingAdapter.setText(this.inputField_old, subLabelValue);
            this.inputLayout_old.setHint(labelText);
        }
    }

    @Override
    public void executeBindings() {
        switch (mode) {
            case 0:
                updateItemFields();
                break;
            default:
                bindFieldContent();
                break;
        }
    }

    /**
     * Set once in the constructor. The view-only constructor passes just 0 or 1, but the first
     * constructor stores any value, and every override treats any non-zero value like 1.
     */
    public int mode;
}
