package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; MiscProviderSet, which builds them,
 * implements it.
 */
public interface VerificationCodeFactoryProvider extends Provider {
}
