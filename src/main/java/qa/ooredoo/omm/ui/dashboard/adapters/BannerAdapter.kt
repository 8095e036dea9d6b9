/*
 * Shows banners in a RecyclerView by inflating item_home_banner for each row and passing the
 * item's name to a TabItemViewHolder's bindItem. A row click goes through debounce into a
 * BannerItemClickAction, which calls onBannerClick with that item's two spare values.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LogoImageBinding
import kotlinx.coroutines.MainScope
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.ui.common.debounce

class BannerAdapter(
    private val bannerImages: ArrayList<CommonIdName>,
    val onBannerClick: (String,String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return bannerImages.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val historyBinding: LogoImageBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_home_banner,
            parent,
            false
        )
        return TabItemViewHolder(
            historyBinding
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = bannerImages[position]
        val holder1 = (holder as TabItemViewHolder)
        // Each bind makes a new MainScope and listener, and setOnClickListener replaces whatever a
        // recycled row held, so a click always reports the item bound to that row now.
        val debouncedListener = debounce(2000, MainScope(), BannerItemClickAction(this, item))
        holder1.itemView.setOnClickListener(debouncedListener)
        holder1.bindItem(item.name)
    }
}
