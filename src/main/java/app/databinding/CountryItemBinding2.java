/*
 * Binds one list row's name text for one of two layouts chosen at construction. When VARIANT is 0,
 * the row has a CardView root and a CountryData item, and the text shows the country name. Any
 * other VARIANT has a ConstraintLayout root and an SsmLocation item, and the text shows the
 * location name. setVariable stores the item under id 6 and sets dirty bit 1, while invalidateAll
 * sets the flags to exactly 2; both request a rebind. executeBindings takes the flags and clears
 * them under the lock, then writes the text when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.BaseAdapterItem;
import qa.ooredoo.omm.data.model.responsemodel.CountryData;
import qa.ooredoo.omm.data.model.responsemodel.SsmLocation;

public final class CountryItemBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Holds a CountryData when VARIANT is 0 and an SsmLocation otherwise. setVariable casts by
     * that rule, so passing the other type throws ClassCastException at set time.
     */
    public BaseAdapterItem item;
    /**
     * Set once by the constructor and read by every overridden method to pick a path: 0 is the
     * country path and any other value is the location path.
     */
    public int VARIANT;
    /**
     * Bit 1 marks a newly set item, bit 2 a full invalidation, and 0 means nothing is pending. It
     * is read and written only while holding this object's monitor.
     */
    public long mDirtyFlags;
    public final TextView tvCountryName;

    /**
     * Reads the flags under the lock so that a setVariable or invalidateAll made on another thread
     * is seen.
     */
    private boolean hasPendingUpdates() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
            else return false;
        }

    }

    /**
     * Stores 2 instead of OR-ing it in. A pending bit 1 is replaced, but that makes no difference
     * to the result because the bind pass treats both bits the same through mask 3.
     */
    private void requestUpdate() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object param2, int localFieldId, int fieldId) {
        // The binding observes no fields, so every local field id falls to the default and reports
        // no change.
        switch (localFieldId) {
            default:
                return false;

        }
    }

    /**
     * Variant 0 setter. Only variable id 6 is accepted: it stores the item as CountryData, marks
     * bit 1, notifies property 6 and schedules a rebind. Any other id returns false and leaves the
     * state untouched.
     */
    private boolean setItemField(int bindingComponentCountries, Object Countries) {
        boolean variableSet = true;
        if (6 == bindingComponentCountries) {
            this.item = (CountryData) Countries;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Variant 0 bind pass. It takes and clears the flags in one locked step, so an item set during
     * the pass marks bits for the next pass and is not lost. For example, flags 2 after
     * invalidateAll give 2 & 3 = 2, so the country name is written. A null item writes null.
     */
    private void bindCountryName() {
        long mDirtyFlags_ori;
        synchronized (this) {
            mDirtyFlags_ori = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        CountryData pItem = (CountryData) this.item;
        long dirtyFlags_0 = mDirtyFlags_ori & 3L;
        String pItemCountryName = null;

        if (dirtyFlags_0 != 0) {

            if (pItem != null) {
                pItemCountryName = pItem.getCountryName();

            }
        }

        if (dirtyFlags_0 != 0) {
            TextViewBindingAdapter.setText(this.tvCountryName, pItemCountryName);
        }

    }

    /**
     * Sets only the variant and the text view. The flags stay 0 and no rebind is requested, so
     * nothing binds until setVariable or invalidateAll is called.
     */
    public CountryItemBinding2(Object bindingComponent, View root, TextView tvCountryName, int variant) {
        super(root, 0, bindingComponent);
        this.VARIANT = variant;
        this.tvCountryName = tvCountryName;
    }

    public CountryItemBinding2(View view, int i) {
        // Any variant other than 1 binds the card layout as variant 0
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 2, null, null), i == 1 ? 1 : 0);
    }

    /**
     * mapBindings fills 2 slots: slot 0 is the root and slot 1 is the name text. Slot 0 is cast to
     * ConstraintLayout for variant 1 and to CardView otherwise, so a layout whose root has the
     * other type throws ClassCastException here.
     */
    private CountryItemBinding2(View view, Object[] bindings, int variant) {
        this(null, view, (TextView) bindings[1], variant);

        // Set here because the delegated constructor leaves it at 0. invalidateAll() then overwrites it with
        // 2.
        this.mDirtyFlags = -1L;

        switch (variant) {
            case 1:
                ((ConstraintLayout) bindings[0]).setTag((Object) null);
                break;
            default:
                ((CardView) bindings[0]).setTag((Object) null);
                break;
        }

        this.tvCountryName.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Both branches store 2 and request a rebind; variant 0 does this through requestUpdate.
        switch (VARIANT) {
            case 0:
                requestUpdate();
                break;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }

                this.requestRebind();
                break;
        }

    }

    @Override
    public final boolean setVariable(int bindingComponentCountries, Object Countries) {
        boolean variableSet = true;
        // Variant 0 delegates to setItemField. Other variants repeat the same steps inline but
        // cast to SsmLocation.
        switch (VARIANT) {
            case 0:
                variableSet = setItemField(bindingComponentCountries, Countries);
                break;
            default:
                if (6 == bindingComponentCountries) {
                    this.item = (SsmLocation) Countries;
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    this.notifyPropertyChanged(6);
                    this.requestRebind();
                    variableSet = true;
                } else {
                    variableSet = false;
                }
                break;
        }

        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (VARIANT) {
            case 0:
                return hasPendingUpdates();
            default:
                synchronized (this) {
                    if (this.mDirtyFlags != 0) return true;
                    else return false;
                }
        }
    }

    @Override
    public final void executeBindings() {
        // The default branch follows the same snapshot, clear and mask steps as bindCountryName
        // but reads the location name; a null item writes null.
        switch (VARIANT) {
            case 0:
                bindCountryName();
                break;
            default:
                long mDirtyFlags_ori;
                synchronized (this) {
                    mDirtyFlags_ori = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;

                }

                SsmLocation pItem = (SsmLocation) this.item;
                long dirtyFlags_0 = mDirtyFlags_ori & 3L;
                String pItemLocationName = null;

                if (dirtyFlags_0 != 0) {

                    if (pItem != null) {
                        pItemLocationName = pItem.getLocationName();

                    }
                }

                if (dirtyFlags_0 != 0) {
                    TextViewBindingAdapter.setText(this.tvCountryName, pItemLocationName);
                }
                break;
        }

    }
}
