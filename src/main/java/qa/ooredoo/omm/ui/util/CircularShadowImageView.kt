package qa.ooredoo.omm.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The round brand logo of the offer details (fragment_up_buy_offer_detail, UpVoucherDetailsBinding),
 * written from the layout and binding that name it: an image view; its shadow is art, left out.
 */
class CircularShadowImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
