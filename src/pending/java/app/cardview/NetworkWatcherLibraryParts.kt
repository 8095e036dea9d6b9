package app.cardview

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.Objects
import m4.MainThread
import a3.Registry
import h3.Monitor
import rg.NetworkStatusLiveData

/**
 * The kinds of NetworkWatcher that the shrinker merged in from the transport runtime (0: posts a
 * NetworkTask, 1: re-reads a Monitor's state); the app's kind (2, NetworkStatusLiveData) stands in
 * NetworkWatcher.
 */
class NetworkWatcherLibraryParts(val checkInterval: Int, val instance: Any?) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // A checkInterval of 0 posts a NetworkTask, and 2 updates NetworkStatusLiveData. Any other
        // value, including 1, falls through to the default callback.
        when (this.checkInterval) {
            0 -> {
                val runnable = NetworkTask(this, true, 0)
                MainThread.getHandler().post(runnable)
            }
            2 -> (this.instance as NetworkStatusLiveData).postValue(true)
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        val notifier = this.instance
        // Any value other than 0 or 1 requires instance to be a NetworkStatusLiveData, or the cast
        // throws.
        when (this.checkInterval) {
            0 -> {
                val runnable = NetworkTask(this, false, 0)
                MainThread.getHandler().post(runnable)
            }
            1 -> {
                val registry = Registry.getInstance()
                val tag = Monitor.TAG
                registry.log()
                val monitor = notifier as Monitor
                monitor.setState(monitor.readState())
            }
            else -> (notifier as NetworkStatusLiveData).postValue(false)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        if (this.checkInterval != 1) {
            super.onCapabilitiesChanged(network, capabilities)
        } else {
            // With checkInterval 1, instance must be a Monitor. Its state is re-read and stored on
            // every capability change.
            val registry = Registry.getInstance()
            val tag = Monitor.TAG
            Objects.toString(capabilities)
            registry.log()
            val monitor = this.instance as Monitor
            monitor.setState(monitor.readState())
        }
    }
}
