package app.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import qa.ooredoo.omm.data.remote.ApiService
import qa.ooredoo.omm.data.util.SessionException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client behind [ApiService]: JSON bodies through Gson, each call returned as a
 * Deferred, and the session cookie the backend sets kept for the calls that follow. A reply with the
 * status code 10001 (the session has ended) fails its call with [SessionException], which the use
 * cases hand on as the error that logs out to the start.
 *
 * The backend's base URL is the setting [BASE_URL_PROPERTY] (a system property; the tests and the
 * start command point it at the backend stand-in), or [DEFAULT_BASE_URL] when it is not set.
 */
object NetworkClient {
    const val BASE_URL_PROPERTY = "omm.baseUrl"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8480/"

    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL

    fun okHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .cookieJar(SessionCookies())
        .addInterceptor(SessionEnd())
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    fun retrofit(gson: Gson = Gson(), baseUrl: String = baseUrl(), client: OkHttpClient = okHttpClient()): Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    fun apiService(retrofit: Retrofit = retrofit()): ApiService = retrofit.create(ApiService::class.java)

    private class SessionEnd : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val code = runCatching {
                JsonParser.parseString(response.peekBody(1L shl 20).string()).asJsonObject
                    .getAsJsonObject("status").get("code").asString
            }.getOrNull()
            if (code != "10001") return response
            response.close()
            throw SessionException("Session timed out. Please login again")
        }
    }

    /** Keeps the cookies each host sets, replacing one of the same name, until they expire. */
    private class SessionCookies : CookieJar {
        private val cookies = mutableMapOf<String, MutableMap<String, Cookie>>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val forHost = this.cookies.getOrPut(url.host) { mutableMapOf() }
            cookies.forEach { forHost[it.name] = it }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            val forHost = cookies[url.host] ?: return emptyList()
            forHost.values.removeAll { it.expiresAt < now }
            return forHost.values.filter { it.matches(url) }
        }
    }
}
