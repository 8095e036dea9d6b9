package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of a toolbar, input field and list layout; each field keeps exactly the view the
 * constructor was given, null included.
 */
public abstract class ToolbarListBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextInputEditText inputField;
    public final RecyclerView recyclerView;
    public final TextView footerView;

    /**
     * Parameters come in a different order from the field declarations, and several share a type,
     * so a positional swap compiles but binds the wrong view.
     */
    public ToolbarListBinding(Object bindingComponent, View view,
            ConstraintLayout container, TextInputEditText inputField, RecyclerView recyclerView,
            Toolbar toolbar, TextView titleView, TextView subtitleView, TextView footerView) {
        super(view,0, bindingComponent);
        this.container = container;
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /** The area field of the store and SSM locator under the name that screen uses. */
    public TextInputEditText getEdtTextAreaDropdownValue() {
        return inputField;
    }

    /** The picked area's text under the name the area pick (ViewActionDispatcher 16) sets it by: the area field. */
    public android.widget.TextView getTextAreaSelected() {
        return inputField;
    }

    /** The area box's close control, which the area pick (ViewActionDispatcher 16) hides. */
    public View getViewAreaClose() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.view_area_close);
    }
}
