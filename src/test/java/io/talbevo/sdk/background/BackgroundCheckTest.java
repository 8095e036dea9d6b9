/*
 * Runs the consent screen of the background check against an SdkServer. setUp opens a session and
 * token on the server and stores the token in the SDK's preferences. Each test stores the session
 * id it wants before opening the screen. open resolves the screen's intent through the manifest
 * and hands it a BackgroundCheckSpecification. A click on the consent button sends the request.
 * await then runs the main looper until the activity finishes, and the test reads its result and
 * what the server recorded.
 */
package io.talbevo.sdk.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.talbevo.sdk.BackgroundCheckIntents;
import io.talbevo.sdk.R;
import io.talbevo.sdk.ReadingError;
import io.talbevo.sdk.background.check.BackgroundCheckActivity;
import io.talbevo.sdk.core.TalbevoSDK;
import io.talbevo.sdk.core.domain.model.BackgroundCheckType;
import io.talbevo.sdk.core.specifications.BackgroundCheckSpecification;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import sdkstub.SdkServer;

/** S6: the user consents to the AML screening and the SDK asks its server to run it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class BackgroundCheckTest {
  /**
   * A new server per test, stopped in tearDown, so no session or check carries over between tests.
   */
  private SdkServer server;
  private Application app;

  @Before
  public void setUp() throws Exception {
    server = new SdkServer();
    // The server accepts requests only for this session and token pair; the second test relies on
    // another id being unknown.
    server.openSession("session-7", "token-7");
    app = RuntimeEnvironment.getApplication();
    TalbevoSDK.init(app);
    // The token matches the one the session was opened with.
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_token", "token-7");
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void consentRunsTheScreeningWithMonitoring() throws Exception {
    // The session id is read from preferences, so it must be set before the screen sends its
    // request.
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_session_id", "session-7");
    ActivityController<BackgroundCheckActivity> screen = open(new BackgroundCheckSpecification(BackgroundCheckType.DOW_JONES, true, false));

    screen.get().findViewById(R.id.btnConsent).performClick();

    await(() -> screen.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
    // The server records the check type and the monitoring flag; the spec's second argument, true,
    // appears as monitoring=true.
    assertEquals("dowjones monitoring=true", server.backgroundCheck("session-7"));
  }

  @Test
  public void expiredSessionEndsTheFlowWithInvalidSession() throws Exception {
    // "session-gone" was never opened on the server, so the request is refused and the flow ends
    // with INVALID_SESSION.
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_session_id", "session-gone");
    ActivityController<BackgroundCheckActivity> screen = open(new BackgroundCheckSpecification(BackgroundCheckType.RDC, false, false));

    screen.get().findViewById(R.id.btnConsent).performClick();

    await(() -> screen.get().isFinishing());
    assertEquals(ReadingError.INVALID_SESSION, shadowOf(screen.get()).getResultIntent().getSerializableExtra("key_error"));
    // A refused session leaves no check recorded.
    assertNull(server.backgroundCheck("session-gone"));
  }

  private ActivityController<BackgroundCheckActivity> open(BackgroundCheckSpecification spec) {
    // The intent is resolved through the manifest as the SDK would, and the test asserts it
    // reaches BackgroundCheckActivity.
    Intent intent = BackgroundCheckIntents.INSTANCE.createBackgroundCheckIntent(app.getPackageName());
    ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
    assertEquals(BackgroundCheckActivity.class.getName(), target.activityInfo.name);
    // Makes the intent explicit so Robolectric builds that activity class.
    intent.setClassName(app, target.activityInfo.name);
    intent.putExtra("key_background_check", spec);
    return Robolectric.buildActivity(BackgroundCheckActivity.class, intent).setup();
  }

  /**
   * Polls for up to 20 seconds of wall time. Each pass advances the main looper by 200 ms of
   * device time and sleeps 50 ms, so server replies on other threads can be posted and then
   * handled.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 20_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    // The condition is checked once more after the loop, so success on the last pass still counts.
    assertTrue("timed out", done.getAsBoolean());
  }
}
