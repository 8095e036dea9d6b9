/*
 * Holds the name label and icon view of one bank row, read once from the item binding so
 * BankAdapter can set them on every bind.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.widget.ImageView
import android.widget.TextView
import app.databinding.FlagItemBindingBase
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder

class BankViewHolder(binding: FlagItemBindingBase) :
        ItemViewHolder(binding.root) {
        val bankNameText: TextView = binding.labelView
        val countryFlag: ImageView = binding.flagView
        }
