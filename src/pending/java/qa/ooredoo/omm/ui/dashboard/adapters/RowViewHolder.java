package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

import app.scroll.ItemViewHolder;

/**
 * A holder with no extra state; the view is passed straight up.
 */
public class RowViewHolder extends ItemViewHolder {

    public RowViewHolder(View view) {
        super(view);
    }

}
