package helpers

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a horizontal list to the item nearest its centre after a scroll or fling (the gift-voucher
 * home sheet's buy-again row). The number it is made with is kept; no caller tells what it tunes.
 */
class SnapHelperFling(val flingOffset: Int) : LinearSnapHelper()
