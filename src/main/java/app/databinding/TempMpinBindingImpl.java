/*
 * Binds a code-entry layout with nothing to bind. The constructor maps the views by id, hands five
 * of them to OtpInputBinding and calls invalidateAll, after which executeBindings only clears the
 * pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.OtpEditText;

public final class TempMpinBindingImpl extends OtpInputBinding {

    /**
     * Indexes 1 to 7; slot 0 of the mapped array is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.scrollView2, 1);
        VIEW_IDS.put(R.id.img_btn_cross, 2);
        VIEW_IDS.put(R.id.tv_mobile_no, 3);
        VIEW_IDS.put(R.id.edt_temp_mpin_layout, 4);
        VIEW_IDS.put(R.id.edt_temp_mpin, 5);
        VIEW_IDS.put(R.id.btn_submit_verificationcode, 6);
        VIEW_IDS.put(R.id.btn_progress, 7);
    }


    public TempMpinBindingImpl(View rootView) {
        // mapBindings returns eight slots, indexes 0 to 7, which the private constructor unpacks
        // by position.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 8, null, VIEW_IDS));
    }
    private TempMpinBindingImpl(View rootView, Object[] v0) {
        // Each cast follows VIEW_IDS: R.id.btn_submit_verificationcode is at 6, so v0[6] is the
        // first ImageButton, and R.id.img_btn_cross at 2 gives the second.
        super(null, rootView, (ImageButton) v0[6]
            , (OtpEditText) v0[5]
            , (TextInputLayout) v0[4]
            , (ImageButton) v0[2]
            , (TextView) v0[3]
            );
        ((ConstraintLayout) v0[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from the root.
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * -1L sets every bit until the constructor's invalidateAll() call replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        boolean variableSet = true;
        // Every variableId is reported as accepted, with nothing stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is what turns hasPendingBindings false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

//       flag mapping
//        flag 0 (0x1L): null
//    flag mapping end

}
