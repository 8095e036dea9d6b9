package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Downloads the image at imageUrl into filePath as a JPEG (quality 100), for the screenshot share:
 * kind 17 of app.dispatch4.DispatchTask, which also holds the QR scanner's and the pay-salary ID
 * screen's kinds and comes back with those screens.
 */
class ImageDownloadTask(private val imageUrl: String, private val filePath: String) : Runnable {

    override fun run() {
        try {
            val connection = URL(imageUrl).openConnection()
            // BitmapFactory.decodeStream returns null for undecodable data. Compressing null then
            // throws, and the Exception branch catches it.
            val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
            val stream = FileOutputStream(filePath)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            } finally {
                stream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
