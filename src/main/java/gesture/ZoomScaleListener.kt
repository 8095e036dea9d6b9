package gesture

import android.view.ScaleGestureDetector
import qa.ooredoo.omm.ui.util.ZoomRecyclerView

/**
 * Pinch zoom of a ZoomRecyclerView: each scale step multiplies the view's scaleFactor, kept
 * between 1 (unzoomed) and 3, and sets how far the zoomed content may be panned (minTranslateX/Y,
 * the part of the scaled content that lies past the view's edges).
 */
class ZoomScaleListener(private val view: ZoomRecyclerView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        view.scaleFactor = (view.scaleFactor * detector.scaleFactor).coerceIn(1.0f, 3.0f)
        view.minTranslateX = view.viewWidth - view.viewWidth * view.scaleFactor
        view.minTranslateY = view.viewHeight - view.viewHeight * view.scaleFactor
        view.invalidate()
        return true
    }
}
