package io.talbevo.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.talbevo.sdk.core.TalbevoSDK;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import sdkstub.PassportChip;
import sdkstub.SdkServer;
import sdkstub.ShadowChipIsoDep;

/**
 * What the chip reader tests share: the SDK set up with an open session on its server stand-in, a
 * phone with NFC on, and the chip stand-in behind the NFC tag. The JDK's own TLS talks to the server
 * stand-in; Conscrypt as first provider breaks its EC setup.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ShadowChipIsoDep.class, application = Application.class)
public abstract class ChipReaderTestBase {
  static final String SESSION = "session-1";

  SdkServer server;
  Application app;
  final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

  @Before
  public void setUpSdk() throws Exception {
    server = new SdkServer();
    server.openSession(SESSION, "token-1");
    app = RuntimeEnvironment.getApplication();
    TalbevoSDK.init(app);
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_session_id", SESSION);
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_token", "token-1");
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
  }

  @After
  public void tearDownSdk() {
    server.stop();
    ShadowChipIsoDep.present(null);
  }

  static void present(PassportChip chip) {
    ShadowChipIsoDep.present(chip);
  }

  /** Runs the main looper until done holds; the chip read and the upload run on other threads. */
  static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    assertTrue("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
  }
}
