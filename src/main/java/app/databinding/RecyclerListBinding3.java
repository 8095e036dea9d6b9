/*
 * Holds one RecyclerView reference for a layout with no observable fields, leaving binding logic
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends androidx.databinding.ViewDataBinding {

    public RecyclerListBinding3(Object _component, View root, RecyclerView recyclerView) {
        super(root, 0, _component);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
