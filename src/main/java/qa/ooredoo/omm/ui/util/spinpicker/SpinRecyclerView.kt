/*
 * A vertical RecyclerView drawn as a rotating wheel. drawChild fades, scales, shifts and tilts
 * each row by its distance from the centre, and a LinearSnapHelper settles rows onto the middle.
 * currentPosition is seeded during scrolling and refreshed when scrolling goes idle; changes made
 * while idle are reported to the owning picker's spinListener. smoothScrollToIndex registers one
 * LayoutListener per target, while jumpToIndex scrolls instantly and posts a SpinPickerTask to
 * snap afterwards.
 */
package qa.ooredoo.omm.ui.util.spinpicker

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import qa.ooredoo.omm.ui.dashboard.ScrollStateListener

class SpinRecyclerView(context: Context) : RecyclerView(context, null, 0) {

    /**
     * Cast to SpinPickerBase when a change is reported, so it must be a picker.
     */
    internal var selectionListener: SpinPositionListener? = null
    /**
     * Last centred row seen while scrolling; comparing against it gives one haptic tick per row
     * change.
     */
    private var lastCenteredPosition = 0

    /**
     * selectIndex sets this when haptics are on so that its scrolls produce no ticks;
     * ScrollEndCallback clears it.
     */
    internal var isProgrammaticScroll = false

    internal var layoutListener: LayoutListener? = null

    private val camera = Camera()
    private val cameraMatrix = Matrix()
    internal val snapHelper = LinearSnapHelper()

    var currentPosition = -1
        private set(value) {
            if (field == value) return
            field = value
            // Changes made mid-scroll, such as the first seeding in onScrolled, are stored without
            // notifying.
            if (scrollState == SCROLL_STATE_IDLE) {
                selectionListener?.let {
                    val picker = it as SpinPickerBase
                    picker.spinListener?.let { listener ->
                        val selectedIndex = picker.getSelectedIndex()
                        listener.onClick(selectedIndex)
                    }
                }
            }
        }

