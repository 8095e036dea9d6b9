/*
 * Binds a layout whose scrolling root holds a text view plus reject and accept buttons, none
 * driven by binding expressions. The public constructor maps the views, hands them to the
 * superclass, clears the layout tags and calls invalidateAll. After that, only dirtyFlags changes:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.R;

public final class ValteTecRequestBinding extends VerifyQidBinding {

    /**
     * View ids of the layout mapped to their binding indexes.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txt_valtetec_Qid, 1);
        viewIdMap.put(R.id.btn_reject, 2);
        viewIdMap.put(R.id.btn_accept, 3);
    }

    public long dirtyFlags;

    public ValteTecRequestBinding(View root) {
        // mapBindings fills four slots. Index 0 is the root scroll view, and indexes 1 to 3 are
        // found through the view ids in viewIdMap.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private ValteTecRequestBinding(View root, Object[] bindings) {
        // Arguments follow the superclass order. Index 3 is the accept button, 2 is the reject
        // button and 1 is txt_valtetec_Qid.
        super(null, root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[2], (TextView) bindings[1]);
        // -1 marks everything dirty while construction runs. invalidateAll below narrows it to 1
        // before the constructor returns.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
