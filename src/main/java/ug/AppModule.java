package ug;

import app.network.NetworkClient;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Module the application component takes for the network: the Gson the requests are converted
 * with, the HTTP client and the Retrofit instance ApiService is created from.
 */
public final class AppModule {
    public Gson provideGson() {
        return new Gson();
    }

    public OkHttpClient provideOkHttpClient() {
        return NetworkClient.INSTANCE.okHttpClient();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        return NetworkClient.INSTANCE.retrofit(gson, NetworkClient.INSTANCE.baseUrl(), client);
    }
}
