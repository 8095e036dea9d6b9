/*
 * Concrete binding for the help topics layout: a description, a related-questions label and a
 * topics RecyclerView, none of them bound to data. The view model is accepted under variable id 10
 * but only cast, so binding does nothing beyond clearing the pending bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel;

public final class HelpTopicsBinding extends RecyclerListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero until invalidateAll runs; the constructor here does not call it.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.tv_description, 1);
        viewIds.put(R.id.tv_related_questions, 2);
        viewIds.put(R.id.rv_topics, 3);
    }

    /**
     * True while any dirty bit is still set, for example the 0x2 that invalidateAll() stores.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // A value of another type under id 10 throws ClassCastException at the cast; every other
        // id returns false.
        if (10 == variableId) {
            // The view model is accepted but nothing in this layout is bound to it.
            HelpAndSupportViewModel viewModel = (HelpAndSupportViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Takes views already found; it neither maps ids nor calls invalidateAll, so dirtyFlags starts
     * at zero.
     */
    public HelpTopicsBinding(Object lock, View view, RecyclerView topicsList, TextView descriptionText, TextView relatedQuestionsText) {
        super(lock, view, topicsList, descriptionText, relatedQuestionsText);
    }
}
