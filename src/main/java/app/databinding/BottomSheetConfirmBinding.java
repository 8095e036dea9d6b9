/*
 * Binds a confirmation bottom-sheet layout that has no data variables, so the binding only tracks
 * whether a rebind is pending. The constructor hands the button and two text views to
 * ButtonTextBinding3. invalidateAll raises a flag that executeBindings later clears, and
 * hasPendingBindings reports that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class BottomSheetConfirmBinding extends ButtonTextBinding3 {

    /**
     * Maps the five layout view ids to the slot numbers 1 to 5; the static block below fills it
     * once when the class loads.
     */
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long mDirtyFlags;

    public BottomSheetConfirmBinding(Object bindingComponent, View root,
            MaterialButton button,
            TextView tvBottomsheetTitle,
            TextView textView) {
        super(bindingComponent, root, button, tvBottomsheetTitle, textView);
    }

    static {
        sIdsMap.put(R.id.bottomsheet_proceed, 1);
        sIdsMap.put(R.id.tv_bottomsheet_title, 2);
        sIdsMap.put(R.id.tv_bottomsheet_desc, 3);
        sIdsMap.put(R.id.btn_conti_ooredoo, 4);
        sIdsMap.put(R.id.btn_dismiss, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the whole layout stale, so hasPendingBindings returns true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value but stores nothing, since the layout has no
        // expressions to feed.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so clearing the flags under the same lock as invalidateAll is
            // the whole of a rebind.
            mDirtyFlags = 0;
        }
    }

}
