package qa.ooredoo.omm.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A review row that shows one detail (its sub-title): the schedule-pay review's cells. */
class DetailCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setSubTitleText(text: String?) {
        setText(text)
    }
}
