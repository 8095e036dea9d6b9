package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.omn.id.view.NFCActivity;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** S3: an Omani ID card is held to the reader its MRZ names (PassportCardReader: BAC with the scanned data, then files 1, 2, 4, 6, ...). */
public class OmnIdChipReadTest extends IdChipReaderTestBase {
  /** The stand-in chip holds an e-passport's files (under the ICAO ids), so the card's required file 1 is not found. */
  @Test
  public void cardWithoutTheRequiredIdFileShowsTheErrorViewAndReportsIt() throws Exception {
    ActivityController<NFCActivity> reader = read(NFCActivity.class, "OMN", DocumentType.OMN_ID, BIRTH, false);

    await(() -> reader.get().findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
    await(() -> !server.errors.isEmpty());
    assertEquals("Passport reader: error while fetching nfc data", server.errors.get(0).get("errorMessage"));
    assertFalse(reader.get().isFinishing());
  }

  @Test
  public void chipThatRefusesTheAccessKeyShowsTheDataMismatch() throws Exception {
    read(NFCActivity.class, "OMN", DocumentType.OMN_ID, "900216", false);
    assertShowsDataMismatch(R.string.uq_read_omn_id_error_data_mismatch);
  }
}
