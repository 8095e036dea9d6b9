package r;

/**
 * Module the application component takes for the application context (PrefsProviderFactory
 * index 2 reads the context from the application instance).
 */
public final class ModuleA {
}
