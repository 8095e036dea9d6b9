package cd;

import javax.inject.Provider;

/**
 * Provider over one instance the application component is built with. The id says what get()
 * hands out for it: the instance itself (the application), the preferences file name from
 * r.ModuleB (2), or the Gson from ug.AppModule (3).
 */
public final class InstanceProvider<T> implements Provider<T> {
    public final int id;
    public final Object instance;

    public InstanceProvider(int id, Object instance) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        switch (id) {
            case 2:
                return (T) ((r.ModuleB) instance).preferencesName();
            case 3:
                return (T) ((ug.AppModule) instance).provideGson();
            default:
                return (T) instance;
        }
    }
}
