/*
 * Reads two Iraqi ID chips through the shared base. One is genuine, and the server keeps its MRZ.
 * The other had its DG1 changed after signing and must stop at the mismatch dialog.
 */
package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.irq.id.view.NFCActivity;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** S3: an Iraqi ID card (TD1, ICAO chip) is read over NFC by the reader its MRZ names, and uploaded. */
public class IrqIdChipReadTest extends IdChipReaderTestBase {
  @Test
  public void readsTheIdCardChipAndUploadsIt() throws Exception {
    ActivityController<NFCActivity> reader = read(NFCActivity.class, "IRQ", DocumentType.IRQ_ID, BIRTH, false);

    // This reader is judged done when its success view is shown, not by the activity finishing.
    await(() -> reader.get().findViewById(R.id.successView).getVisibility() == View.VISIBLE);
    assertEquals(DOC, server.chipRead(SESSION).getDocumentNumber());
    assertEquals("IRQ", server.chipRead(SESSION).getIssuingState());
  }

  @Test
  public void chipWhoseDataDoesNotMatchItsSignatureShowsTheMismatch() throws Exception {
    // With tampered set to true, ChipFiles rewrites DG1 with another birth date after the SOD was
    // signed, so the hash check fails and nothing reaches the server.
    read(NFCActivity.class, "IRQ", DocumentType.IRQ_ID, BIRTH, true);

    await(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.uq_read_irq_id_error_data_mismatch),
        ((TextView) dialog.findViewById(R.id.description)).getText().toString());
    assertNull(server.chipRead(SESSION));
  }
}
