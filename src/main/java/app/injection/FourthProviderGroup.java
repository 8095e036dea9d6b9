package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its fourth group of screen providers with (fourthGroupProvider1 to
 * fourthGroupProvider12); ServiceProvider, which builds them, implements it.
 */
public interface FourthProviderGroup extends Provider {
}
