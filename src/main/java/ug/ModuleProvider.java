package ug;

import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Provider over AppModule's network bindings: the HTTP client (0) and the Retrofit instance built
 * from the Gson and the client (1).
 */
public final class ModuleProvider implements Provider<Object> {
    public final AppModule module;
    public final Provider<?> first;
    public final Provider<?> second;
    public final int id;

    public ModuleProvider(AppModule module, Provider<?> first, Provider<?> second, int id) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return module.provideOkHttpClient();
            case 1:
                return module.provideRetrofit((Gson) first.get(), (OkHttpClient) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
