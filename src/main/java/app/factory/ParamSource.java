package app.factory;

import android.content.Context;
import javax.inject.Provider;
import qa.ooredoo.omm.data.remote.ApiService;
import rg.ConfigListener;

/**
 * Provider, picked by id, of what the component builds on the application context or the
 * ApiService: the transaction-limits repository (0), the customer repository of the virtual cards
 * (2), the wallet repository (3) and the connectivity check every use case asks before a request
 * (4).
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
            case 0:
                return new BillRemoteSource((ApiService) provider.get());
            case 2:
                return new CustomerRemoteSource((ApiService) provider.get());
            case 3:
                return new WalletApiRepoImpl((ApiService) provider.get());
            case 4:
                return new ConfigListener((Context) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
