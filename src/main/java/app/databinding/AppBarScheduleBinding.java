/*
 * Binds a schedule screen's app bar layout, which has no bound variables, so a bind pass does
 * nothing but clear the dirty flag. viewIds gives each view's slot for lookup. invalidateAll marks
 * the binding dirty and asks for a rebind, and executeBindings resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import qa.ooredoo.omm.R;

/**
 * Binding with no bound variables. Its four view ids map to indices 1 to 4, and one of them comes
 * from the io.talbevo.sdk resource class.
 */
public final class AppBarScheduleBinding extends TitleToolbarBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero when nothing is pending. invalidateAll sets it to 1 and executeBindings puts it back to
     * 0, and hasPendingBindings reports only this.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.appBarLayout, 0x1);
        viewIds.put(R.id.toolbar, 0x2);
        viewIds.put(io.talbevo.sdk.R.id.action_bar_title, 0x3);
        viewIds.put(R.id.container_schedule_pay, 0x4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public AppBarScheduleBinding(View view, TextView textView,
                                 Toolbar toolbar, Object component) {
        super(view, textView, toolbar, component);
    }
}
