package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; ActivityRouteGroup, which builds them,
 * implements it.
 */
public interface KeyAgentLocationFactoryProvider extends Provider {
}
