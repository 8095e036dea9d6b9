package qa.ooredoo.omm.ui.splashscreen;

import javax.inject.Provider;

/**
 * The type the injection component declares its splashScreenProvider fields with: view-model providers that
 * qa.ooredoo.omm.ui.sendmoneyinternational.ScreenFactory builds.
 */
public interface SplashScreenProvider extends Provider {
}
