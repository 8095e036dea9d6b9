/*
 * Supplies the Context held by a core.RootDetector module through the inject.BaseBinding get
 * method. A null context fails with a NullPointerException instead of being returned.
 */
package app.provider;

import android.content.Context;

public final class ContextProvider implements inject.BaseBinding {
	public final core.RootDetector module;

	public ContextProvider(core.RootDetector module) {
		this.module = module;
	}

	@Override
	public final Object get() {
		Context context = ((core.RootDetector)this.module).context;
		if (context == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		} else {
			return context;
		}
	}
}
