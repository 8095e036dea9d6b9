package app.factory;

import javax.inject.Provider;

/**
 * The provider every use case the component builds takes its ScreenEventLogger from; each get()
 * makes a new one.
 */
public final class ScreenEventLoggerDefaults {
    public static final Provider<ScreenEventLogger> PROVIDER = ScreenEventLogger::new;

    private ScreenEventLoggerDefaults() {
    }
}
