package sdkstub;

import android.nfc.tech.IsoDep;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/**
 * Stand-in for the NFC tag's IsoDep link under Robolectric: the APDUs the reader sends go to the
 * {@link PassportChip} held up to the phone ({@link #present}).
 */
@Implements(IsoDep.class)
public class ShadowChipIsoDep extends ShadowIsoDep {
  private static PassportChip chip;

  public static void present(PassportChip passportChip) {
    chip = passportChip;
  }

  @Implementation
  @Override
  protected byte[] transceive(byte[] data) throws IOException {
    if (chip == null) throw new android.nfc.TagLostException();
    return chip.transceive(data);
  }

  @Implementation
  @Override
  protected int getMaxTransceiveLength() {
    return 261;
  }
}
