/*
 * Abstract binding with no observable slots whose only view is the RecyclerView passed to its
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
    public RecyclerBinding(Object lock, View view, RecyclerView recycler) {
        super(view, 0, lock);
        this.recyclerView = recycler;
    }

    public final RecyclerView recyclerView;
}
