package app.util.hex

import app.timeout.SegmentedBuffer

object BufferUtils {

    /**
     * Index i holds the lowercase digit for value i, so this table reverses hexDigitValue for
     * lowercase input.
     */
    @JvmField
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /** Converts an ASCII hex digit (0-9, a-f, A-F) to its numeric value. */
    fun hexDigitValue(c: Char): Int {
        // For example, 'b' and 'B' both give 11, while any other character throws.
        val value = if (c in '0'..'9') c - '0'
        else if (c in 'a'..'f') c - 'a' + 10
        else if (c in 'A'..'F') c - 'A' + 10
        else throw IllegalArgumentException("Unexpected hex digit: $c")
        return value
    }

    /**
     * Binary-searches the buffer's offsets for [offset] + 1 and returns the matching index,
     * or the insertion point when there is no exact match.
     */
    fun segmentIndexFor(buffer: SegmentedBuffer, offset: Int): Int {
        // With offsets 5, 10, 20, offset 9 looks for 10 and returns 1, while offset 12 looks for
        // 13 and returns 2.
        val target = offset + 1
        val offsets_ = buffer.offsets
        var lo = 0
        // Only the first segments.size offsets are searched, and they must be sorted in ascending
        // order.
        var hi = buffer.segments.size - 1
        while (lo <= hi) {
            // Using ushr keeps mid correct even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val v = offsets_[mid]
            if (v < target) lo = mid + 1
            else if (v > target) hi = mid - 1
            else return mid
        }
        return lo
    }
}
