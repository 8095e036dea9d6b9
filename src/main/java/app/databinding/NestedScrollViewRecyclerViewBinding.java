/*
 * Keeps a layout's scroll view and the list inside it as final fields, set once in the
 * constructor. It declares no binding variable of its own.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NestedScrollViewRecyclerViewBinding extends ViewDataBinding {
    /**
     * {@link NestedScrollView}
     */
    public final NestedScrollView scrollView;
    /**
     * {@link RecyclerView}
     */
    public final RecyclerView recyclerView;

    public NestedScrollViewRecyclerViewBinding(Object bindingComponent, View root, NestedScrollView scrollView, RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
