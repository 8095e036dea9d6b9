/*
 * Drives EnrollmentActivity under Robolectric without running the screens it starts. start builds
 * the enrollment intent with TalbevoBuilder, for one MRZ document with facial recognition enabled.
 * Each test takes the next activity started for a result from the shadow and answers it with
 * receiveResult. The order is scanner, then the reader chosen from the scanned MRZ, then the face
 * check. Once the last step answers, the activity finishes and returns the collected data as a
 * JSON string in the "data" extra. Another test covers the scanner on its own, once the scanner
 * models have reached the ERROR status.
 */
package io.talbevo.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.HashMap;

import io.talbevo.sdk.core.builder.FacialRecognitionConfigurationBuilder;
import io.talbevo.sdk.core.domain.model.Document;
import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.core.domain.model.ReadingConfiguration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The enrollment the app starts: the document is scanned, its chip read by the reader its MRZ
 * names, the face checked, and the collected data returned; the screens of each step answer with
 * the results handed in here.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class EnrollmentTest {
  /**
   * Every enrollment and the scanner test build their objects against this Application.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void scansReadsTheChipOfTheIssuerAndChecksTheFace() throws Exception {
    // With a reading configuration on the document, the scan is followed by a chip read.
    ActivityController<EnrollmentActivity> enrollment = start(new ReadingConfiguration(true, false, 30L));
    ShadowActivity shadow = shadowOf(enrollment.get());

    Intent scan = shadow.getNextStartedActivityForResult().intent;
    assertEquals(EnrollmentActivity.SCANNER_ACTIVITY, scan.getComponent().getClassName());
    // Document code "P" and issuer "QAT" decide which reader the enrollment starts next.
    HashMap<String, String> mrz = new HashMap<>();
    mrz.put("documentCode", "P");
    mrz.put("issuer", "QAT");
    mrz.put("documentNumber", "C01X00T47");
    shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", mrz));

    Intent reader = shadow.getNextStartedActivityForResult().intent;
    // The reader is started by an implicit action made of the app's package name plus the passport
    // reader's suffix.
    assertEquals(app.getPackageName() + ".io.talbevo.sdk.reader.passport", reader.getAction());
    // An empty RESULT_OK intent is enough for the read to count; chipRead is then true in the
    // returned data.
    shadow.receiveResult(reader, Activity.RESULT_OK, new Intent());

    Intent face = shadow.getNextStartedActivityForResult().intent;
    assertEquals(EnrollmentActivity.FACE_ACTIVITY, face.getComponent().getClassName());
    shadow.receiveResult(face, Activity.RESULT_OK, new Intent());

    assertTrue(enrollment.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    // The result is a JSON string: documents[0].data holds the scanned MRZ fields, with chipRead
    // beside it and faceVerified at the top level.
    JSONObject data = new JSONObject(shadow.getResultIntent().getStringExtra("data"));
    assertEquals("C01X00T47", data.getJSONArray("documents").getJSONObject(0).getJSONObject("data").getString("documentNumber"));
    assertTrue(data.getJSONArray("documents").getJSONObject(0).getBoolean("chipRead"));
    assertTrue(data.getBoolean("faceVerified"));
  }

  /** The screen recreated (a rotation) while the chip read is open: the read still counts for the scanned document. */
  @Test
  public void aChipReadAfterTheScreenIsRecreatedCountsForTheScannedDocument() throws Exception {
    ActivityController<EnrollmentActivity> enrollment = start(new ReadingConfiguration(true, false, 30L));
    Intent scan = shadowOf(enrollment.get()).getNextStartedActivityForResult().intent;
    HashMap<String, String> mrz = new HashMap<>();
    mrz.put("documentCode", "P");
    mrz.put("issuer", "QAT");
    mrz.put("documentNumber", "C01X00T47");
    shadowOf(enrollment.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", mrz));
    // The reader's intent is taken from the first instance, before the recreate.
    Intent reader = shadowOf(enrollment.get()).getNextStartedActivityForResult().intent;

    // The new instance must keep the scanned document and the pending step from saved state, or
    // the answer below would not count for it.
    enrollment.recreate();
    ShadowActivity shadow = shadowOf(enrollment.get());
    shadow.receiveResult(reader, Activity.RESULT_OK, new Intent());
    // The face step is started by the recreated instance once the read is answered.
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());

    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    JSONObject document = new JSONObject(shadow.getResultIntent().getStringExtra("data")).getJSONArray("documents").getJSONObject(0);
    assertEquals("C01X00T47", document.getJSONObject("data").getString("documentNumber"));
    assertTrue(document.getBoolean("chipRead"));
  }

  @Test
  public void quittingTheScanEndsTheSessionAsUserCancel() throws Exception {
    // No reading configuration: the flow is cut short at the scan anyway.
    ActivityController<EnrollmentActivity> enrollment = start(null);
    ShadowActivity shadow = shadowOf(enrollment.get());

    // A cancelled scan with no data ends the whole enrollment as USER_CANCEL, reported in the
    // key_session_status extra.
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

    assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    SessionStatus status = shadow.getResultIntent().getParcelableExtra("key_session_status");
    assertEquals(SessionStatusCode.USER_CANCEL, status.getSessionStatusCode());
  }

  /** A document whose help page is hidden: the scan routes on the models' status at once; a failed load (the vendor's
   *  models are not in the program) tells "something went wrong" and ends the scan as quit. */
  @Test
  public void aScanWithoutHelpEndsAtOnceWhenTheModelsFailedToLoad() throws Exception {
    TalbevoSDK.init(app);
    // Waits up to 200 rounds (100 ms of device time each, plus 20 ms sleeps) for the scanner
    // models to reach ERROR, because the scanner routes on that status as it is created.
    for (int i = 0; i < 200 && io.talbevo.sdk.ScannerExecutorHelper.Companion.getStatus() != io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus.ERROR; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(20);
    }
    Document document = new Document(DocumentType.MRZ, false, false, false, -1, false, false, null);
    Activity scanner = Robolectric.buildActivity(io.talbevo.sdk.scanner.view.ScannerActivity.class,
        new Intent().putExtra("key_document", document)).setup().get();

    // Joining toast text, finishing state and result code into one string lets a failure show all
    // three at once.
    assertEquals(app.getString(io.talbevo.sdk.R.string.uq_error_something_wrong) + " true " + Activity.RESULT_CANCELED,
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + scanner.isFinishing() + " " + shadowOf(scanner).getResultCode());
  }

  private ActivityController<EnrollmentActivity> start(ReadingConfiguration reading) {
    // Only the type is taken from the built document; the Document below sets its own flags and
    // the reading configuration.
    Document built = new DocumentBuilder(app).setDocumentType(DocumentType.MRZ).enableScanReview(true, true).build();
    Document document = new Document(built.getDocumentType(), true, true, false, -1, false, true, reading);
    Intent intent = new TalbevoBuilder.Enrollment()
        .setToken("token-9")
        .add(document)
        .setNonce("nonce-9")
        .enableFacialRecognition(new FacialRecognitionConfigurationBuilder().setScanMinimumMatchLevel(3).setMaxAttempts(3).build())
        .build(app);
    // setup() runs creation through resume, so the first step has already been started when a test
    // begins.
    return Robolectric.buildActivity(EnrollmentActivity.class, intent).setup();
  }
}
