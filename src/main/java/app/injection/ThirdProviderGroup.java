package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its third group of screen providers with (thirdGroupProvider1 to
 * thirdGroupProvider30); FactorySwitchProvider, which builds them, implements it.
 */
public interface ThirdProviderGroup extends Provider {
}
