package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; ComponentHolder, which builds them,
 * implements it.
 */
public interface OoredooWalletFactoryProvider extends Provider {
}
