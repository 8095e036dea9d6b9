package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; BindingProviderSet, which builds them,
 * implements it.
 */
public interface SendMoneyFactoryProvider extends Provider {
}
