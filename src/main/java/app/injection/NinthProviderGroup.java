package app.injection;

import javax.inject.Provider;

/**
 * The type the component declares its ninth group of screen providers with (ninthGroupProvider1 to
 * ninthGroupProvider30); CashProviderSet, which builds them, implements it.
 */
public interface NinthProviderGroup extends Provider {
}
