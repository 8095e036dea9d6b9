package app.wallet.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of MixedViewAdapter's PDF pages: the page's bitmap in [imageView] (iv_pdf_page of
 * item_wallet_pdf_page).
 */
class PdfPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var imageView: ImageView
}
