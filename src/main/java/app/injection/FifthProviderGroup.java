package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its fifth group of screen providers with (fifthGroupProvider1 to
 * fifthGroupProvider30); PaymentProviderSet, which builds them, implements it.
 */
public interface FifthProviderGroup extends Provider {
}
