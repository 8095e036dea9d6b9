package app.injection;

import javax.inject.Provider;

/**
 * The type routes() declares some of its screen providers with; ServiceProvider, which builds them,
 * implements it.
 */
public interface SetTouchIdLoginFactoryProvider extends Provider {
}
