package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its tenth group of screen providers with (tenthGroupProvider1 to
 * tenthGroupProvider30); BindingProviderSet, which builds them, implements it.
 */
public interface TenthProviderGroup extends Provider {
}
