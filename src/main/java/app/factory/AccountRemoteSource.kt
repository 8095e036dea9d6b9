package app.factory

import qa.ooredoo.omm.data.remote.ApiService

class AccountRemoteSource(val apiService: ApiService) : app.repository.AccountRemoteSource {
    /**
     * Each instance creates its own Gson; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()
}
