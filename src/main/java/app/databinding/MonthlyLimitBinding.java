/*
 * Concrete binding for a screen with monthly and daily limit sliders, their minimum, maximum and
 * current value labels, and next and confirm buttons. The layout declares no binding variables, so
 * the class keeps only a dirty flag. invalidateAll marks the flag and requests a rebind, and
 * executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.Slider;

import qa.ooredoo.omm.R;

public final class MonthlyLimitBinding extends ValteTecLimitBinding {

    /**
     * Pairs 22 view ids with indices 1 to 22: the monthly views first, then the daily views, then
     * the buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_monthly_ly, 1);
        sViewsWithIds.put(R.id.tv_monthly_limit_lbl, 2);
        sViewsWithIds.put(R.id.monthly_limit_slider, 3);
        sViewsWithIds.put(R.id.tv_min_limit_value, 4);
        sViewsWithIds.put(R.id.tv_min_limit_label, 5);
        sViewsWithIds.put(R.id.tv_max_limit_value, 6);
        sViewsWithIds.put(R.id.tv_max_limit_label, 7);
        sViewsWithIds.put(R.id.tv_monthly_limit_value, 8);
        sViewsWithIds.put(R.id.divider_limit, 9);
        sViewsWithIds.put(R.id.constraint_daily_ly, 10);
        sViewsWithIds.put(R.id.tv_daily_limit_lbl, 11);
        sViewsWithIds.put(R.id.daily_limit_slider, 12);
        sViewsWithIds.put(R.id.tv_daily_min_limit_value, 13);
        sViewsWithIds.put(R.id.tv_daily_min_limit_label, 14);
        sViewsWithIds.put(R.id.tv_daily_max_limit_value, 15);
        sViewsWithIds.put(R.id.tv_daily_max_limit_label, 16);
        sViewsWithIds.put(R.id.tv_daily_limit_value, 17);
        sViewsWithIds.put(R.id.ly_nextbutton, 18);
        sViewsWithIds.put(R.id.btn_next, 19);
        sViewsWithIds.put(R.id.btn_progress, 20);
        sViewsWithIds.put(R.id.ll_confirm_limit, 21);
        sViewsWithIds.put(R.id.btn_valtetec_confirm_limit, 22);
    }

    /**
     * Zero until invalidateAll first runs, because the constructor never sets it.
     */
    public long mDirtyFlags;


    /**
     * Passes every view straight to the superclass, so the argument order must match its
     * parameters. Two Slider arguments and six TextView arguments can be swapped without any
     * compile error.
     */
    public MonthlyLimitBinding(Object bindingComponent, View root, ImageButton imageButton, AppCompatButton appCompatButton, Slider slider, LinearLayout linearLayout, Slider slider2, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, imageButton, appCompatButton, slider, linearLayout, slider2, nestedScrollView, textView, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take when
            // they write it.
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
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Claims every variable id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass, and hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
