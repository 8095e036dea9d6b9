package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFabBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final TextView emptyView;
    public final FloatingActionButton addButton;
    public final TextView footerView;

    /**
     * The button comes first, ahead of the field order; emptyView and footerView share a type, so
     * swapping them compiles but binds the wrong views.
     */
    public ListFabBinding(Object bindingComponent, View view,
            FloatingActionButton addButton, RecyclerView itemList, TextView emptyView,
            TextView footerView) {
        super(view,0, bindingComponent);
        this.addButton = addButton;
        this.itemList = itemList;
        this.emptyView = emptyView;
        this.footerView = footerView;
    }

    // The sub-wallet list's names (ValteTecListFragment): the create text (tv_create_valtetec), the
    // pending-approval line (tv_pending_subwallets) and the list (rv_subwallets), as SubwalletsBinding
    // passes them.
    public TextView getTvCreateValtetec() { return emptyView; }
    public TextView getTvPendingSubwallets() { return footerView; }
    public RecyclerView getRvSubwallets() { return itemList; }
}
