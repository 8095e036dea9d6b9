/*
 * Data-binding class for the enter-amount layout that never updates a view. A static table gives
 * each of 18 layout view ids a slot index. The constructor only hands views to the base class. A
 * single flag word, guarded by the object's lock, tracks pending work: invalidateAll sets it to 1
 * and asks for a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Has no bound expressions. The 18 mapped ids only locate views, e() observes nothing, and
 * sqZsKVyrBb clears flags without touching any view.
 */
public final class EnterAmountBinding4 extends EnterAmountBinding3
{

    /**
     * Slot indexes run from 1 to 18, one per id, and none is given 0.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * No constructor sets this field, so it stays 0 and YnVtEBmwdf reports false until invalidateAll() sets
     * bit 1.
     */
    public long mDirtyFlags;

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_fees, 1);
        sViewsWithIds.put(R.id.group_tooltip, 2);
        sViewsWithIds.put(R.id.tv_enter_amount_header, 3);
        sViewsWithIds.put(R.id.ll_input_enter_amount, 4);
        sViewsWithIds.put(R.id.you_send_with_name, 5);
        sViewsWithIds.put(R.id.et_send_amount_layout, 6);
        sViewsWithIds.put(R.id.et_send_amount, 7);
        sViewsWithIds.put(R.id.send_country_flag, 8);
        sViewsWithIds.put(R.id.tv_send_country, 9);
        sViewsWithIds.put(R.id.tv_enter_amount_error, 10);
        sViewsWithIds.put(R.id.tv_send_limit, 11);
        sViewsWithIds.put(R.id.iv_limit_tooltip, 12);
        sViewsWithIds.put(R.id.enter_amount_divider_line, 13);
        sViewsWithIds.put(R.id.tv_enter_amount_fees_lbl, 14);
        sViewsWithIds.put(R.id.tv_enter_amount_fees_amount, 15);
        sViewsWithIds.put(R.id.txt_current_balance, 16);
        sViewsWithIds.put(R.id.btn_submit_amount, 17);
        sViewsWithIds.put(R.id.btn_progress, 18);
    }

    /**
     * Passes twelve views straight to the base constructor in its parameter order, and sets no
     * flag itself.
     */
    public EnterAmountBinding4(Object obj, View view, ImageButton imagebutton, EnterAmountEditText enteramountedittext, TextInputLayout textinputlayout, Group group, Group group1, 
            ImageView imageview, TextView textview, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5)
    {
        super(obj, view, imagebutton, enteramountedittext, textinputlayout, group, group1, imageview, textview, textview1, textview2, textview3, textview4, textview5);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        // Uses the same lock as invalidateAll and executeBindings, so the read never overlaps
        // their writes.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock, so a rebind it schedules finds the
        // flag nonzero.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int j)
    {
        // No observable is tracked, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        // Returns true for every variable id, so setting any variable reports success and has no
        // effect.
        return true;
    }

    @Override
    public final void executeBindings()
    {
        // Clearing the flag is the only work here, so after a rebind hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
