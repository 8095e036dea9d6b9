package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; TransferProviderSet, which builds them,
 * implements it.
 */
public interface MainFactoryProvider extends Provider {
}
