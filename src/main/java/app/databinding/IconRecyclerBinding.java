/*
 * Abstract binding with no observable slots for an icon, a title and a RecyclerView, with getters
 * that return the icon and title under screen-specific names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IconRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public IconRecyclerBinding(Object lock, View view, ImageView icon, RecyclerView recycler, TextView title) {
        super(view, 0, lock);
        this.iconView = icon;
        this.recyclerView = recycler;
        this.titleText = title;
    }

    public final ImageView iconView;

    public final RecyclerView recyclerView;
    public final TextView titleText;

    // The names the screens use for these views.
    public ImageView getIvWalletCalendar() {
        return iconView;
    }
    /**
     * Returns the same TextView object as titleText, not a separate view.
     */
    public TextView getTvSelectDateRange() {
        return titleText;
    }
}
