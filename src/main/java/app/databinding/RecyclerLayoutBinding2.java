/*
 * Abstract binding with no observable slots holding a RecyclerView and a ConstraintLayout, both
 * fixed at construction and exposed as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding2 extends androidx.databinding.ViewDataBinding {
    public RecyclerLayoutBinding2(Object lock, View view, RecyclerView recycler, ConstraintLayout layout) {
        super(view, 0, lock);
        this.recyclerView = recycler;
        this.rootLayout = layout;
    }

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;
}
