/*
 * Concrete binding for a document type picker that has no bound expressions. viewIds maps six
 * layout ids to binding slots 1 to 6. invalidateAll marks one pending bit and schedules a rebind,
 * executeBindings only clears that bit, and no variable or observed field changes what is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class DocTypeSelectBinding extends ConstraintFormBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero until invalidateAll runs; no constructor here calls it, so hasPendingBindings is false
     * for a fresh instance.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.view_bar, 1);
        viewIds.put(R.id.tv_select_doc_type_label, 2);
        viewIds.put(R.id.view_divider, 3);
        viewIds.put(R.id.tv_docType_qid, 4);
        viewIds.put(R.id.view_divider1, 5);
        viewIds.put(R.id.tv_docType_passport, 6);
    }

    /**
     * True until sqZsKVyrBb clears the 0x1 that invalidateAll() stores.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id, whatever its value, without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public DocTypeSelectBinding(Object lock, View view, ConstraintLayout layout, TextView qidText, TextView passportText) {
        super(lock, view, layout, qidText, passportText);
    }
}
