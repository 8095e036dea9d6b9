/*
 * Binds a layout of a MaterialButton and text views inside a NestedScrollView, with no observed
 * data. Its one dynamic step is turning a string resource into styled text and setting it on
 * titleView during each full bind. invalidateAll schedules that bind, and executeBindings clears
 * the flags and writes the text. setVariable accepts id 10 without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

/**
 * Bit 0x2 in dirtyFlags is the only one used; it is set by invalidateAll() and by the initial -1.
 */
public final class ResetMpinBinding extends MaterialButtonDialogBinding {
    /**
     * Lists indices 2 to 7 of the eight-entry array that mapBindings fills; index 0 is the root
     * NestedScrollView, and index 1 is not listed here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public ResetMpinBinding(View view) {
        // the layout's views are mapped once and handed to the other constructor
        this(view, mapBindings(view, 8, null, viewIds));
    }
    /**
     * Entries are cast to the views that MaterialButtonDialogBinding's constructor takes, and a
     * different view type at any used index throws ClassCastException.
     */
    private ResetMpinBinding(View view, Object[] views) {
        super(null, view,
                ((MaterialButton) views[4]),
                ((TextView) views[1]),
                ((TextView) views[7]),
                ((TextView) views[5]));
        // Every bit stays set until invalidateAll() narrows it to 0x2.
        dirtyFlags = -1;
        ((NestedScrollView) views[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvResetMyMpin, 2);
        viewIds.put(R.id.tvChooseOptionToReset, 3);
        viewIds.put(R.id.btnWithEkyc, 4);
        viewIds.put(R.id.tvWithQid, 5);
        viewIds.put(R.id.tvNeedHelp, 6);
        viewIds.put(R.id.tvTapToCall, 7);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1, so 0x2 is the only pending bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int n, int v) {
        // Returning false for every change means no observed field ever schedules a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Only id 10 returns true, and the object is first cast to EkycFormViewModel, so any other
        // type passed with that id throws ClassCastException.
        if (n == 10) {
            EkycFormViewModel localVariable = (EkycFormViewModel) object;
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {

        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The string is resolved through titleView's own Resources and converted to spanned text,
        // and it is written only when the full-bind bit is present.
        if ((l & 0x2L) != 0)
            TextViewBindingAdapter.setText(titleView, CommonUtils.toHtmlSpanned(this.titleView.getResources().getString(R.string.txt_if_any_trouble_call_us)));
    }
}
