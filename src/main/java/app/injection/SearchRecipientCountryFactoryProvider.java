package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; FragmentRouteGroup, which builds them,
 * implements it.
 */
public interface SearchRecipientCountryFactoryProvider extends Provider {
}
