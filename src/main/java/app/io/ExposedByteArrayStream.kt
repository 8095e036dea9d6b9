package app.io

import java.io.ByteArrayOutputStream

/**
 * Byte stream that exposes its internal buffer without copying.
 */
class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Live backing array, not a copy; only the first size() bytes are written.
     */
    fun getBuffer(): ByteArray {
        return buf
    }
}
