/*
 * A plain RecyclerView holder that only wraps the item view it is given.
 */
package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    public CardViewHolder(View view) {
        super(view);
    }
}
