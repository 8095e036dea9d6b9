/*
 * Gives a layout direct fields for a ConstraintLayout Group and its title, subtitle and value
 * texts; the constructor stores each view and binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedTextBinding extends ViewDataBinding {

    public final Group group;
    public final TextView valueView;


    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * valueView comes last in the parameter list though it is declared second.
     */
    public GroupedTextBinding(Object bindingComponent, View root, Group group, TextView titleView, TextView subtitleView, TextView valueView) {
        super(root, 0, bindingComponent);

        this.group = group;
        this.valueView = valueView;


        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }
}
