/*
 * Keeps a RecyclerView and a title TextView as final fields, set once by the constructor; no
 * variables or bind logic are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public RecyclerTextBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView titleText) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
