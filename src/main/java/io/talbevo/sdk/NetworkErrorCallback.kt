/*
 * Shows a long "network unavailable" toast when no network can be found for a request
 * (onUnavailable) or when a network in use is lost (onLost). Both callbacks build the same message
 * from the given Context.
 */
package io.talbevo.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.view.Gravity
import android.widget.Toast

class NetworkErrorCallback(private val context: Context): ConnectivityManager.NetworkCallback() {

    override fun onUnavailable() {
        val message = context.getString(R.string.uq_error_network_unavailable)
        Toast.makeText(context,message,Toast.LENGTH_LONG).apply {
            // Centring is applied only below Android 11, because from R onward the platform
            // ignores setGravity on text toasts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }.also {
            it.show()
        }

    }

    override fun onLost(network: Network) {
        val message = context.getString(R.string.uq_error_network_unavailable)
        Toast.makeText(context,message,Toast.LENGTH_LONG).apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }.also {
            it.show()
        }
    }
}
