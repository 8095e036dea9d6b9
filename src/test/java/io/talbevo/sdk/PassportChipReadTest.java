package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import io.talbevo.sdk.core.TalbevoSDK;
import io.talbevo.sdk.core.domain.model.Document;
import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.passport.view.NFCActivity;
import org.jmrtd.lds.icao.MRZInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import sdkstub.PassportChip;
import sdkstub.SdkServer;
import sdkstub.ShadowChipIsoDep;

/** S2: the SDK reads an e-passport chip over NFC (BAC) and uploads its data groups to its server. */
@RunWith(RobolectricTestRunner.class)
// The JDK's own TLS talks to the server stand-in; Conscrypt as first provider breaks its EC setup.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ShadowChipIsoDep.class, application = Application.class)
public class PassportChipReadTest {
  private static final String DOC = "C01X00T47";
  private static final String BIRTH = "900215";
  private static final String EXPIRY = "310101";

  private SdkServer server;
  private Application app;

  @Before
  public void setUp() throws Exception {
    server = new SdkServer();
    server.openSession("session-1", "token-1");
    app = RuntimeEnvironment.getApplication();
    TalbevoSDK.init(app);
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_session_id", "session-1");
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_token", "token-1");
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
  }

  @After
  public void tearDown() {
    server.stop();
    ShadowChipIsoDep.present(null);
  }

  @Test
  public void readsThePassportChipAndUploadsItsDataGroups() throws Exception {
    ActivityController<NFCActivity> reader = openReader(DOC, BIRTH, EXPIRY);
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, chipFiles(false)));
    reader.newIntent(ChipFiles.tagIntent());

    awaitOnMainLooper(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
    MRZInfo read = server.chipRead("session-1");
    assertNotNull(read);
    assertEquals(DOC, read.getDocumentNumber());
    assertEquals("QAT", read.getIssuingState());
  }

  @Test
  public void chipThatRefusesTheAccessKeyShowsTheDataMismatch() throws Exception {
    // The MRZ the scan produced has another birth date than the chip's, so BAC fails.
    ActivityController<NFCActivity> reader = openReader(DOC, "900216", EXPIRY);
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, chipFiles(false)));
    reader.newIntent(ChipFiles.tagIntent());

    awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.uq_read_passport_error_data_mismatch),
        ((TextView) dialog.findViewById(R.id.description)).getText().toString());
    assertTrue(server.chipRead("session-1") == null);
  }

  @Test
  public void serverRejectsDataGroupsThatDoNotMatchTheSod() throws Exception {
    ActivityController<NFCActivity> reader = openReader(DOC, BIRTH, EXPIRY);
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, chipFiles(true)));
    reader.newIntent(ChipFiles.tagIntent());

    awaitOnMainLooper(() -> reader.get().isFinishing());
    assertEquals(ReadingError.READING_INVALID_DOCUMENT,
        shadowOf(reader.get()).getResultIntent().getSerializableExtra("key_error"));
    assertTrue(server.chipRead("session-1") == null);
  }

  private ActivityController<NFCActivity> openReader(String doc, String birth, String expiry) throws Exception {
    Intent intent = new ReaderIntentResolver(app).resolveIntent(app.getPackageName(), DocumentType.PASSPORT, new HashMap<>());
    ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
    assertEquals(NFCActivity.class.getName(), target.activityInfo.name);
    HashMap<String, String> mrz = new HashMap<>();
    mrz.put("documentNumber", doc);
    mrz.put("dateOfBirth", birth);
    mrz.put("dateOfExpiry", expiry);
    intent.setClassName(app, target.activityInfo.name);
    intent.putExtra("key_document", new Document(DocumentType.PASSPORT, false, false, false, -1, false, true, null));
    intent.putExtra("data", mrz);
    return Robolectric.buildActivity(NFCActivity.class, intent).setup();
  }

  private static Map<Integer, byte[]> chipFiles(boolean tampered) throws Exception {
    return ChipFiles.of("P<", "QAT", DOC, BIRTH, EXPIRY, tampered);
  }

  private static void awaitOnMainLooper(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    assertTrue("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
  }
}
