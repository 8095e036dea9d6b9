package io.talbevo.sdk;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.gha.id.view.NFCActivity;
import org.junit.Test;

/** S3: a Ghanaian ID card (TD1, ICAO chip) is read over NFC by the reader its MRZ names, uploaded, and the screen closes. */
public class GhaIdChipReadTest extends IdChipReaderTestBase {
  @Test
  public void readsTheIdCardChipUploadsItAndCloses() throws Exception {
    assertUploadedAndClosed(read(NFCActivity.class, "GHA", DocumentType.GHA_ID, BIRTH, false), "GHA");
  }
}
