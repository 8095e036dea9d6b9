package io.talbevo.sdk;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.dza.id.view.NFCActivity;
import org.junit.Test;

/** S3: a Algerian ID card (TD1, ICAO chip) is read over NFC by the reader its MRZ names, uploaded, and the screen closes. */
public class DzaIdChipReadTest extends IdChipReaderTestBase {
  @Test
  public void readsTheIdCardChipUploadsItAndCloses() throws Exception {
    assertUploadedAndClosed(read(NFCActivity.class, "DZA", DocumentType.DZA_ID, BIRTH, false), "DZA");
  }
}
