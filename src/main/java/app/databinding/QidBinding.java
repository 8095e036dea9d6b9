/*
 * Binds the QID or passport entry screen by finding its views in the inflated layout and passing
 * twelve of them to QidBindingBase. It has no variables and no observed data. invalidateAll() sets
 * one bit and requests a pass, and executeBindings only clears the flags without changing any
 * view. setVariable returns true for any id without storing the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.QidEditText;

public class QidBinding extends QidBindingBase  {

    /**
     * Slots 1 to 14 hold views found by id; slot 0 is the root, the only tagged view.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView2, 1);
        viewIds.put(R.id.img_btn_close, 2);
        viewIds.put(R.id.tv_qid_pp_title, 3);
        viewIds.put(R.id.tv_qid_desc, 4);
        viewIds.put(R.id.tv_terms_and_conditions, 5);
        viewIds.put(R.id.et_enter_qid_layout, 6);
        viewIds.put(R.id.et_enter_qid, 7);
        viewIds.put(R.id.et_enter_passport, 8);
        viewIds.put(R.id.tv_passport_error, 9);
        viewIds.put(R.id.ll_qid_action, 10);
        viewIds.put(R.id.btn_qid_redirect, 11);
        viewIds.put(R.id.tv_qid_redirect_link, 12);
        viewIds.put(R.id.btn_submit_qid, 13);
        viewIds.put(R.id.btn_progress, 14);
    }

    public long dirtyFlags = -1L;

    public QidBinding(View view) {
        // 15 slots, for indexes 0 to 14.
        this(view, ViewDataBinding.mapBindings(view, 15, null, viewIds));
    }

    @SuppressWarnings("all")
    private QidBinding(View view, Object[] bindings) {
        // Views are passed by slot but not in slot order (slot 11 first, then 13, 8, 7 and so on),
        // each cast to the type at that argument position.
        super(null, view,
                ((ImageButton) bindings[11]),
                ((ImageButton) bindings[13]),
                ((EditText) bindings[8]),
                ((QidEditText) bindings[7]),
                ((TextInputLayout) bindings[6]),
                ((ImageButton) bindings[2]),
                ((LinearLayout) bindings[10]),
                ((TextView) bindings[9]),
                ((TextView) bindings[4]),
                ((TextView) bindings[3]),
                ((TextView) bindings[12]),
                ((TextView) bindings[5])
        );
        // The progress bar and the scroll view are only cast here and are not kept in fields.
        ProgressBar baseQidRegisterProgress = (ProgressBar) bindings[14];

        ScrollView btnCloseSetupBackground = (ScrollView) bindings[1];


        ((ConstraintLayout) bindings[0]).setTag(null);



        // Links this binding to the root view so it can be found from that view.
        setRootTag(view);

        // Replaces the starting -1 with 1, so hasPendingBindings stays true until the first pass
        // clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {

        return false;
    }


    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
