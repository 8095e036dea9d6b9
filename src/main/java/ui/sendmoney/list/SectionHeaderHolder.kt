package ui.sendmoney.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the top-up list: a section header row (item_top_up_header) and the base of the
 * airtime rows, so the bind path can treat every top-up holder alike.
 */
open class SectionHeaderHolder(view: View) : RecyclerView.ViewHolder(view)
