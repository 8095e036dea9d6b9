/*
 * Binds one list item to two text views, a key and a value, for one of three item kinds chosen by
 * layoutType: key-value pairs, promotions or search items. Each overridden method switches on
 * layoutType, and all of them share _dirtyFlags and the item field, so the type must match the
 * item's class between setting the item and the pass that reads it. Setting the item with id 6 ORs
 * in bit 1 and invalidateAll() sets 2. Each executeBindings() branch takes and clears the flags
 * under the lock and writes both views when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapterItem;
import app.base.SearchItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion;

/**
 * Shared binding for three item layouts, selected by layoutType:
 * 0 = CommonKeyValue, 1 = ICBPromotion, 2 = SearchItem.
 */
public final class GenericItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set through setVariable() and cast to the class of the current layoutType; an item of
     * another class throws ClassCastException there or in the next pass.
     */
    public BaseAdapterItem item;
    /**
     * Values other than 0 and 1 take the search-item path in every switch below, since that path
     * is the default branch.
     */
    public int layoutType;
    /**
     * Bits: 1 when the item is set, 2 from invalidateAll(). A pass updates views when either is set (mask 3).
     */
    public long _dirtyFlags;
    public final TextView keyText;
    public final TextView valueText;

    /**
     * This constructor takes layoutType as given, leaves the flags at 0 and does not call invalidateAll().
     * Only the View constructors below normalize the type and schedule a first pass.
     */
    public GenericItemBinding(Object _bindingComponent, View root, TextView keyText, TextView valueText, int layoutType) {
        super(root, 0, _bindingComponent);
        this.layoutType = layoutType;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    private final void executeKeyValueBindings() {
        long syncFlags;
        synchronized (this) {
            syncFlags = _dirtyFlags;
            _dirtyFlags = 0L;
        }
        CommonKeyValue item = (CommonKeyValue) this.item;
        // Bits 1 and 2 both mean the views must be rewritten.
        long dirty = syncFlags & 3L;
        String value1 = null;
        int visibility = 0;
        String value;
        if (dirty != 0L) {
            if (item != null) {
                value1 = item.getValue1();
                value = item.getValue();
            } else {
                value = null;
            }
            boolean empty;
            // Only an empty value1 hides the key; a null value1 leaves it visible with no text.
            // For value1 "" visibility becomes 8 (View.GONE); for "Name" it stays 0
            // (View.VISIBLE).
            if (value1 != null) {
                empty = value1.equals("");
            } else {
                empty = false;
            }
            if (dirty != 0L) {
                // Bits 4 and 8 go into the local copy only and are not read by the mask-3 test
                // below.
                syncFlags |= empty ? 8L : 4L;
            }
            if (empty) {
                visibility = 8;
            }
        } else {
            value = null;
        }
        if ((syncFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(keyText, value1);
            keyText.setVisibility(visibility);
            // value goes to valueText whether or not value1 was empty.
            TextViewBindingAdapter.setText(valueText, value);
        }
    }

    private final void executePromotionBindings() {
        long syncFlags;
        synchronized (this) {
            syncFlags = _dirtyFlags;
            _dirtyFlags = 0L;
        }
        ICBPromotion item = (ICBPromotion) this.item;
        long dirty = syncFlags & 3L;
        String promoDescription;
        String promoTitle;
        // A null item clears both views on a dirty pass.
        if (dirty != 0L && item != null) {
            promoDescription = item.getPromoDescription();
            promoTitle = item.getPromoTitle();
        } else {
            promoDescription = null;
            promoTitle = null;
        }
        if (dirty != 0L) {
            // The description goes into keyText and the title into valueText.
            TextViewBindingAdapter.setText(keyText, promoDescription);
            TextViewBindingAdapter.setText(valueText, promoTitle);
        }
    }

    private final boolean hasKeyValuePendingBindings() {
        synchronized (this) {
            if (_dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    private final boolean hasPromotionPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets 2 rather than ORing, which drops a pending bit 1; the next pass still rewrites both
     * views because mask 3 covers bit 2.
     */
    private final void invalidateKeyValue() {
        synchronized (this) {
            _dirtyFlags = 2L;
        }
        requestRebind();
    }

    private final void invalidatePromotion() {
        synchronized (this) {
            _dirtyFlags = 2L;
        }
        requestRebind();
    }

    private final boolean setKeyValueItem(int variableId, Object variable) {
        boolean ok;
        if (6 == variableId) {
            // Only id 6 is accepted; the cast lets null through, and a null item clears both views
            // on the next pass.
            this.item = (CommonKeyValue) variable;
            synchronized (this) {
                _dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            ok = true;
        } else {
            ok = false;
        }
        return ok;
    }

    private final boolean setPromotionItem(int variableId, Object variable) {
        boolean ok;
        if (6 == variableId) {
            this.item = (ICBPromotion) variable;
            synchronized (this) {
                _dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            ok = true;
        } else {
            ok = false;
        }
        return ok;
    }

    @Override
    public final boolean hasPendingBindings() {
        // All three branches return true exactly when _dirtyFlags is non-zero.
        switch (layoutType) {
            case 0:
                return hasKeyValuePendingBindings();
            case 1:
                return hasPromotionPendingBindings();
            default:
                {
                    boolean pending;
                    synchronized (this) {
                        if (_dirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (layoutType) {
            case 0:
                invalidateKeyValue();
                return;
            case 1:
                invalidatePromotion();
                return;
            default:
                synchronized (this) {
                    _dirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) {
        // Every layout type returns false, so no observed field ever schedules a rebind.
        switch (layoutType) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (layoutType) {
            case 0:
                return setKeyValueItem(variableId, variable);
            case 1:
                return setPromotionItem(variableId, variable);
            default:
                {
                    boolean ok;
                    if (6 == variableId) {
                        this.item = (SearchItem) variable;
                        synchronized (this) {
                            _dirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(6);
                        requestRebind();
                        ok = true;
                    } else {
                        ok = false;
                    }
                    return ok;
                }
        }
    }

    @Override
    public final void executeBindings() {
        switch (layoutType) {
            case 0:
                executeKeyValueBindings();
                return;
            case 1:
                executePromotionBindings();
                return;
            default:
                {
                    long syncFlags;
                    synchronized (this) {
                        syncFlags = _dirtyFlags;
                        _dirtyFlags = 0L;
                    }
                    SearchItem item = (SearchItem) this.item;
                    long dirty = syncFlags & 3L;
                    int textRes;
                    String text;
                    // Fields are read straight from the SearchItem; a null item gives textRes 0
                    // and a null text.
                    if (dirty != 0L && item != null) {
                        textRes = item.textRes;
                        text = item.text;
                    } else {
                        textRes = 0;
                        text = null;
                    }
                    if (dirty != 0L) {
                        TextViewBindingAdapter.setText(keyText, text);
                        // A textRes of 0 means no string resource, so valueText is cleared; any
                        // other value is loaded through setText(int), which throws
                        // Resources.NotFoundException if it names no string.
                        if (textRes != 0) {
                            valueText.setText(textRes);
                        } else {
                            valueText.setText((CharSequence) null);
                        }
                    }
                    return;
                }
        }
    }

    // Layout types other than 1 and 2 are bound as type 0.
    public GenericItemBinding(View root, int layoutType) {
        // Three slots and no id map: slot 0 is the root, slot 1 the value view and slot 2 the key
        // view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, null),
             layoutType == 1 || layoutType == 2 ? layoutType : 0);
    }

    private GenericItemBinding(View root, Object[] objs, int layoutType) {
        this(null, root, (TextView) (objs[2]), (TextView) (objs[1]), layoutType);
        // Set after the delegating constructor, which leaves the flags at 0. The invalidateAll() call below
        // then replaces -1 with 2.
        _dirtyFlags = -1L;
        // The root is a CardView only for search items; a layout whose root has the other type
        // throws ClassCastException here.
        if (layoutType == 2) {
            ((CardView) (objs[0])).setTag(null);
        } else {
            ((ConstraintLayout) (objs[0])).setTag(null);
        }
        keyText.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
