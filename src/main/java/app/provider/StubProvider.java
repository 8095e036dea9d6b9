/*
 * Declares an empty final class that ProviderFactory returns for nonzero kinds.
 */
package app.provider;

public final class StubProvider {
}
