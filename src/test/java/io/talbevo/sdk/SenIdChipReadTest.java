/*
 * Checks the Senegalese ID reader through the base class's read helper. Each call passes the
 * reader class, the issuer, the document type, the birth date for the MRZ and a tampered flag.
 * There are three outcomes: a good chip is uploaded and the reader closes; a wrong birth date
 * shows the data-mismatch text; tampered files end with READING_INVALID_DOCUMENT.
 */
package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.sen.id.view.NFCActivity;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** S3: a Senegalese ID card (TD1, ICAO chip) is read over NFC by the reader its MRZ names and uploaded. */
public class SenIdChipReadTest extends IdChipReaderTestBase {
  @Test
  public void readsTheIdCardChipUploadsItAndCloses() throws Exception {
    assertUploadedAndClosed(read(NFCActivity.class, "SEN", DocumentType.SEN_ID, BIRTH, false), "SEN");
  }

  @Test
  public void chipThatRefusesTheAccessKeyShowsTheDataMismatch() throws Exception {
    read(NFCActivity.class, "SEN", DocumentType.SEN_ID, "900216", false);
    assertShowsDataMismatch(R.string.uq_read_sen_id_error_data_mismatch);
  }

  @Test
  public void chipWhoseDataDoesNotMatchItsSignatureEndsAsInvalid() throws Exception {
    // The last argument true makes the chip's data disagree with its signature.
    ActivityController<NFCActivity> reader = read(NFCActivity.class, "SEN", DocumentType.SEN_ID, BIRTH, true);

    await(() -> reader.get().isFinishing());
    assertEquals(ReadingError.READING_INVALID_DOCUMENT,
        shadowOf(reader.get()).getResultIntent().getSerializableExtra("key_error"));
    // The server must hold no read for the session after the reader rejects the chip.
    assertNull(server.chipRead(SESSION));
  }
}
