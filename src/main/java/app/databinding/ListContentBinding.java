/*
 * Keeps a ConstraintLayout, a RecyclerView and a TextView in final fields that the constructor
 * sets once, with no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

    public final TextView emptyView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;


    /**
     * Takes the component as its last argument, after the views, so argument order matters.
     */
    public ListContentBinding(View root
        , TextView emptyView
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , Object component
    ) {
        super(root, 0, component);
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

}
