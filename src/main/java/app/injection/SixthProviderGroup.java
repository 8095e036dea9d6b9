package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its sixth group of screen providers with (sixthGroupProvider1 to
 * sixthGroupProvider30); FragmentRouteGroup, which builds them, implements it.
 */
public interface SixthProviderGroup extends Provider {
}
