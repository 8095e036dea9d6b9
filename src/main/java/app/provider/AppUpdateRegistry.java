/*
 * Declares an empty final class that ProviderFactory returns for kind 0.
 */
package app.provider;

public final class AppUpdateRegistry {
}
