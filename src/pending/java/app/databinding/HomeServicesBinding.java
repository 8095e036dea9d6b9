/*
 * Binding for a home services layout that passes its buttons, icons, labels and banner list up to
 * HomeItemCategoryBinding and tracks pending work in one dirty-flag field. invalidateAll sets the
 * flag and calls requestRebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero; these three touch the flag only while synchronized on this. No variable or field
 * changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

/**
 * No variables are declared. l reports every id as set, e always returns false, and sqZsKVyrBb
 * writes nothing to the views.
 */
public final class HomeServicesBinding extends HomeItemCategoryBinding   {
    /**
     * Maps each layout view id to an index from 1 to 20 and is filled once in the static block.
     * For example, get(R.id.tv_home_cash_out) gives 11, and SparseIntArray.get returns 0 for an id
     * not put here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerCard_top, 1);
        sViewsWithIds.put(R.id.recyle_list_banner_top, 2);
        sViewsWithIds.put(R.id.btn_home_cash_in, 3);
        sViewsWithIds.put(R.id.iv_home_cash_in, 4);
        sViewsWithIds.put(R.id.tv_home_cash_in, 5);
        sViewsWithIds.put(R.id.btn_home_wallet_withdrawal, 6);
        sViewsWithIds.put(R.id.iv_home_wallet_withdrawal, 7);
        sViewsWithIds.put(R.id.tv_home_wallet_withdrawal, 8);
        sViewsWithIds.put(R.id.btn_home_cash_out, 9);
        sViewsWithIds.put(R.id.iv_home_cash_out, 10);
        sViewsWithIds.put(R.id.tv_home_cash_out, 11);
        sViewsWithIds.put(R.id.btn_home_load_card, 12);
        sViewsWithIds.put(R.id.iv_home_load_card, 13);
        sViewsWithIds.put(R.id.tv_home_load_card, 14);
        sViewsWithIds.put(R.id.btn_home_withdrawal, 15);
        sViewsWithIds.put(R.id.iv_home_withdrawal, 16);
        sViewsWithIds.put(R.id.tv_home_withdrawal, 17);
        sViewsWithIds.put(R.id.btn_home_unload_card, 18);
        sViewsWithIds.put(R.id.iv_home_unload_card, 19);
        sViewsWithIds.put(R.id.tv_home_unload_card, 20);
    }
    /**
     * Zero means nothing is pending. invalidateAll sets it to 1 and executeBindings sets it back
     * to 0.
     */
    public long mDirtyFlags;

    /**
     * Arguments are forwarded strictly by position. Swapping two of the six LinearLayouts, four
     * ImageViews or four TextViews still compiles but binds the wrong view.
     */
    public HomeServicesBinding(Object _bindingComponent, View _root, LinearLayout firstButton, LinearLayout secondButton, LinearLayout thirdButton, LinearLayout fourthButton, LinearLayout fifthButton, LinearLayout sixthButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, RecyclerView rvBanner, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel ) {
        super(_bindingComponent, _root, firstButton,secondButton,thirdButton,fourthButton,fifthButton,sixthButton,firstIcon,secondIcon,thirdIcon,fourthIcon,rvBanner,firstLabel,secondLabel,thirdLabel,fourthLabel);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock as the writers makes a value set on another thread visible
        // here.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        // Overwrites the flags with 1 rather than OR-ing, so any other bits are lost.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the lock is not held during the call.
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No fields are observed, so no change ever counts as needing a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The id and value are ignored, but true is reported for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll. No view is written.
            mDirtyFlags = 0;
        }
    }
}
