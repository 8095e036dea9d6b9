package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its second group of screen providers with (secondGroupProvider1 to
 * secondGroupProvider30); TransferProviderSet, which builds them, implements it.
 */
public interface SecondProviderGroup extends Provider {
}
