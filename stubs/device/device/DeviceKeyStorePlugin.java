// Part of the device keystore stand-in (see AndroidKeyStoreProvider): Robolectric calls it before
// each test's application starts; it gives the new device an empty keystore and installs the
// "AndroidKeyStore" provider, as Android does in every app process.
package device;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class DeviceKeyStorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.forgetAllKeys();
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
