/*
 * Holds a button, a linear container and a recycler list for a subclass to bind, and exposes the
 * button and the list under a second pair of names. The constructor makes each alias the very same
 * object, so a listener or adapter set through either name reaches one widget.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding3  extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerList;
    /** The same views under the names the use-case filter sheets read (ids btn_apply_filter, rv_txn_usecases). */
    public final MaterialButton btnApplyFilter;
    public final RecyclerView rvTxnUsecases;
    public ButtonListBinding3(Object bindingComponent, View view, MaterialButton actionButton, LinearLayout listContainer, RecyclerView recyclerList
    ) {
        super(view, 0, bindingComponent);
        this.actionButton = actionButton;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
        this.btnApplyFilter = actionButton;
        this.rvTxnUsecases = recyclerList;
    }
}
