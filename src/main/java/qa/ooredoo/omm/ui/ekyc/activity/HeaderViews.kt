package qa.ooredoo.omm.ui.ekyc.activity

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The header views ToolbarOffsetListener writes, read from whichever binding class the host
 * activity's layout has (each screen's binding declares them as public fields of these names).
 */
private fun <T> ViewDataBinding.headerView(name: String): T {
    @Suppress("UNCHECKED_CAST")
    return javaClass.getField(name).get(this) as T
}

internal val ViewDataBinding.collapsingToolbar: CollapsingToolbarLayout get() = headerView("collapsingToolbar")
internal val ViewDataBinding.titleText: TextView get() = headerView("titleText")
internal val ViewDataBinding.subtitleText: TextView get() = headerView("subtitleText")
internal val ViewDataBinding.titleView: TextView get() = headerView("titleView")
internal val ViewDataBinding.subtitleView: TextView get() = headerView("subtitleView")
internal val ViewDataBinding.descView: TextView get() = headerView("descView")
internal val ViewDataBinding.toolbar: androidx.appcompat.widget.Toolbar get() = headerView("toolbar")
