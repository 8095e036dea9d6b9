/*
 * Exposes a ZoomRecyclerView and a title text as final fields for a layout; the constructor passes
 * the root up to ViewDataBinding and stores both views without binding any data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.util.ZoomRecyclerView;

public abstract class ZoomRecyclerBinding extends ViewDataBinding {

    public final ZoomRecyclerView zoomRecyclerView;

    public final TextView titleView;


    public ZoomRecyclerBinding(Object bindingComponent, View root, ZoomRecyclerView zoomRecyclerView, TextView titleView) {
        super(root, 0, bindingComponent);

        this.zoomRecyclerView = zoomRecyclerView;

        this.titleView = titleView;

    }

}
