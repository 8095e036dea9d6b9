package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion

/**
 * The rewards of an international transfer (the review screen's rewards row): the message, filled
 * with the amount sent and its currency, over the list of the rewards' titles.
 */
fun showProvidersIRDialog(
    context: Context,
    fragment: Fragment,
    promotions: ArrayList<ICBPromotion>?,
    message: String,
    amount: String,
    currency: String
) {
    if (!fragment.isAdded) return
    val titles = promotions.orEmpty().map { it.promoTitle?.takeIf { title -> title.isNotEmpty() } ?: it.promoName }
    AlertDialog.Builder(context)
        .setTitle(String.format(message, amount, currency))
        .setItems(titles.toTypedArray(), null)
        .setPositiveButton(R.string.ok, null)
        .show()
}
