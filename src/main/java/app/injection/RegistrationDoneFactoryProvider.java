package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; PaymentProviderSet, which builds them,
 * implements it.
 */
public interface RegistrationDoneFactoryProvider extends Provider {
}
