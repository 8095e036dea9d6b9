/*
 * Adds pinch zoom and drag panning to a RecyclerView. A ScaleGestureDetector built with a
 * ZoomScaleListener for this view sees every touch, and onTouchEvent turns drags into translate
 * offsets clamped between minTranslateX/minTranslateY and zero. dispatchDraw applies the pan and
 * then the scaleFactor to the children. The public size, minimum and scale fields are there for
 * other code to read or set.
 */
package qa.ooredoo.omm.ui.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import gesture.ZoomScaleListener

class ZoomRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    var minTranslateX: Float = 0.0f
    var minTranslateY: Float = 0.0f
    private var lastTouchX: Float = 0.0f
    private var lastTouchY: Float = 0.0f
    private var translateX: Float = 0.0f
    private var translateY: Float = 0.0f
    var viewWidth: Float = 0.0f
    var viewHeight: Float = 0.0f
    private var activePointerId = -1
    var scaleFactor = 1.0f
    private var scaleDetector: ScaleGestureDetector? = null

    init {
        // No detector is created in edit mode. onTouchEvent's !! assumes the view is running in an
        // app.
        if (!isInEditMode)
            scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    }

    /**
     * Always reports the click as handled, whatever super returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    final override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // At scale 1 the pan is reset, so unzoomed content always sits at the origin.
        if (scaleFactor == 1.0f) {
            translateX = 0.0f
            translateY = 0.0f
        }
        // Translating before scaling keeps the pan offsets in unscaled screen pixels.
        canvas.translate(translateX, translateY)
        canvas.scale(scaleFactor, scaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()
        invalidate()
    }

    final override fun onDraw(canvas:Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(translateX, translateY)
        canvas.scale(scaleFactor, scaleFactor)
        canvas.restore()
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The raw spec sizes are recorded before super measures, whatever the spec mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Super handles scrolling first, and then the scale detector sees the same event. The
        // method always returns true, so this view keeps receiving the gesture.
        super.onTouchEvent(ev)
        val action = ev.action
        scaleDetector!!.onTouchEvent(ev)
        // Masking with 255 drops the pointer-index bits and leaves the plain action code.
        when (action and 255) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                lastTouchX = x
                lastTouchY = y
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // Pointer index is encoded in the second byte of the action
                val pointerIndex = (action and '\uff00'.toInt()) shr 8
                val x2 = ev.getX(pointerIndex)
                val y2 = ev.getY(pointerIndex)
                // Example: lastTouchX 300 and a move to 280 add -20 to translateX. With
                // minTranslateX at -500, a total drag to -600 is held at -500, and any positive
                // value is held at 0.
                translateX += x2 - lastTouchX
                translateY += y2 - lastTouchY
                if (translateX > 0.0f) {
                    translateX = 0.0f
                } else if (translateX < minTranslateX) {
                    translateX = minTranslateX
                }
                if (translateY > 0.0f) {
                    translateY = 0.0f
                } else if (translateY < minTranslateY) {
                    translateY = minTranslateY
                }
                lastTouchX = x2
                lastTouchY = y2
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // A click is performed on every ACTION_UP, including at the end of a drag.
                super.performClick()
                activePointerId = -1
            }
            MotionEvent.ACTION_CANCEL -> activePointerId = -1
            MotionEvent.ACTION_POINTER_UP -> {
                val index = (action and '\uff00'.toInt()) shr 8
                if (ev.getPointerId(index) == activePointerId) {
                    // When the tracked pointer lifts, tracking moves to the other of the first two
                    // pointers, and the last touch point is reset there so the pan does not jump.
                    val newIndex = if (index == 0) 1 else 0
                    lastTouchX = ev.getX(newIndex)
                    lastTouchY = ev.getY(newIndex)
                    activePointerId = ev.getPointerId(newIndex)
                }
            }
        }
        return true
    }
}
