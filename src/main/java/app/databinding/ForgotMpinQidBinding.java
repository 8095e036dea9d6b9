/*
 * Binds a QID or passport entry layout that has no binding variables or observed data, so its
 * binding pass only clears the dirty flag. When built from a root view, it looks up its views
 * through sViewIds, hands them to QidInputBinding, tags the root and invalidates. The pass that
 * follows sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.QidEditText;

public final class ForgotMpinQidBinding extends QidInputBinding {

    /**
     * Maps layout ids to slot indexes 1 to 8 in the array that mapBindings builds.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_forgot_mpin_qid_pp_title, 1);
        sViewIds.put(R.id.tv_forgot_mpin_qid_pp_desc, 2);
        sViewIds.put(R.id.et_forgot_mpin_enter_qid_layout, 3);
        sViewIds.put(R.id.et_forgot_mpin_enter_qid, 4);
        sViewIds.put(R.id.et_forgot_mpin_enter_passport, 5);
        sViewIds.put(R.id.tv_forgot_mpin_passport_error, 6);
        sViewIds.put(R.id.btn_forgot_mpin_submit_qid_passport, 7);
        sViewIds.put(R.id.btn_progress, 8);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so setting a variable has no effect.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 only marks a pass as pending, and executeBindings reads no bit.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public ForgotMpinQidBinding(View root) {
        // mapBindings returns 9 slots, filled at the indexes given in sViewIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewIds));
    }

    private ForgotMpinQidBinding(View root, Object[] objs) {
        // Slots are cast to the superclass's view types in its parameter order. For example, slot
        // 4, the QID field, becomes the QidEditText. The leading null is the component.
        this(null, root, (ImageButton) objs[7], (EditText) objs[5], (QidEditText) objs[4], (TextInputLayout) objs[3],
                (TextView) objs[2], (TextView) objs[1], (TextView) objs[6]);
        setRootTag(root);
        invalidateAll();
    }

    public ForgotMpinQidBinding(Object lazyVarsComponent , View view , ImageButton clearEnterQidIconImageButton , EditText enterQidEditText , QidEditText qidEditText , TextInputLayout enterQidTextInputLayout , TextView forgotMpinQidPpDescTextView , TextView forgotMpinQidPpTitleTextView , TextView forgotMpinPassportErrorTextView) {
        super(lazyVarsComponent , view , clearEnterQidIconImageButton , enterQidEditText , qidEditText , enterQidTextInputLayout , forgotMpinQidPpDescTextView , forgotMpinQidPpTitleTextView , forgotMpinPassportErrorTextView);
    }

}
