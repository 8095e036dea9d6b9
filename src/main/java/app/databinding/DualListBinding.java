/*
 * Holds a layout's two lists and its empty-state text, storing each constructor argument in its
 * field and exposing the text a second time under the screens' name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

abstract public class DualListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerPrimary;
    public final RecyclerView recyclerSecondary;
    public final TextView textEmpty;
    public DualListBinding(Object _bindingComponent, View _root, RecyclerView recyclerPrimary
        , RecyclerView recyclerSecondary
        , TextView textEmpty
) {
        super(_root, 0, _bindingComponent);
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
        this.textEmpty = textEmpty;
    }

    // The names the screens use for these views.
    public TextView getTvContactUs() {
        // This is the same TextView as textEmpty, so text or visibility set through either name
        // shows on one view.
        return textEmpty;
    }
}
