package qa.ooredoo.omm.ui.valtetec

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommonIdNameItemBinding

/**
 * A relationship row of app/wallet/adapter/MixedViewAdapter (written from that caller): holds the
 * row's binding, which the adapter hands each CommonIdName.
 */
class RelationshipViewHolder(val binding: CommonIdNameItemBinding) : RecyclerView.ViewHolder(binding.root)
