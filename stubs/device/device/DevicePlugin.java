// Part of the device stand-in: what every Android device has from the start but Robolectric's
// device lacks. Robolectric calls it before each test's application starts; it gives the new device
// an empty keystore and installs the "AndroidKeyStore" provider (see AndroidKeyStoreProvider), as
// Android does in every app process, and gives the device its ANDROID_ID (a 64-bit number in hex, one
// for this app on this device, the same on every start as Android keeps it).
package device;

import android.provider.Settings;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class DevicePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.forgetAllKeys();
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1c7e3904b2d86f");
    }
}
