package qa.ooredoo.omm.ui.util

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomPaddingLayoutManager// The RecyclerView to compute the padding value from
constructor(
    private val recyclerView: RecyclerView,
    private val offset: Int
) : LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false) {

    // Reduces the base value by the offset converted from dp to pixels
    override fun getHeight(): Int {
        // Example: densityDpi 480 / 160 = 3, so an offset of 10 subtracts 30 px.
        return super.getHeight() - (recyclerView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * offset).toInt()
    }
}
