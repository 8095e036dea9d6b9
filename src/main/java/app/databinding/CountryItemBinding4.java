/*
 * Binds a country row built on CountryFlagBinding, whose views the constructor hands straight to
 * the superclass. The row has no variables or observed fields: invalidateAll sets a dirty flag and
 * asks for a rebind, hasPendingBindings reports that flag, and executeBindings only clears it, so
 * a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;

public final class CountryItemBinding4 extends CountryFlagBinding {

    /**
     * Maps the four row view ids to slot indices 1 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.fv_country_flag, 1);
        viewIdMap.put(R.id.fv_bank, 2);
        viewIdMap.put(R.id.tv_country_name, 3);
        viewIdMap.put(R.id.rv_divider, 4);
    }

    public CountryItemBinding4(
            View root, ImageView imgFlagView, TextView lblCountryNameView, FlagImageView

            imgCountryFlagView, Object bindingComponent) {
        super(root, imgFlagView, lblCountryNameView, imgCountryFlagView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted; nothing is stored, since executeBindings
        // binds nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
