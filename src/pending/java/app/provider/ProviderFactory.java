/*
 * Builds one of two empty holder objects on demand, chosen by the kind passed at construction, as
 * long as the ContextProvider's module has a non-null context. Kind 0 yields an AppUpdateRegistry
 * and every other kind a StubProvider. A null context in either case ends in a
 * NullPointerException.
 */
package app.provider;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashSet;

public final class ProviderFactory implements inject.BaseBinding {
	public final inject.BaseBinding delegate;
	public final int kind;

	public ProviderFactory(ContextProvider contextProvider, int kind) {
		this.kind = kind;
		this.delegate = contextProvider;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				Context context = ((ContextProvider)this.delegate).module.context;
				if (context != null) {
					// The tag, filter and set built here are discarded; only the registry is returned
					String tag = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ";
					tag.concat("AppUpdateListenerRegistry");
					IntentFilter filter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
					AppUpdateRegistry registry = new AppUpdateRegistry();
					new HashSet();
					context.getApplicationContext();
					return registry;
				}
				// Kind 0 with a null context breaks out of the switch to the shared throw below
				// rather than falling into the default case.
				break;
			default:
				context = ((ContextProvider)this.delegate).module.context;
				if (context != null) {
					return new StubProvider();
				}
		}

		throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
	}
}
