/*
 * Concrete binding for a country flag row whose layout has no binding variables, so its whole life
 * cycle comes down to one dirty bit. invalidateAll sets bit 1 and asks for a rebind, and
 * executeBindings clears the flags without touching any view. setVariable accepts every value and
 * drops it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;

public final class CountryFlagBinding3 extends CountryFlagBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fv_country_flag, 1);
        sViewsWithIds.put(R.id.fv_bank, 2);
        sViewsWithIds.put(R.id.tv_country_name, 3);
    }

    /**
     * The constructor never sets this, so it starts at zero and hasPendingBindings reports false
     * until invalidateAll runs.
     */
    public long mDirtyFlags;

    public CountryFlagBinding3(View rootView, ImageView countryIcon, TextView countryName, FlagImageView countryFlag, Object bindingConfig) {
        super(rootView, countryIcon, countryName, countryFlag, bindingConfig);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observedObject, int fieldId, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id, so the caller treats every variable as handled even though none
        // is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
