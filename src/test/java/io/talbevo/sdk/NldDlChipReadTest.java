/*
 * Runs the Dutch licence reader through the shared base's open, using chips built by
 * ChipFiles.licence whose active authentication is signed by a chosen key. The tests cover both
 * generations, a wrong access key, a failed active authentication, a file altered after signing,
 * and a chip removed and then held again. Each failure is checked to leave the server without a
 * licence read.
 */
package io.talbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.talbevo.sdk.core.domain.model.DocumentType;
import io.talbevo.sdk.reader.nld.dl.view.NFCActivity;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import sdkstub.PassportChip;
import sdkstub.ShadowChipIsoDep;

/**
 * S3: a Dutch driving licence's chip is opened with the key from the licence's MRZ text, proves itself by active
 * authentication against its key in file 13, and its files are uploaded by the reader the SDK resolves for NLD_DL.
 */
public class NldDlChipReadTest extends IdChipReaderTestBase {
  /**
   * The MRZ text the chip itself is built with. Every PassportChip here uses it, whatever text the
   * scan passes.
   */
  static final String MRZ = "D1NLD2A123456789XX0000000000";

  /**
   * JUnit makes a new instance per test, so each test gets a fresh EC key. Its public half goes in
   * file 13 and its private half answers active authentication.
   */
  private final KeyPair chipKey = ecKeyPair();

  @Test
  public void readsASecondGenerationLicenceChipUploadsItAndCloses() throws Exception {
    ActivityController<NFCActivity> reader = read(MRZ, "2", ChipFiles.licence(chipKey.getPublic(), true), chipKey.getPrivate());

    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
    // The upload names the files by group, and it includes dg14 only because secondGeneration put
    // file 14 on the chip.
    assertEquals(Arrays.asList("dg1", "dg5", "dg6", "dg12", "dg13", "dg14"), server.licenceRead(SESSION));
  }

  @Test
  public void aFirstGenerationLicenceIsReadWithoutFile14() throws Exception {
    ActivityController<NFCActivity> reader = read(MRZ, "1", ChipFiles.licence(chipKey.getPublic(), false), chipKey.getPrivate());

    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
    assertEquals(Arrays.asList("dg1", "dg5", "dg6", "dg12", "dg13"), server.licenceRead(SESSION));
  }

  @Test
  public void chipThatRefusesTheAccessKeyShowsTheDataMismatch() throws Exception {
    // The scan hands over a different MRZ text from the chip's, so the access key derived from it
    // does not open the chip.
    read("D1NLD2B987654321XX0000000000", "2", ChipFiles.licence(chipKey.getPublic(), true), chipKey.getPrivate());
    assertShowsDataMismatch(R.string.uq_read_nld_dl_error_data_mismatch);
  }

  @Test
  public void chipWhoseActiveAuthenticationDoesNotVerifyEndsAsChipValidationFailed() throws Exception {
    // An unrelated key signs the challenge, so the signature cannot verify against the public key
    // in file 13.
    ActivityController<NFCActivity> reader = read(MRZ, "1", ChipFiles.licence(chipKey.getPublic(), false), ecKeyPair().getPrivate());

    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(reader.get()).getResultCode());
    assertEquals(ReadingError.CHIP_VALIDATION_FAILED, shadowOf(reader.get()).getResultIntent().getSerializableExtra("key_error"));
    assertNull(server.licenceRead(SESSION));
  }

  @Test
  public void licenceWhoseDataDoesNotMatchItsSignatureEndsAsInvalid() throws Exception {
    Map<Integer, byte[]> files = ChipFiles.licence(chipKey.getPublic(), true);
    // Replaces file 6 after licence() hashed it into the SOD; only the last byte differs from the
    // signed {0x66, 2, 6, 1}.
    files.put(6, new byte[] {0x66, 2, 6, 2});
    ActivityController<NFCActivity> reader = read(MRZ, "2", files, chipKey.getPrivate());

    await(() -> reader.get().isFinishing());
    assertEquals(ReadingError.READING_INVALID_DOCUMENT, shadowOf(reader.get()).getResultIntent().getSerializableExtra("key_error"));
    assertNull(server.licenceRead(SESSION));
  }

  @Test
  public void licenceTakenAwayTooSoonShowsTheErrorViewAndIsReadWhenHeldAgain() throws Exception {
    // No chip is present on the first tap, so the reader shows its error view and stays open until
    // a tag is presented again with a real chip.
    ActivityController<NFCActivity> reader = read(MRZ, "2", null, null);

    await(() -> reader.get().findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
    assertFalse(reader.get().isFinishing());
    ShadowChipIsoDep.present(new PassportChip(MRZ, ChipFiles.licence(chipKey.getPublic(), true), chipKey.getPrivate()));
    reader.newIntent(ChipFiles.tagIntent());
    await(() -> reader.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).getResultCode());
  }

  /**
   * Opens the licence reader with the MRZ text and generation the scan read, and holds the licence (its files; its
   * active authentication signed by signer; none: the licence is gone before it is read) to it.
   */
  private ActivityController<NFCActivity> read(String mrzText, String generation, Map<Integer, byte[]> files, PrivateKey signer)
      throws Exception {
    HashMap<String, Object> scanned = new HashMap<>();
    scanned.put("mrzText", mrzText);
    scanned.put("generation", generation);
    // The scanned map serves both to resolve the reader and as its data extra. With no files, the
    // chip passed is null.
    return open(NFCActivity.class, DocumentType.NLD_DL, scanned, DocumentType.NLD_DL, scanned,
        files == null ? null : new PassportChip(MRZ, files, signer));
  }

  /**
   * Wraps the checked exceptions so the key can be created in a field initializer; 256 requests a
   * 256-bit EC key.
   */
  private static KeyPair ecKeyPair() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
      generator.initialize(256);
      return generator.generateKeyPair();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
