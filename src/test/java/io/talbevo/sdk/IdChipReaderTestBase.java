package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.talbevo.sdk.core.TalbevoSDK;
import io.talbevo.sdk.core.domain.model.Document;
import io.talbevo.sdk.core.domain.model.DocumentType;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import sdkstub.PassportChip;
import sdkstub.SdkServer;
import sdkstub.ShadowChipIsoDep;

/**
 * What the chip reader tests share: the SDK server with a session whose token the SDK holds,
 * NFC on, the reader the SDK resolves for an ID card's MRZ, and an ICAO chip (ChipFiles) held to it.
 */
@RunWith(RobolectricTestRunner.class)
// The JDK's own TLS talks to the server stand-in; Conscrypt as first provider breaks its EC setup.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ShadowChipIsoDep.class, application = Application.class)
public abstract class IdChipReaderTestBase {
  static final String DOC = "A12345678";
  static final String BIRTH = "880704";
  static final String EXPIRY = "290630";
  static final String SESSION = "session-id";

  SdkServer server;
  Application app;

  @Before
  public void setUp() throws Exception {
    server = new SdkServer();
    server.openSession(SESSION, "token-id");
    app = RuntimeEnvironment.getApplication();
    TalbevoSDK.init(app);
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_token", "token-id");
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
  }

  @After
  public void tearDown() {
    server.stop();
    ShadowChipIsoDep.present(null);
  }

  /**
   * Opens the reader the SDK resolves for an ID card whose MRZ names the issuer, with the birth date the
   * scan read, and holds the card (issued by that state; tampered: see ChipFiles.of) to it.
   */
  <A extends Activity> ActivityController<A> read(Class<A> reader, String issuer, DocumentType type,
      String scannedBirth, boolean tampered) throws Exception {
    HashMap<String, Object> mrz = new HashMap<>();
    mrz.put("documentCode", "ID");
    mrz.put("issuer", issuer);
    HashMap<String, String> access = new HashMap<>();
    access.put("documentNumber", DOC);
    access.put("dateOfBirth", scannedBirth);
    access.put("dateOfExpiry", EXPIRY);
    return open(reader, DocumentType.MRZ, mrz, type, access,
        new PassportChip(DOC, BIRTH, EXPIRY, ChipFiles.of("ID", issuer, DOC, BIRTH, EXPIRY, tampered)));
  }

  /**
   * Opens the reader the SDK resolves for the scanned document (resolveAs and what the scan read), hands it
   * the document of that type and its data, and holds the chip to it.
   */
  <A extends Activity> ActivityController<A> open(Class<A> reader, DocumentType resolveAs, HashMap<String, Object> scanned,
      DocumentType type, HashMap<String, ?> data, PassportChip chip) throws Exception {
    Intent intent = new ReaderIntentResolver(app).resolveIntent(app.getPackageName(), resolveAs, scanned);
    ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
    assertEquals(reader.getName(), target.activityInfo.name);
    intent.setClassName(app, target.activityInfo.name);
    intent.putExtra("key_document", new Document(type, false, false, false, -1, false, true, null));
    intent.putExtra("data", data);
    ActivityController<A> controller = Robolectric.buildActivity(reader, intent).setup();
    ShadowChipIsoDep.present(chip);
    controller.newIntent(ChipFiles.tagIntent());
    return controller;
  }

  /** Waits until the reader closes, and checks that it closed with RESULT_OK after the server kept the card's MRZ. */
  void assertUploadedAndClosed(ActivityController<?> reader, String issuer) throws InterruptedException {
    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
    assertEquals(DOC, server.chipRead(SESSION).getDocumentNumber());
    assertEquals(issuer, server.chipRead(SESSION).getIssuingState());
  }

  /** Waits for the reader's dialog and checks that it tells the data mismatch, and that nothing was uploaded. */
  void assertShowsDataMismatch(int message) throws InterruptedException {
    await(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals(app.getString(message),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString());
    assertNull(server.chipRead(SESSION));
  }

  static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
  }
}
