package app.cardview

import android.net.ConnectivityManager
import android.net.Network
import rg.NetworkStatusLiveData

/**
 * The default-network callback of NetworkStatusLiveData (kind 2): connectivity changes are posted to
 * it. The other kinds the shrinker merged in stand in NetworkWatcherLibraryParts.
 */
class NetworkWatcher(val checkInterval: Int, val instance: Any?) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (this.checkInterval) {
            2 -> (this.instance as NetworkStatusLiveData).postValue(true)
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        val notifier = this.instance
        // Any value other than 0 or 1 requires instance to be a NetworkStatusLiveData, or the cast
        // throws.
        (notifier as NetworkStatusLiveData).postValue(false)
    }
}
