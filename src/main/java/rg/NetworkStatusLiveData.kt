package rg

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.lifecycle.MutableLiveData

import app.cardview.NetworkWatcher

class NetworkStatusLiveData(val context: Context) : MutableLiveData<Boolean>() {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    lateinit var connectivityManagerCallback: NetworkWatcher

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManagerCallback = NetworkWatcher(2,this)
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
        } else {
            // Without a default network callback, check the active network's transports once
            val isConnected: Boolean
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                isConnected = networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        )
            } else {
                isConnected = false
            }
            postValue(isConnected)
        }
    }

    override fun onInactive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        }
    }
}
