/*
 * Runs the Indian ID lookup screen against an SdkServer that holds one registered ID and sends it
 * one-time codes. Setup registers the ID with a fullName, opens a session and stores its id and
 * token in the SDK's preferences. It then starts LookupActivity for IND_ID. A test types a number
 * into the form and submits it. When the code step's pinView appears, the test submits a code
 * taken from server.lastOtp. Errors show as a dialog whose description view holds the message. All
 * waiting goes through AppDriver.waitUntil, which runs the main looper while server replies arrive
 * on other threads.
 */
package io.talbevo.sdk.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import io.talbevo.sdk.PreferenceStore;
import io.talbevo.sdk.R;
import io.talbevo.sdk.core.TalbevoSDK;
import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.core.specifications.LookupSpecification;
import io.talbevo.sdk.lookup.view.LookupActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import qa.ooredoo.omm.AppDriver;
import sdkstub.SdkServer;

/** S5: the registry lookup of an Indian ID, confirmed by the one-time code the registry sends to the holder. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class LookupTest {
  /**
   * Twelve digits; the first test enters them with spaces and still reaches this registered ID.
   */
  private static final String ID = "123456789012";
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Used only for its waitUntil loop.
   */
  private final AppDriver driver = new AppDriver();
  private SdkServer server;
  private LookupActivity screen;

  @Before
  public void openTheLookupOfAnIndianId() throws Exception {
    server = new SdkServer();
    // The fullName the server returns once the lookup is confirmed; the first test checks it was
    // recorded.
    server.registerId(ID, Collections.singletonMap("fullName", "Asha Verma"));
    server.openSession("session-5", "token-5");
    TalbevoSDK.init(app);
    PreferenceStore preferences = TalbevoSDK.getAppContainer().getPreferenceStore();
    preferences.putString("key_session_id", "session-5");
    preferences.putString("key_token", "token-5");
    Intent intent = new Intent(app, LookupActivity.class).putExtra("key_lookup", new LookupSpecification(DocumentType.IND_ID));
    screen = Robolectric.buildActivity(LookupActivity.class, intent).setup().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void theHoldersCodeConfirmsTheLookup() {
    submitNumber("1234 5678 9012");
    // The pinView appears only once the server has accepted the number and sent a code.
    await(() -> screen.findViewById(R.id.pinView) != null);

    submitCode(server.lastOtp(ID));

    await(() -> screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    // The server keeps what the confirmed lookup returned, under the session.
    assertEquals("Asha Verma", server.lookup("session-5").get("fullName"));
  }

  /** A wrong code shows the step's message; a resent code (a new request) then confirms the lookup. */
  @Test
  public void aWrongCodeShowsTheInvalidCodeMessageAndAResentCodeConfirms() {
    submitNumber(ID);
    await(() -> screen.findViewById(R.id.pinView) != null);
    String first = server.lastOtp(ID);

    // Picks a code that cannot be the one sent: if the sent code is 000000 it submits 111111,
    // otherwise 000000.
    submitCode(first.equals("000000") ? "111111" : "000000");

    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.description) != null);
    assertEquals(app.getString(R.string.uq_lookup_error_invalid_otp), description());
    assertFalse(screen.isFinishing());

    // The dialog is closed before resending, so the screen can take the next taps.
    ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
    // The requestId is captured before the resend; a new value below shows a new request has been
    // made.
    String request = screen.flow().formFields().get("requestId");
    screen.findViewById(R.id.btnResend).performClick();
    // Waits for the new request so that lastOtp returns its code and not the first one.
    await(() -> !request.equals(screen.flow().formFields().get("requestId")));
    submitCode(server.lastOtp(ID));

    await(() -> screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
  }

  @Test
  public void aNumberNotInTheRegistryShowsIdNotFound() {
    // Not registered on the server, so the lookup fails at the number step.
    submitNumber("999999999999");

    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.description) != null);
    assertEquals(app.getString(R.string.uq_lookup_error_id_not_found), description());
    // The flow never reaches the code step for an unknown ID.
    assertTrue(screen.findViewById(R.id.pinView) == null);
  }

  /** Types the ID number into the form's one field (the field's mask groups the digits) and submits. */
  private void submitNumber(String number) {
    // The form's fields sit in the container beside the title, and the ID field is the first
    // child.
    ViewGroup fields = ((ViewGroup) screen.findViewById(R.id.lookupTitle).getParent()).findViewById(R.id.container);
    ((TextInputLayout) fields.getChildAt(0)).getEditText().setText(number);
    screen.findViewById(R.id.btnSubmit).performClick();
  }

  private void submitCode(String code) {
    ((TextView) screen.findViewById(R.id.pinView)).setText(code);
    screen.findViewById(R.id.btnSubmit).performClick();
  }

  private static String description() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return ((TextView) dialog.findViewById(R.id.description)).getText().toString();
  }

  /**
   * Steps of 200 ms of device time for up to 20 seconds; a timeout fails the test.
   */
  private void await(BooleanSupplier done) {
    assertTrue("timed out", driver.waitUntil(done, 200, 20));
  }
}
