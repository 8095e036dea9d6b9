package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; CashProviderSet, which builds them,
 * implements it.
 */
public interface LoginFactoryProvider extends Provider {
}
