package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.nfc.NfcAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.talbevo.sdk.core.TalbevoSDK;
import io.talbevo.sdk.core.domain.model.Document;
import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.gha.id.view.NFCActivity;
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
import sdkstub.PassportChip;
import sdkstub.SdkServer;
import sdkstub.ShadowChipIsoDep;

/** S3: an Algerian ID card (TD1, ICAO chip) is read over NFC by the reader its MRZ names, uploaded, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ShadowChipIsoDep.class, application = Application.class)
public class GhaIdChipReadTest {
  private static final String DOC = "A12345678";
  private static final String BIRTH = "880704";
  private static final String EXPIRY = "290630";

  private SdkServer server;
  private Application app;

  @Before
  public void setUp() throws Exception {
    server = new SdkServer();
    server.openSession("session-5", "token-5");
    app = RuntimeEnvironment.getApplication();
    TalbevoSDK.init(app);
    TalbevoSDK.getAppContainer().getPreferenceStore().putString("key_token", "token-5");
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
  }

  @After
  public void tearDown() {
    server.stop();
    ShadowChipIsoDep.present(null);
  }

  @Test
  public void readsTheIdCardChipUploadsItAndCloses() throws Exception {
    ActivityController<NFCActivity> reader = openReader();
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, ChipFiles.of("ID", "GHA", DOC, BIRTH, EXPIRY, false)));
    reader.newIntent(ChipFiles.tagIntent());

    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
    assertEquals(DOC, server.chipRead("session-5").getDocumentNumber());
    assertEquals("GHA", server.chipRead("session-5").getIssuingState());
  }

  /** Opens the reader the SDK resolves for an ID card whose MRZ names Iraq as issuer. */
  private ActivityController<NFCActivity> openReader() throws Exception {
    HashMap<String, Object> mrz = new HashMap<>();
    mrz.put("documentCode", "ID");
    mrz.put("issuer", "GHA");
    Intent intent = new ReaderIntentResolver(app).resolveIntent(app.getPackageName(), DocumentType.MRZ, mrz);
    ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
    assertEquals(NFCActivity.class.getName(), target.activityInfo.name);
    HashMap<String, String> access = new HashMap<>();
    access.put("documentNumber", DOC);
    access.put("dateOfBirth", BIRTH);
    access.put("dateOfExpiry", EXPIRY);
    intent.setClassName(app, target.activityInfo.name);
    intent.putExtra("key_document", new Document(DocumentType.GHA_ID, false, false, false, -1, false, true, null));
    intent.putExtra("data", access);
    return Robolectric.buildActivity(NFCActivity.class, intent).setup();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    assertTrue("timed out", done.getAsBoolean());
  }
}
