/*
 * Holds the row views for the sub-wallet adapter, taking the name from the binding's third text,
 * the limit from its second text and the status button from its primary text.
 */
package qa.ooredoo.omm.ui.valtetec

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.databinding.ButtonTextBinding2

class ValteTecViewHolder(itemView: ButtonTextBinding2) : RecyclerView.ViewHolder(itemView.root) {
    val nameView: TextView = itemView.thirdText
    val walletLimitView: TextView = itemView.secondText
    val statusButton: MaterialButton = itemView.primaryText
}
