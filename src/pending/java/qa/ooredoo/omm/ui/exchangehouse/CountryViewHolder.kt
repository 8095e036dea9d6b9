package qa.ooredoo.omm.ui.exchangehouse

import android.widget.ImageView
import app.databinding.FlagItemBindingBase
import app.scroll.ItemViewHolder
import com.haipq.android.flagkit.FlagImageView

/**
 * Both flag views are read from the binding once, at construction.
 */
class CountryViewHolder(val binding: FlagItemBindingBase) : ItemViewHolder(binding.root) {
  val countryFlag: FlagImageView = binding.countryFlag
  val flagImageView: ImageView = binding.fvCountryFlag
}
