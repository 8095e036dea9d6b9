/*
 * Binds one recipient row: stores the row's position on the model, sets and flushes the binding,
 * and sends taps on rootLayout to clickListener with the recipient.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import app.databinding.RecipientBinding

import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo

class RecipientHolder(val binding: RecipientBinding) : RowViewHolder(binding.root) {

    fun bind(listItemModel: RecipientInfo, position: Int, clickListener: (Any) -> Unit) {

        listItemModel.adapterPosition = position
        val view = binding
        // binding variable id 6 holds the item model
        view.setVariable(6, listItemModel)
        view.executePendingBindings()
        // Replaced on every bind, so a recycled row reports its current recipient.
        view.rootLayout.setOnClickListener { clickListener.invoke(listItemModel) }
    }
}
