/*
 * Checks the Turkish ID reader through the base class's read helper, with the issuer "TUR" and
 * TUR_ID. A good chip is uploaded and closes the reader, and a wrong birth date shows the mismatch
 * text. Unlike the Senegalese reader, a tampered chip ends on the error view with the activity
 * still open.
 */
package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.tur.id.view.NFCActivity;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** S3: a Turkish ID card (TD1, ICAO chip read by PassportNfcReader) is read over NFC by the reader its MRZ names and uploaded. */
public class TurIdChipReadTest extends IdChipReaderTestBase {
  @Test
  public void readsTheIdCardChipUploadsItAndCloses() throws Exception {
    assertUploadedAndClosed(read(NFCActivity.class, "TUR", DocumentType.TUR_ID, BIRTH, false), "TUR");
  }

  @Test
  public void uploadThatTheServerRejectsShowsTheErrorViewAndStays() throws Exception {
    // Tampered files make the upload fail; this reader keeps the screen open rather than finishing
    // with an error.
    ActivityController<NFCActivity> reader = read(NFCActivity.class, "TUR", DocumentType.TUR_ID, BIRTH, true);

    await(() -> reader.get().findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
    // The progress view must be hidden once the error view shows, so the two are not visible
    // together.
    assertEquals(View.GONE, reader.get().findViewById(R.id.progressView).getVisibility());
    assertFalse(reader.get().isFinishing());
    // Nothing is stored for the session when the server rejects the upload.
    assertNull(server.chipRead(SESSION));
  }

  @Test
  public void chipThatRefusesTheAccessKeyShowsTheDataMismatch() throws Exception {
    read(NFCActivity.class, "TUR", DocumentType.TUR_ID, "900216", false);
    assertShowsDataMismatch(R.string.uq_read_tur_id_error_data_mismatch);
  }
}
