package app.factory

import qa.ooredoo.omm.data.remote.ApiService

class SalaryRemoteSource(val apiService: ApiService) : app.repository.SalaryRemoteSource {
    /**
     * Each instance creates its own a_2; none is shared here.
     */
    val gson: com.google.gson.Gson = com.google.gson.Gson()
}
