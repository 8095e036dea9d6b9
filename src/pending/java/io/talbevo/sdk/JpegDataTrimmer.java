/*
 * Cuts the JPEG data out of an image's first plane using marker bytes alone. Two passes walk the
 * segment chain from offset 2 by each segment's length. The first decides whether to start at an
 * embedded start-of-image marker; the second, on the trimmed copy, ends the data just after the
 * end-of-image marker that follows the start-of-scan segment.
 */
package io.talbevo.sdk;

import app.dispatch4.ImageProxy;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class JpegDataTrimmer {

    public static byte[] extractJpeg(ImageProxy imageProxy) {
        if (imageProxy.getFormat() != 256) {
            throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + imageProxy.getFormat());
        }
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer2();
        int capacity = buffer.capacity();
        byte[] bytes = new byte[capacity];
        buffer.rewind();
        buffer.get(bytes);

        // Walk the segments after the SOI marker. Unless a start-of-scan segment is reached,
        // the data starts at the next SOI marker after the first two bytes, if there is one.
        int jpgStartIndex = 0;
        int segmentIndex = 2;
        while (segmentIndex + 4 <= capacity && bytes[segmentIndex] == ((byte) 0xFF)
                && bytes[segmentIndex + 1] != ((byte) 0xDA)) {
            // Lengths are big-endian and cover the two length bytes but not the marker, hence the
            // + 2: FF E0 00 10 at index 2 moves the walk to 20.
            int blockSize = ((bytes[segmentIndex + 2] & 0xFF) << 8) | (bytes[segmentIndex + 3] & 0xFF);
            segmentIndex += blockSize + 2;
        }
        // Taken when the walk ran off the end or hit a non-marker byte; if no FF D8 turns up, the
        // start stays at 0.
        if (segmentIndex + 4 > capacity || bytes[segmentIndex] != ((byte) 0xFF)) {
            for (int imageBoundary = 2; imageBoundary + 2 <= capacity; imageBoundary++) {
                if (bytes[imageBoundary] == ((byte) 0xFF) && bytes[imageBoundary + 1] == ((byte) 0xD8)) {
                    jpgStartIndex = imageBoundary;
                    break;
                }
            }
        }

        byte[] tempArr = Arrays.copyOfRange(bytes, jpgStartIndex, buffer.limit());

        // Cut the data after the EOI marker that follows the start-of-scan segment.
        int jpgEndIndex = -1;
        segmentIndex = 2;
        while (segmentIndex + 4 <= tempArr.length && tempArr[segmentIndex] == ((byte) 0xFF)) {
            int blockSize = ((tempArr[segmentIndex + 2] & 0xFF) << 8) | (tempArr[segmentIndex + 3] & 0xFF);
            if (tempArr[segmentIndex + 1] == ((byte) 0xDA)) {
                for (int imageBoundary = segmentIndex + 2; imageBoundary + 2 <= tempArr.length; imageBoundary++) {
                    if (tempArr[imageBoundary] == ((byte) 0xFF) && tempArr[imageBoundary + 1] == ((byte) 0xD9)) {
                        jpgEndIndex = imageBoundary + 2;
                        break;
                    }
                }
                break;
            }
            segmentIndex += blockSize + 2;
        }

        // -1 means there was no start-of-scan segment or no end marker after it, so the whole copy
        // is returned.
        int x = (jpgEndIndex == -1) ? tempArr.length : jpgEndIndex;
        return Arrays.copyOfRange(tempArr, 0, x);
    }
}
