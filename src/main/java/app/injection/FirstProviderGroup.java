package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its first group of screen providers with (firstGroupProvider1 to
 * firstGroupProvider30); ComponentHolder, which builds them, implements it.
 */
public interface FirstProviderGroup extends Provider {
}
