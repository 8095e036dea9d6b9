/*
 * Holds a layout's image button, list and title view as final fields, each set once from the
 * constructor's arguments. It declares no binding variable, so any binding logic belongs to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageButtonRecyclerViewBinding extends ViewDataBinding {
    public final ImageButton imageButton;
    public final RecyclerView recyclerView;

    public final TextView titleText;

    public ImageButtonRecyclerViewBinding(Object bindingComponent, View root, ImageButton imageButton, RecyclerView recyclerView, TextView titleText) {
        super(root, 0, bindingComponent);
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
