package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Downloads the image at [imageUrl] and stores it as a JPEG at [filePath]; the share-with-image
 * helper of CommonUtils runs it on its own thread (kind 17 of the merged app.dispatch4.DispatchTask).
 */
class ImageDownloadTask(private val imageUrl: String, private val filePath: String) : Runnable {

    override fun run() {
        try {
            val connection = URL(imageUrl).openConnection()
            // BitmapFactory.decodeStream returns null for undecodable data. Compressing null then
            // throws, and the Exception branch catches it.
            val bitmap = BitmapFactory.decodeStream(connection.getInputStream())
            val stream = FileOutputStream(filePath)
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
