package app.util

import alignment.AlignmentMark
import alignment.AlignmentSearch
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import app.dispatch.DialogHolder
import bitmapdecode.BufferedStream
import bitmapdecode.DecodeCallbacks
import bitmapdecode.PooledBitmap
import bitmappool.BitmapRecycler
import builtins.BuiltInsResourceReader
import classfinder.FoundKotlinClass
import com.google.zxing.NotFoundException
import com.swrve.sdk.MathHelper
import encoder.EncodeOptions
import encoder.ResourceWriter
import java.io.File
import java.io.IOException
import kotlin.text.ReflectedClassFactory
import matrix.BitGrid
import metadata.MetadataVersion
import names.ClassIdentifier
import points.PointCallback
import points.ScanPoint
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler
import reflectutil.ClassLoaders
import resource.ResourceHolder
import streams.ExceptionCapturingStream
import trimming.StackTraceTrimmer
import trimstrategy.CenterTrimmer

/*
 * The rest of what the shrinker merged into TooltipAndScanHelper, apart from the tooltip: a QR
 * alignment-pattern finder (zxing), a bitmap resource encoder and decode callbacks (Glide), a
 * Kotlin class finder over a class loader (kotlin-reflect) and a stack-trace trimmer (transport
 * runtime). They work on those libraries' internals under shrunk or invented names, and nothing in
 * the app makes these instances; they stand here, apart from the tooltip, and are not built.
 */
/**
 * popUpWin and root hold different types depending on the constructor, and each method casts them.
 * A method only works on an instance built by the matching constructor; otherwise the cast throws.
 */
class TooltipAndScanHelperLibraryParts : StackTraceTrimmer, ResourceWriter, DecodeCallbacks {
    constructor() {
        popUpWin = Rect()
        root = Rect()
    }

    constructor(popUpWin: Any?, root: Any?) {
        this.popUpWin = popUpWin
        this.root = root
    }

    constructor(vararg strategies: StackTraceTrimmer) {
        popUpWin = strategies
        root = CenterTrimmer()
    }

    constructor(classLoader: ClassLoader) {
        popUpWin = classLoader
        root = BuiltInsResourceReader()
    }

    /**
     * root stays null here, so findAlignmentNear passes a null callback to AlignmentSearch.
     */
    constructor(image: BitGrid) {
        popUpWin = image
    }

