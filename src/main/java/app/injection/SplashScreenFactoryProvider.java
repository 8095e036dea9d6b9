package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; FactorySwitchProvider, which builds them,
 * implements it.
 */
public interface SplashScreenFactoryProvider extends Provider {
}
