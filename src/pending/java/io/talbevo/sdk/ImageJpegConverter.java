/*
 * Turns a camera frame into JPEG bytes. A frame already in JPEG format is copied out of its first
 * plane as is. A YUV_420_888 frame is repacked into one NV21 array, Y rows first and then
 * interleaved V/U pairs, with row and pixel padding dropped, and is then compressed by YuvImage at
 * quality 100. Any other format yields null.
 */
package io.talbevo.sdk;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import app.dispatch4.ImageProxy;

import image.PlaneProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ImageJpegConverter {
    public static byte[] encodeJpeg(ImageProxy imageProxy) throws JpegEncodeException {
        byte[] jpeg = null;
        if (imageProxy.getFormat() == ImageFormat.JPEG) {
            if (imageProxy.getFormat() != ImageFormat.JPEG) {
                throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + imageProxy.getFormat());
            }
            PlaneProxy yuvPlanes[] = imageProxy.getPlanes();
            ByteBuffer buffer = yuvPlanes[0].getBuffer2();
            jpeg = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(jpeg);
        } else if (imageProxy.getFormat() == ImageFormat.YUV_420_888) {
            if (imageProxy.getFormat() != ImageFormat.YUV_420_888) {
                throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + imageProxy.getFormat());
            }
            PlaneProxy[] planeProxy = imageProxy.getPlanes();
            ByteBuffer yBuffer = planeProxy[0].getBuffer2();
            ByteBuffer uBuffer = planeProxy[1].getBuffer2();
            ByteBuffer vBuffer = planeProxy[2].getBuffer2();
            yBuffer.rewind();
            uBuffer.rewind();
            vBuffer.rewind();

            // The buffer was rewound just before, so this is the full Y plane length including row
            // padding; it can exceed width * height.
            int ySize = yBuffer.remaining();

            int position = 0;
            // Leaves room for the Y plane plus one V and one U byte per 2x2 block: at 640x480 with
            // no padding, 307200 + 153600 = 460800.
            byte[] nv21 = new byte[ySize + (imageProxy.getWidth() * imageProxy.getHeight() / 2)];


            // Add the full y buffer to the array. If the row stride exceeds the width, the padding is skipped.
            for (int row = 0; row < imageProxy.getHeight(); row++) {
                yBuffer.get(nv21, position, imageProxy.getWidth());
                position += imageProxy.getWidth();
                // Moves to the start of the next row: with width 640 and row stride 704, the
                // position goes from 640 to 704. The cap at ySize covers a last row stored shorter
                // than the stride.
                yBuffer.position(
                        Math.min(ySize, yBuffer.position() - imageProxy.getWidth() + planeProxy[0].getRowStride2()));
            }

            int chromaHeight = imageProxy.getHeight() / 2;
            int chromaWidth = imageProxy.getWidth() / 2;
            int vRowStride = planeProxy[2].getRowStride2();
            int uRowStride = planeProxy[1].getRowStride2();
            int vPixelStride = planeProxy[2].getPixelStride2();
            int uPixelStride = planeProxy[1].getPixelStride2();

            // Interleave the v and u rows, filling up the rest of the buffer. Each row is first read
            // into a line buffer.
            byte[] vLineBuffer = new byte[vRowStride];
            byte[] uLineBuffer = new byte[uRowStride];
            for (int row = 0; row < chromaHeight; row++) {
                // The last row of a plane can be shorter than its stride, so each read is clamped
                // to what remains.
                vBuffer.get(vLineBuffer, 0, Math.min(vRowStride, vBuffer.remaining()));
                uBuffer.get(uLineBuffer, 0, Math.min(uRowStride, uBuffer.remaining()));
                int vLineBufferPosition = 0;
                int uLineBufferPosition = 0;
                for (int col = 0; col < chromaWidth; col++) {
                    // Putting V before U gives the NV21 order; stepping by pixel stride skips
                    // interleaved bytes, so stride 2 reads indices 0, 2, 4.
                    nv21[position++] = vLineBuffer[vLineBufferPosition];
                    nv21[position++] = uLineBuffer[uLineBufferPosition];
                    vLineBufferPosition += vPixelStride;
                    uLineBufferPosition += uPixelStride;
                }
            }

            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();

            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                // Compress the image.
                YuvImage yuv =
                        new YuvImage(
                                nv21, ImageFormat.NV21, width, height, null);
                if (!yuv.compressToJpeg(
                        new Rect(0, 0, width, height), 100, byteArrayOutputStream)) {
                    throw new JpegEncodeException();
                }
                jpeg = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                // Also catches the exception thrown just above, so a false from compressToJpeg
                // surfaces as a new exception with the same default message.
                throw new JpegEncodeException(e.getMessage());
            }
        }
        return jpeg;
    }

    public static final class JpegEncodeException extends Exception {
        public JpegEncodeException() {
            super("YuvImage failed to encode jpeg.");
        }

        public JpegEncodeException(String errorMessage) {
            super(errorMessage);
        }
    }
}
