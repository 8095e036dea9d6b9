package app.factory

import qa.ooredoo.omm.data.remote.ApiService

class TransferRemoteSource(val apiService: ApiService) : app.repository.TopUpApiRepo {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()
}
