package app.factory;

import android.content.Context;
import javax.inject.Provider;
import rg.ConfigListener;

/**
 * Provider, picked by id, of what the component builds on the application context: the
 * connectivity check every use case asks before a request (4).
 */
public final class ParamSource implements Provider<Object> {
    public final Provider<?> provider;
    public final int id;

    public ParamSource(Provider<?> provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new ConfigListener((Context) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
