/*
 * Concrete picker that owns a SpinPickerAdapter, which starts empty, and draws a fixed-height
 * highlight band across the vertical centre of the wheel. item returns the adapter entry at the
 * selected index, or null when there is none.
 */
package qa.ooredoo.omm.ui.util.spinpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import qa.ooredoo.omm.R

class SpinPickerView(context: Context, attrs: AttributeSet?) : SpinPickerBase(context, attrs, 0) {

    /** The item of the row in the middle of the wheel. */
    val item: Any? get() = adapter.items.getOrNull(getSelectedIndex())

    val adapter: SpinPickerAdapter = SpinPickerAdapter().apply {
        items = emptyList()
    }

    init {
        val view = View(context)
        view.background = AppCompatResources.getDrawable(context, R.drawable.bg_spin_highlight)
        setAdapter(adapter)
        // Added after the recycler, so the band is drawn above the wheel rows.
        addView(view)
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = context.resources.getDimensionPixelSize(R.dimen.dimen_44dp)
            it.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
