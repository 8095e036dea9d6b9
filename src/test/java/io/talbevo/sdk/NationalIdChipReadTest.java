package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import io.talbevo.sdk.core.domain.model.Document;
import io.talbevo.sdk.core.domain.model.DocumentType;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import sdkstub.PassportChip;

/**
 * S3: national ID cards (TD1, ICAO chip) are read over NFC by the per-country reader their MRZ's
 * issuer names, and their data groups uploaded.
 */
public class NationalIdChipReadTest extends ChipReaderTestBase {
  private static final String DOC = "A12345678";
  private static final String BIRTH = "880704";
  private static final String EXPIRY = "290630";

  @Test
  public void iraqiCardIsReadAndUploaded() throws Exception {
    Activity reader = open("IRQ", DocumentType.IRQ_ID, io.talbevo.sdk.reader.irq.id.view.NFCActivity.class);
    hold("IRQ", false, reader);

    await(() -> reader.findViewById(R.id.successView).getVisibility() == View.VISIBLE);
    assertEquals(DOC, server.chipRead(SESSION).getDocumentNumber());
    assertEquals("IRQ", server.chipRead(SESSION).getIssuingState());
  }

  @Test
  public void iraqiCardWhoseDataDoesNotMatchItsSignatureShowsTheMismatch() throws Exception {
    Activity reader = open("IRQ", DocumentType.IRQ_ID, io.talbevo.sdk.reader.irq.id.view.NFCActivity.class);
    hold("IRQ", true, reader);

    await(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.uq_read_irq_id_error_data_mismatch),
        ((TextView) dialog.findViewById(R.id.description)).getText().toString());
    assertNull(server.chipRead(SESSION));
  }

  @Test
  public void algerianCardIsReadUploadedAndTheScreenCloses() throws Exception {
    Activity reader = open("DZA", DocumentType.DZA_ID, io.talbevo.sdk.reader.dza.id.view.NFCActivity.class);
    hold("DZA", false, reader);

    await(reader::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
    assertEquals("DZA", server.chipRead(SESSION).getIssuingState());
  }

  @Test
  public void ghanaianCardIsReadUploadedAndTheScreenCloses() throws Exception {
    Activity reader = open("GHA", DocumentType.GHA_ID, io.talbevo.sdk.reader.gha.id.view.NFCActivity.class);
    hold("GHA", false, reader);

    await(reader::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
    assertEquals("GHA", server.chipRead(SESSION).getIssuingState());
  }

  /** Holds the issuer's card, with its chip as built by jmrtd, to the reader screen. */
  private void hold(String issuer, boolean tampered, Activity reader) throws Exception {
    present(new PassportChip(DOC, BIRTH, EXPIRY, ChipFiles.of("ID", issuer, DOC, BIRTH, EXPIRY, tampered)));
    controllers.get(reader).newIntent(ChipFiles.tagIntent());
  }

  /** Opens the reader the SDK resolves for an ID card whose MRZ names the issuer. */
  private <T extends Activity> Activity open(String issuer, DocumentType type, Class<T> expected) throws Exception {
    HashMap<String, Object> mrz = new HashMap<>();
    mrz.put("documentCode", "ID");
    mrz.put("issuer", issuer);
    Intent intent = new ReaderIntentResolver(app).resolveIntent(app.getPackageName(), DocumentType.MRZ, mrz);
    ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
    assertEquals(expected.getName(), target.activityInfo.name);
    HashMap<String, String> access = new HashMap<>();
    access.put("documentNumber", DOC);
    access.put("dateOfBirth", BIRTH);
    access.put("dateOfExpiry", EXPIRY);
    intent.setClassName(app, target.activityInfo.name);
    intent.putExtra("key_document", new Document(type, false, false, false, -1, false, true, null));
    intent.putExtra("data", access);
    ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
    controllers.put(controller.get(), controller);
    return controller.get();
  }
}
