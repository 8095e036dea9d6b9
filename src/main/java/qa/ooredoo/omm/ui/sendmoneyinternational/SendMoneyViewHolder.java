/*
 * A plain RecyclerView holder for an existing row view, adding nothing to the base class.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SendMoneyViewHolder extends RecyclerView.ViewHolder {
    public SendMoneyViewHolder(View itemView) {
        super(itemView);
    }
}