    init {
        val wheelLayoutManager = LinearLayoutManager(context, VERTICAL, false)
        layoutManager = wheelLayoutManager
        snapHelper.attachToRecyclerView(this)
        overScrollMode = View.OVER_SCROLL_NEVER
        setHasFixedSize(true)
        addOnScrollListener(SpinScrollListener(this))
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onScrollStateChanged(i: Int) {
        if (i == SCROLL_STATE_IDLE) {
            currentPosition = findCenteredPosition()
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        val centered = findCenteredPosition()
        // -1 means no row covers the midpoint, so nothing is updated.
        if (centered == -1) return
        if (currentPosition == -1) currentPosition = centered
        if (lastCenteredPosition != centered) {
            lastCenteredPosition = centered
            if (isHapticFeedbackEnabled && !isProgrammaticScroll) {
                performHapticFeedback(3, 2)
            }
        }
    }

    /**
     * Routed through smoothScrollToIndex so the snapping LayoutListener also applies to external
     * calls.
     */
    override fun smoothScrollToPosition(i: Int) {
        smoothScrollToIndex(i, null)
    }

    // Lays the children out on a wheel that rotates around the horizontal axis
    override fun drawChild(canvas: Canvas, view: View?, l: Long): Boolean {
        view ?: return super.drawChild(canvas, view, l)
        val alphaPercent = 0.7f
        val scalePercent = 0.3f
        val translationPercent = 1.3f
        // Example: a height of 440 with no padding gives centerY 220 and an arc radius of 440 / π
        // ≈ 140. A row centred at 80 then has a delta of 140 and an offset of ≈ 1.0 radian, so
        // alpha is (1 - 0.636 * 0.7)^3 ≈ 0.17 and scale is 1 - 0.636 * 0.3 ≈ 0.81.
        val centerY = (height - paddingBottom - paddingTop) / 2
        val childCenterY = view.top + view.height / 2.0f
        val deltaCenterY = centerY - childCenterY
        val arcAngle = centerY * 2.0f / Math.PI
        val arcRadiansPx = arcAngle.toFloat()
        val offset = (deltaCenterY / arcRadiansPx).toDouble()

        view.alpha = (1 - abs(deltaCenterY / centerY) * alphaPercent).let { it * it * it }
        (1 - abs(deltaCenterY / centerY) * scalePercent).also {
            view.scaleX = it
            view.scaleY = it
        }
        // With the numbers above, the row moves to 140 - sin(1.0) * 140 * 1.3 ≈ -13 px.
        view.translationY = (deltaCenterY - sin(offset).toFloat() * arcRadiansPx * translationPercent)

        canvas.save()
        // The camera is saved and restored so each row's rotation starts fresh instead of
        // accumulating.
        camera.apply {
            save()
            translate(0f, 0f, (1 - cos(offset).toFloat()) * arcRadiansPx)
            rotateX(offset.toFloat() * 180 / 3.1415927f)
            getMatrix(cameraMatrix)
            restore()
        }
        // These translations make the rotation pivot on the row's centre rather than on the canvas
        // origin.
        cameraMatrix.preTranslate(-view.width / 2.0f, -childCenterY)
        cameraMatrix.postTranslate(view.width / 2.0f, childCenterY)
        canvas.concat(cameraMatrix)
        // Restoring after drawing limits the transform to this one row.
        return super.drawChild(canvas, view, l).also { canvas.restore() }
    }

    override fun scrollToPosition(i: Int) {
        jumpToIndex(i, null)
    }

    fun syncCurrentPosition() {
        currentPosition = findCenteredPosition()
    }

    fun selectIndex(i: Int, completion: (() -> Unit)?) {
        if (isHapticFeedbackEnabled) {
            isProgrammaticScroll = true
            val wrapped = ScrollEndCallback(this, completion)
            smoothScrollToIndex(i, wrapped)
        } else {
            smoothScrollToIndex(i, completion)
        }
    }

    fun smoothScrollToIndex(i: Int, completion: (() -> Unit)?) {
        // Only one pending LayoutListener is kept; a new target replaces the previous one.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = LayoutListener(this, i, completion)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        super.smoothScrollToPosition(i)
    }

    fun jumpToIndex(i: Int, completion: (() -> Unit)?) {
        val scrollListener = ScrollStateListener(this, 1, completion)
        super.scrollToPosition(i)
        // Posted so that the snap correction runs after the instant scroll has laid out the rows.
        post(SpinPickerTask(this, i, scrollListener, completion))
    }

    /**
     * Returns the first visible row whose bounds contain height / 2. It returns -1 when there is
     * no LinearLayoutManager or when the midpoint falls between rows.
     */
    fun findCenteredPosition(): Int {
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return -1

        var i = linearLayoutManager.findFirstVisibleItemPosition()
        val last = linearLayoutManager.findLastVisibleItemPosition()

        if (i <= last) {
            while (true) {
                val holder = findViewHolderForAdapterPosition(i)
                if (holder != null) {
                    val itemView = holder.itemView
                    val center = height / 2
                    if (itemView.top <= center && itemView.bottom >= center) {
                        return i
                    }
                }
                if (i == last) return -1
                i++
            }
        }
        return -1
    }

    override fun onSizeChanged(i: Int, i1: Int, i3: Int, i4: Int) {
        super.onSizeChanged(i, i1, i3, i4)
        // The assertion throws if the size changes during a layout or scroll.
        if (itemDecorationCount != 0) {
            layoutManager?.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
            invalidateItemDecorations()
            requestLayout()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // Each call registers a new SpinDataObserver on the given adapter.
        adapter?.registerAdapterDataObserver(SpinDataObserver(this))
    }

    fun setSpinListener(listener: SpinPositionListener) {
        selectionListener = listener
    }
}
