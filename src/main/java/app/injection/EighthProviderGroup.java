package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its eighth group of screen providers with (eighthGroupProvider1 to
 * eighthGroupProvider30); MiscProviderSet, which builds them, implements it.
 */
public interface EighthProviderGroup extends Provider {
}
