/*
 * Holds a button, a linear content layout and a recycler list for one layout. It declares no
 * variables or binding methods and only keeps the views its constructor is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final RecyclerView itemList;
    public ButtonRecyclerBinding(Object _bindingComponent, View _root,
                                    MaterialButton actionButton, LinearLayout contentLayout, RecyclerView itemList) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }

}
