/*
 * A plain RecyclerView holder that just wraps the row view it is given.
 */
package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowViewHolder extends RecyclerView.ViewHolder {

    public RowViewHolder(View view) {
        super(view);
    }

}
