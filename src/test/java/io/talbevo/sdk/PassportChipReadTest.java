/*
 * Exercises the passport NFC reader under Robolectric, from the intent the SDK resolves for a
 * passport to what its server stores. openReader checks that the resolved intent lands on the
 * passport NFCActivity and starts it with a scanned MRZ. Each test then presents a PassportChip
 * through ShadowChipIsoDep and delivers a tag intent. The outcome is read from the activity's
 * result and from what the server recorded for SESSION. The tests vary two things: whether the MRZ
 * handed to the reader matches the chip's, and whether the chip's files are tampered.
 */
package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;


import io.talbevo.sdk.core.domain.model.Document;
import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.passport.view.NFCActivity;
import org.jmrtd.lds.icao.MRZInfo;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import sdkstub.PassportChip;
import sdkstub.ShadowChipIsoDep;

/** S2: the SDK reads an e-passport chip over NFC (BAC) and uploads its data groups to its server. */
public class PassportChipReadTest extends IdChipReaderTestBase {
  /**
   * The chip is built from these three values and the reader gets them as the scanned MRZ, since
   * BAC derives its access key from document number, birth date and expiry.
   */
  private static final String DOC = "C01X00T47";
  private static final String BIRTH = "900215";
  private static final String EXPIRY = "310101";

  @Test
  public void readsThePassportChipAndUploadsItsDataGroups() throws Exception {
    ActivityController<NFCActivity> reader = openReader(DOC, BIRTH, EXPIRY);
    // The chip is presented before the tag intent is delivered, so it is in place when the intent
    // reaches the reader.
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, chipFiles(false)));
    reader.newIntent(ChipFiles.tagIntent());

    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
    // A successful upload leaves the session's MRZ info on the server; the tampered case below
    // expects null here instead.
    MRZInfo read = server.chipRead(SESSION);
    assertNotNull(read);
    assertEquals(DOC, read.getDocumentNumber());
    // QAT is the issuer chipFiles writes into the chip's files, so this shows the data came from
    // the chip.
    assertEquals("QAT", read.getIssuingState());
  }

  @Test
  public void chipThatRefusesTheAccessKeyShowsTheDataMismatch() throws Exception {
    // The MRZ the scan produced has another birth date than the chip's, so BAC fails.
    ActivityController<NFCActivity> reader = openReader(DOC, "900216", EXPIRY);
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, chipFiles(false)));
    reader.newIntent(ChipFiles.tagIntent());
    assertShowsDataMismatch(R.string.uq_read_passport_error_data_mismatch);
  }

  @Test
  public void serverRejectsDataGroupsThatDoNotMatchTheSod() throws Exception {
    ActivityController<NFCActivity> reader = openReader(DOC, BIRTH, EXPIRY);
    // With tampered files the reader finishes with READING_INVALID_DOCUMENT in key_error rather
    // than RESULT_OK, and the server keeps nothing.
    ShadowChipIsoDep.present(new PassportChip(DOC, BIRTH, EXPIRY, chipFiles(true)));
    reader.newIntent(ChipFiles.tagIntent());

    await(() -> reader.get().isFinishing());
    assertEquals(ReadingError.READING_INVALID_DOCUMENT,
        shadowOf(reader.get()).getResultIntent().getSerializableExtra("key_error"));
    assertTrue(server.chipRead(SESSION) == null);
  }

  private ActivityController<NFCActivity> openReader(String doc, String birth, String expiry) throws Exception {
    // Resolves the reader the same way the SDK does for a PASSPORT document, with no extra
    // parameters.
    Intent intent = new ReaderIntentResolver(app).resolveIntent(app.getPackageName(), DocumentType.PASSPORT, new HashMap<>());
    ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
    // Checks that the manifest maps the resolved intent to the passport NFCActivity before the
    // test relies on that class.
    assertEquals(NFCActivity.class.getName(), target.activityInfo.name);
    HashMap<String, String> mrz = new HashMap<>();
    mrz.put("documentNumber", doc);
    mrz.put("dateOfBirth", birth);
    mrz.put("dateOfExpiry", expiry);
    intent.setClassName(app, target.activityInfo.name);
    intent.putExtra("key_document", new Document(DocumentType.PASSPORT, false, false, false, -1, false, true, null));
    // The reader takes the MRZ from the "data" extra under these three keys.
    intent.putExtra("data", mrz);
    return Robolectric.buildActivity(NFCActivity.class, intent).setup();
  }

  private static Map<Integer, byte[]> chipFiles(boolean tampered) throws Exception {
    // Builds the chip's files from the same values as the fields; tampered makes the data groups
    // disagree with the SOD.
    return ChipFiles.of("P<", "QAT", DOC, BIRTH, EXPIRY, tampered);
  }
}
