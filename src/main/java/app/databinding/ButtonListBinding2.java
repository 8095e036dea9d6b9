/*
 * Holds the two views of a layout with one action button and an item list, storing each
 * constructor argument in the public final field of the same name for screens to read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ButtonListBinding2 extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton buttonAction;
    public final RecyclerView recyclerItems;
    public ButtonListBinding2(Object _bindingComponent, View _root, AppCompatButton buttonAction
        , RecyclerView recyclerItems
) {
        super(_root, 0, _bindingComponent);
        this.buttonAction = buttonAction;
        this.recyclerItems = recyclerItems;
    }

}
