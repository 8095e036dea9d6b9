package rg

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells BaseApiUseCase whether the device has a connected network before a request is sent.
 */
class ConfigListener(private val context: Context) {
    fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