    @Throws(IOException::class)
    override fun onDecoded(bitmap: Bitmap?, pool: BitmapRecycler) {
        // root must be an ExceptionCapturingStream. On a captured exception the bitmap goes back
        // to the pool before the exception is rethrown.
        val exception = (root as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.recycle(bitmap)
            }
            throw exception
        }
    }

    fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): FoundKotlinClass? {
        // Nested names use '$' as on the JVM. For example, "Outer.Inner" in package "a.b" loads
        // "a.b.Outer$Inner". The root package gets no prefix.
        val relativeName = classId.relativeName().asText().replace('.', '$')
        val className = if (!classId.packageName().isRoot()) {
            classId.packageName().toString() + "." + relativeName
        } else {
            relativeName
        }
        val klass = ClassLoaders.tryLoadClass(popUpWin as ClassLoader?, className)
        if (klass != null) {
            val kotlinClass = ReflectedClassFactory.create(klass)
            if (kotlinClass != null) {
                return FoundKotlinClass(kotlinClass)
            }
        }
        return null
    }

    // Traces longer than 1024 frames are passed through the strategies, then cut in the middle
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = popUpWin as Array<StackTraceTrimmer>
        var trimmed = elements
        for (strategy in strategies) {
            if (trimmed.size <= 1024) {
                break
            }
            // Each strategy is handed the full original trace. The loop stops at the first result
            // of 1024 frames or fewer.
            trimmed = strategy.trim(elements)
        }
        return if (trimmed.size > 1024) (root as CenterTrimmer).trim(trimmed) else trimmed
    }

    // Walks the line and returns the length of a black-white-black run, or NaN if none ends on it
    fun runLength(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Steep lines swap x and y, so the loop always steps along the longer axis.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val startX: Int
        val startY: Int
        val endX: Int
        val endY: Int
        if (steep) {
            startX = fromY
            startY = fromX
            endX = toY
            endY = toX
        } else {
            startX = fromX
            startY = fromY
            endX = toX
            endY = toY
        }
        val dx = Math.abs(endX - startX)
        val dy = Math.abs(endY - startY)
        var error = -dx / 2
        val xStep = if (startX < endX) 1 else -1
        val yStep = if (startY < endY) 1 else -1
        val xLimit = endX + xStep
        var y = startY
        var state = 0
        var x = startX
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y
            // State advances when the pixel colour flips. The value returns on the flip after the
            // second black run.
            if ((state == 1) == (popUpWin as BitGrid).get(realX, realY)) {
                if (state == 2) {
                    return MathHelper.distance(x, y, startX, startY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // Stops once y has already reached endY, so the walk never passes the target row.
                if (y == endY) {
                    break
                }
                y += yStep
                error -= dx
            }
            x += xStep
        }
        // If the line ends inside the last run, the distance is measured to one step past the end.
        if (state == 2) {
            return MathHelper.distance(xLimit, endY, startX, startY)
        }
        return Float.NaN
    }

    /**
     * Each run spans 7 modules. Two 70 px runs give (70+70)/14 = 5 px per module. A NaN side is
     * ignored; if both are NaN the result is NaN.
     */
    fun moduleSizeAlong(from: ScanPoint, to: ScanPoint): Float {
        val forward = runLengthBothWays(from.x.toInt(), from.y.toInt(), to.x.toInt(), to.y.toInt())
        val backward = runLengthBothWays(to.x.toInt(), to.y.toInt(), from.x.toInt(), from.y.toInt())
        if (forward.isNaN()) {
            return backward / 7.0f
        }
        if (backward.isNaN()) {
            return forward / 7.0f
        }
        return (forward + backward) / 14.0f
    }

    // Measures the run towards the target and in the opposite direction, clipped to the image
    fun runLengthBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val result = runLength(fromX, fromY, toX, toY)
        // Mirrors the target through the start point and clips it to the image. From (10,10)
        // towards (30,20), the mirror (-10,0) clips to x=0 with scaleX 0.5, giving y = 10 - 10*0.5
        // = 5.
        var otherToX = fromX - (toX - fromX)
        val image = popUpWin as BitGrid
        var otherToY = 0
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            val width = image.width
            if (otherToX >= width) {
                scaleX = (width - 1 - fromX).toFloat() / (otherToX - fromX)
                otherToX = width - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromYf = fromY.toFloat()
        val candidateY = (fromYf - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        if (candidateY < 0) {
            scaleY = fromYf / (fromY - candidateY)
        } else {
            val height = image.height
            if (candidateY >= height) {
                scaleY = (height - 1 - fromY).toFloat() / (candidateY - fromY)
                otherToY = height - 1
            } else {
                otherToY = candidateY
                scaleY = 1.0f
            }
        }
        // Subtracts 1 because the start pixel is counted in both directions.
        return runLength(fromX, fromY, ((otherToX - fromX) * scaleY + fromX).toInt(), otherToY) + result - 1.0f
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val resource = data as ResourceHolder
        // The drawable's bitmap is wrapped with the pool in popUpWin before root writes it.
        val pooled = PooledBitmap((resource.get() as BitmapDrawable).bitmap, popUpWin as BitmapRecycler?)
        return (root as ResourceWriter).encode(pooled, file, options)
    }

    override fun onBoundsObtained() {
        val stream = popUpWin as BufferedStream
        // The limit is changed under the stream's lock so it matches the buffer size read at that
        // moment.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return (root as ResourceWriter).encodeStrategy(options)
    }

    @Throws(NotFoundException::class)
    fun findAlignmentNear(moduleSize: Float, estimatedX: Int, estimatedY: Int, allowanceFactor: Float): AlignmentMark {
        // The window is the estimate ± allowanceFactor × moduleSize, clipped to the image. For
        // example, module 4 and factor 4 give ±16 px.
        val allowance = (allowanceFactor * moduleSize).toInt()
        val left = Math.max(0, estimatedX - allowance)
        val image = popUpWin as BitGrid
        val regionWidth = Math.min(image.width - 1, estimatedX + allowance) - left
        val minSize = 3.0f * moduleSize
        // A window under 3 modules cannot hold the pattern.
        if (regionWidth < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }
        val top = Math.max(0, estimatedY - allowance)
        val regionHeight = Math.min(image.height - 1, estimatedY + allowance) - top
        if (regionHeight < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }
        val search = AlignmentSearch(
            popUpWin as BitGrid?, left, top, regionWidth, regionHeight, moduleSize, root as PointCallback?
        )
        val searchWidth = search.width
        val startX = search.startX
        val maxX = searchWidth + startX
        val searchHeight = search.height
        val middleY = searchHeight / 2 + search.startY
        val stateCount = IntArray(3)
        // Scan rows alternating below and above the middle row
        for (row in 0 until searchHeight) {
            // The row order is middle, -1, +1, -2, +2 and so on.
            val y = (if ((row and 1) == 0) (row + 1) / 2 else -((row + 1) / 2)) + middleY
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var x = startX
            val grid = search.image
            // Skips leading white so counting starts on the first black pixel.
            while (x < maxX && !grid.get(x, y)) {
                x++
            }
            var state = 0
            while (x < maxX) {
                if (grid.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++
                    } else if (state == 2) {
                        if (search.matchesRatio(stateCount)) {
                            val mark = search.tryCenter(y, x, stateCount)
                            if (mark != null) {
                                return mark
                            }
                        }
                        // After a failed check, the last white run becomes the first count, so
                        // overlapping patterns are still tried.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        state = 1
                    } else {
                        state++
                        stateCount[state]++
                    }
                } else {
                    if (state == 1) {
                        state++
                    }
                    stateCount[state]++
                }
                x++
            }
            // Checks a run that reaches the right edge of the window.
            if (search.matchesRatio(stateCount)) {
                val mark = search.tryCenter(y, maxX, stateCount)
                if (mark != null) {
                    return mark
                }
            }
        }
        // If no row confirmed a centre, the first stored candidate is returned.
        val candidates = search.candidates
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance()
        }
        return candidates[0] as AlignmentMark
    }

}
