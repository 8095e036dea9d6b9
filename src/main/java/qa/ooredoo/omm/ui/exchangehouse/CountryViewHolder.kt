/*
 * Holds one flag list row, exposing the binding's flag and icon views so an adapter can set them
 * directly.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.widget.ImageView
import app.databinding.FlagItemBindingBase
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder
import com.haipq.android.flagkit.FlagImageView

class CountryViewHolder(val binding: FlagItemBindingBase) : ItemViewHolder(binding.root) {
  val countryFlag: FlagImageView = binding.flagView
  /**
   * Same view as countryFlag; both read binding.flagView.
   */
  val flagImageView: FlagImageView = binding.flagView
  val extraView: ImageView = binding.iconView
}
