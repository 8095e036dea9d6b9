package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/**
 * Binding of fragment_international_payments_enter_prn_number (the international payment's PRN
 * step: a subtitle, the PRN field, its error text and the submit button), written from the screen,
 * which reads these views. Nothing is bound to them, so a rebind only clears the flags.
 */
public class EnterPrnNumberBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.subtitle_text, 1);
        viewIds.put(R.id.et_text_layout_prn_num, 2);
        viewIds.put(R.id.error_text, 3);
        viewIds.put(R.id.btn_submit, 4);
    }

    public final TextView subtitleText;
    public final EditText etTextLayoutPrnNum;
    public final TextView errorText;
    public final Button btnSubmit;
    private long dirtyFlags = -1;

    public EnterPrnNumberBinding(View root) {
        this(root, mapBindings(root, 5, null, viewIds));
    }

    private EnterPrnNumberBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.subtitleText = (TextView) bindings[1];
        this.etTextLayoutPrnNum = (EditText) bindings[2];
        this.errorText = (TextView) bindings[3];
        this.btnSubmit = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
