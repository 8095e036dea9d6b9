/*
 * Gives components a one-time initialize step. Construction increments the context's
 * initializerCount. A successful initialize() notifies the context and sets the flag, and until
 * then checkInitialized() throws.
 */
package app.measurement.service;

import androidx.camera.core.impl.a0_2;

public abstract class InitializableComponent extends a0_2 {

    public boolean initialized;

    public InitializableComponent(ServiceContext context) {
        super(context);
        ((ServiceContext) a).initializerCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        boolean failed = doInitialize();
        // A true result leaves initialized false, so initialize() can be called again later
        // without hitting the "twice" guard.
        if (failed) return;
        ((ServiceContext) a).notifyInitialized();
        initialized = true;
    }

    /**
     * Called once from initialize(); returning true skips the rest of the
     * initialization, so the component stays uninitialized.
     */
    public abstract boolean doInitialize();
}
