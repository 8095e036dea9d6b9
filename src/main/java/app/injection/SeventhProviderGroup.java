package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its seventh group of screen providers with (seventhGroupProvider1 to
 * seventhGroupProvider30); ActivityRouteGroup, which builds them, implements it.
 */
public interface SeventhProviderGroup extends Provider {
}
