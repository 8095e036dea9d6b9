package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the action button and list views with no bound variables; subclasses supply the binding
 * logic.
 */
public abstract class ButtonListBinding3  extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerList;
    public ButtonListBinding3(Object bindingComponent, View view, MaterialButton actionButton, LinearLayout listContainer, RecyclerView recyclerList
    ) {
        super(view, 0, bindingComponent);
        this.actionButton = actionButton;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
    }
}
