/*
 * Feeds a RecyclerView with one of two row kinds, fixed for the adapter's life by which
 * constructor runs: no arguments gives mode 0 over an empty bitmap list, and a list argument gives
 * mode 1 over those entries. Each callback branches on that stored mode, so every row in one
 * adapter uses the same holder type.
 */
package app.wallet.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CommonIdNameItemBinding
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.ui.valtetec.RelationshipViewHolder

class MixedViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 shows PDF page bitmaps, 1 shows relationship entries
    val viewType: Int
    var items: List<Any>

    constructor() : super() {
        this.viewType = 0
        // Starts empty, so rows appear only after items is reassigned.
        this.items = mutableListOf<Bitmap>()
    }

    constructor(relationshipList: List<Any>) : super() {
        this.viewType = 1
        this.items = relationshipList
    }

    override fun getItemCount(): Int = when(viewType) {
        0 -> (items as List<Bitmap>).size
        else -> (items as List<CommonIdName>).size
    }

    /**
     * The viewType parameter is unused, and the stored mode picks the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(this.viewType) {
        0 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_pdf_page, parent, false)
            PdfPageViewHolder(view).apply { imageView = view.findViewById(R.id.iv_pdf_page) }
        }
        else -> {
            val binding = CommonIdNameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RelationshipViewHolder(binding)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when(viewType) {
        // This cast holds because onCreateViewHolder built the holder from the same mode.
        0 -> with(holder as PdfPageViewHolder) {
            imageView.setImageBitmap(items[position] as Bitmap)
        }
        else -> with(holder as RelationshipViewHolder) {
            val item = items[position] as CommonIdName
            binding.setVariable(6, item)
            binding.executePendingBindings()
        }
    }
}
