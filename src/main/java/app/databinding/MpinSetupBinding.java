/*
 * Binding for an MPIN setup screen. It gathers fourteen views from the root through the static id
 * table, hands ten of them to the base class, and then requests its first rebind. No variable or
 * field change marks it dirty, so after that first pass hasPendingBindings() stays false until
 * invalidateAll() is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * Binds no variables. Its whole dirty state is the single bit 1, set by invalidateAll() and cleared by
 * sqZsKVyrBb, which binds nothing.
 */
public final class MpinSetupBinding extends SetMpinBinding {
    /**
     * Maps thirteen layout ids to slots 1 to 13 of the fourteen-slot array. Slots 1, 2 and 13 are
     * mapped but not passed to the base.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    /**
     * Runs mapBindings with the static table, which class initialisation fills before any
     * constructor runs.
     */
    public MpinSetupBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
    }

    private MpinSetupBinding(View root, Object[] objs) {
        // The views go to the base in slot order 9, 12, 10, 8, 7, 3, 4, 6, 5, 11. Changing that
        // order would hand a view to the wrong parameter, which fails the cast or binds the wrong
        // view.
        this(null, root, (TextView) objs[9], (ImageButton) objs[12], (ImageView) objs[10], (OtpEditText) objs[8],
                (TextInputLayout) objs[7], (ImageView) objs[3], (ImageView) objs[4], (TextView) objs[6],
                (TextView) objs[5], (TextView) objs[11]);
        setRootTag(root);
        // Sets bit 1 so the first pass is scheduled.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.ll_img_btn_cross, 2);
        sViewsWithIds.put(R.id.img_btn_cross, 3);
        sViewsWithIds.put(R.id.img_btn_help, 4);
        sViewsWithIds.put(R.id.tv_mpin_header, 5);
        sViewsWithIds.put(R.id.tv_mpin_desc, 6);
        sViewsWithIds.put(R.id.edt_setup_mpin_layout, 7);
        sViewsWithIds.put(R.id.edt_setup_mpin, 8);
        sViewsWithIds.put(R.id.btn_forgot_mpin, 9);
        sViewsWithIds.put(R.id.btn_switch_account, 10);
        sViewsWithIds.put(R.id.tv_switch_account, 11);
        sViewsWithIds.put(R.id.btn_submit_mpin, 12);
        sViewsWithIds.put(R.id.btn_progress, 13);
    }

    public MpinSetupBinding(Object obj, View view, TextView textView, ImageButton imageButton, ImageView imageView, OtpEditText otpEditText, TextInputLayout textInputLayout, ImageView imageView2, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, textView, imageButton, imageView, otpEditText, textInputLayout, imageView2, imageView3, textView2, textView3, textView4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every id is accepted, and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
