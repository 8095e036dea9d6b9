package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the sub-wallet list (fragment_valtetec_list), written from the screen that binds it
 * (ValteTecListFragment): the list, its subtitle, the pending-approval line and the create actions.
 */
public class FragmentSubwalletListBinding extends androidx.databinding.ViewDataBinding {

    public final TextView subtitle;
    public final TextView tvPendingSubwallets;
    public final TextView tvCreateValtetec;
    public final ImageButton addButton;
    public final RecyclerView rvSubwallets;

    public FragmentSubwalletListBinding(Object _bindingComponent, View _root,
            TextView subtitle,
            TextView tvPendingSubwallets,
            TextView tvCreateValtetec,
            ImageButton addButton,
            RecyclerView rvSubwallets) {
        super(_root, 0, _bindingComponent);
        this.subtitle = subtitle;
        this.tvPendingSubwallets = tvPendingSubwallets;
        this.tvCreateValtetec = tvCreateValtetec;
        this.addButton = addButton;
        this.rvSubwallets = rvSubwallets;
    }

    // No view takes a binding expression, so a binding pass has nothing to write.
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
