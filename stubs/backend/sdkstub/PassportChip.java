/*
 * Holds Basic Access Control state across calls to transceive. GET CHALLENGE must come before
 * MUTUAL AUTHENTICATE, which uses up the nonce and sets the session keys and the send sequence
 * counter. Each protected command then advances the counter twice: once to check the command MAC
 * and once to MAC the response. A failed MAC or a new applet SELECT drops the session keys.
 */
package sdkstub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.jmrtd.Util;

/**
 * Stand-in for an e-passport's chip (ICAO 9303) behind the NFC tag: it holds the files it is
 * handed (data groups built with jmrtd, keyed by file id) and answers the APDUs of a reader:
 * SELECT of the passport applet, Basic Access Control with the key from the MRZ it is given
 * (GET CHALLENGE, MUTUAL AUTHENTICATE) and, under 3DES secure messaging, SELECT FILE and READ
 * BINARY (also by short file id). It offers no PACE (no EF.CardAccess) and no chip authentication.
 * A driving licence's chip takes its access key from its MRZ text instead and, given its private key,
 * answers INTERNAL AUTHENTICATE (active authentication) by signing the reader's challenge.
 */
public final class PassportChip {
  private static final byte[] PASSPORT_AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
  private static final byte[] SW_OK = {(byte) 0x90, 0x00};

  private final Map<Integer, byte[]> files = new HashMap<>();
  private final SecretKey kEnc;
  private final SecretKey kMac;
  private final PrivateKey aaKey;
  private final SecureRandom random = new SecureRandom();

  private boolean appletSelected;
  private byte[] rndIc;
  private SecretKey ksEnc;
  private SecretKey ksMac;
  private long ssc;
  private byte[] selected;

  /** files: file id (0x0101 for DG1 ... 0x011D for the SOD) to contents. */
  public PassportChip(String documentNumber, String dateOfBirth, String dateOfExpiry, Map<Integer, byte[]> files) {
    this(files, null, () -> Util.computeKeySeed(documentNumber, dateOfBirth, dateOfExpiry, "SHA-1", true));
  }

  /**
   * A driving licence's chip: the key seed is the first 16 bytes of SHA-1 over its MRZ text; aaKey (EC)
   * signs the challenge of INTERNAL AUTHENTICATE with plain ECDSA over SHA-256.
   */
  public PassportChip(String mrzText, Map<Integer, byte[]> files, PrivateKey aaKey) {
    this(files, aaKey, () -> Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(mrzText.getBytes(StandardCharsets.UTF_8)), 16));
  }

  private PassportChip(Map<Integer, byte[]> files, PrivateKey aaKey, Callable<byte[]> keySeed) {
    this.files.putAll(files);
    this.aaKey = aaKey;
    try {
      byte[] seed = keySeed.call();
      kEnc = Util.deriveKey(seed, Util.ENC_MODE);
      kMac = Util.deriveKey(seed, Util.MAC_MODE);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Answers one command APDU. */
  public synchronized byte[] transceive(byte[] apdu) {
    try {
      int cla = apdu[0] & 0xFF;
      int ins = apdu[1] & 0xFF;
      if ((cla & 0x0C) == 0x0C) {
        return secureMessaging(apdu);
      }
      if (ins == 0xA4 && apdu[2] == 0x04) {
        byte[] aid = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
        appletSelected = Arrays.equals(aid, PASSPORT_AID);
        ksEnc = null;
        return appletSelected ? SW_OK : sw(0x6A82);
      }
      if (ins == 0x84 && appletSelected) {
        rndIc = new byte[8];
        random.nextBytes(rndIc);
        return concat(rndIc, SW_OK);
      }
      if (ins == 0x82 && appletSelected && rndIc != null) {
        return mutualAuthenticate(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)));
      }
      // Files are only read under secure messaging.
      return sw(appletSelected ? 0x6982 : 0x6A82);
    } catch (Exception e) {
      return sw(0x6F00);
    }
  }

  private byte[] mutualAuthenticate(byte[] data) throws Exception {
    byte[] eIfd = Arrays.copyOfRange(data, 0, 32);
    byte[] mIfd = Arrays.copyOfRange(data, 32, 40);
    if (!Arrays.equals(mac(kMac, eIfd), mIfd)) {
      return sw(0x6982);
    }
    byte[] s = cipher(Cipher.DECRYPT_MODE, kEnc, eIfd);
    byte[] rndIfd = Arrays.copyOfRange(s, 0, 8);
    if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), rndIc)) {
      return sw(0x6982);
    }
    byte[] kIfd = Arrays.copyOfRange(s, 16, 32);
    byte[] kIc = new byte[16];
    random.nextBytes(kIc);
    byte[] eIc = cipher(Cipher.ENCRYPT_MODE, kEnc, concat(concat(rndIc, rndIfd), kIc));
    byte[] seed = new byte[16];
    for (int i = 0; i < 16; i++) {
      seed[i] = (byte) (kIfd[i] ^ kIc[i]);
    }
    ksEnc = Util.deriveKey(seed, Util.ENC_MODE);
    ksMac = Util.deriveKey(seed, Util.MAC_MODE);
    ssc = 0;
    for (int i = 4; i < 8; i++) ssc = (ssc << 8) | (rndIc[i] & 0xFF);
    for (int i = 4; i < 8; i++) ssc = (ssc << 8) | (rndIfd[i] & 0xFF);
    rndIc = null;
    return concat(concat(eIc, mac(kMac, eIc)), SW_OK);
  }

  private byte[] secureMessaging(byte[] apdu) throws Exception {
    if (ksEnc == null) {
      return sw(0x6988);
    }
    ssc++;
    int lc = apdu.length > 5 ? apdu[4] & 0xFF : 0;
    byte[] body = Arrays.copyOfRange(apdu, 5, 5 + lc);
    byte[] do87 = null;
    byte[] do97 = null;
    byte[] macGiven = null;
    int i = 0;
    while (i < body.length) {
      int tag = body[i] & 0xFF;
      int len = body[i + 1] & 0xFF;
      int start = i + 2;
      if (len == 0x81) { len = body[i + 2] & 0xFF; start = i + 3; }
      else if (len == 0x82) { len = ((body[i + 2] & 0xFF) << 8) | (body[i + 3] & 0xFF); start = i + 4; }
      byte[] whole = Arrays.copyOfRange(body, i, start + len);
      if (tag == 0x87) do87 = whole;
      else if (tag == 0x97) do97 = whole;
      else if (tag == 0x8E) macGiven = Arrays.copyOfRange(body, start, start + len);
      i = start + len;
    }
    ByteArrayOutputStream n = new ByteArrayOutputStream();
    n.write(sscBytes());
    n.write(Util.pad(new byte[] {(byte) 0x0C, apdu[1], apdu[2], apdu[3]}, 8));
    if (do87 != null) n.write(do87);
    if (do97 != null) n.write(do97);
    if (macGiven == null || !Arrays.equals(mac(ksMac, n.toByteArray()), macGiven)) {
      ksEnc = null;
      return sw(0x6988);
    }
    byte[] data = new byte[0];
    if (do87 != null) {
      int off = (do87[1] & 0xFF) == 0x81 ? 3 : (do87[1] & 0xFF) == 0x82 ? 4 : 2;
      data = Util.unpad(cipher(Cipher.DECRYPT_MODE, ksEnc, Arrays.copyOfRange(do87, off + 1, do87.length)));
    }
    int le = do97 == null ? 0 : (do97[2] & 0xFF);
    if (le == 0 && do97 != null) le = 256;
    return protectedResponse(execute(apdu[1] & 0xFF, apdu[2] & 0xFF, apdu[3] & 0xFF, data, le));
  }

  /** Returns the response data followed by the two status bytes. */
  private byte[] execute(int ins, int p1, int p2, byte[] data, int le) {
    if (ins == 0xA4) {
      // SELECT FILE ignores P1 and P2 here and always takes the file id from the first two data
      // bytes, whereas under ISO 7816-4 P1 decides how the command data names the file.
      int fid = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
      selected = files.get(fid);
      return selected == null ? sw(0x6A82) : SW_OK;
    }
    if (ins == 0xB0) {
      int offset;
      if ((p1 & 0x80) != 0) {
        selected = files.get(0x0100 | (p1 & 0x1F));
        if (selected == null) return sw(0x6A82);
        offset = p2;
      } else {
        offset = (p1 << 8) | p2;
      }
      if (selected == null) return sw(0x6986);
      if (offset >= selected.length) return sw(0x6B00);
      byte[] chunk = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + le));
      return concat(chunk, SW_OK);
    }
    if (ins == 0x88 && aaKey != null) {
      try {
        Signature signer = Signature.getInstance("SHA256withPLAIN-ECDSA", Util.getBouncyCastleProvider());
        signer.initSign(aaKey);
        signer.update(data);
        return concat(signer.sign(), SW_OK);
      } catch (Exception e) {
        return sw(0x6F00);
      }
    }
    return sw(0x6D00);
  }

  private byte[] protectedResponse(byte[] result) throws Exception {
    ssc++;
    byte[] data = Arrays.copyOfRange(result, 0, result.length - 2);
    byte[] status = Arrays.copyOfRange(result, result.length - 2, result.length);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (data.length > 0) {
      byte[] enc = cipher(Cipher.ENCRYPT_MODE, ksEnc, Util.pad(data, 8));
      out.write(0x87);
      writeLength(out, enc.length + 1);
      out.write(0x01);
      out.write(enc);
    }
    out.write(0x99);
    out.write(0x02);
    out.write(status);
    byte[] protectedData = out.toByteArray();
    byte[] mac = mac(ksMac, concat(sscBytes(), protectedData));
    out.write(0x8E);
    out.write(0x08);
    out.write(mac);
    out.write(status);
    return out.toByteArray();
  }

  private static void writeLength(ByteArrayOutputStream out, int len) {
    if (len < 0x80) {
      out.write(len);
    } else if (len < 0x100) {
      out.write(0x81);
      out.write(len);
    } else {
      out.write(0x82);
      out.write(len >> 8);
      out.write(len & 0xFF);
    }
  }

  private byte[] sscBytes() {
    byte[] b = new byte[8];
    for (int i = 7; i >= 0; i--) b[i] = (byte) (ssc >>> (8 * (7 - i)));
    return b;
  }

  private static byte[] cipher(int mode, SecretKey key, byte[] data) throws Exception {
    Cipher c = Cipher.getInstance("DESede/CBC/NoPadding");
    c.init(mode, key, new IvParameterSpec(new byte[8]));
    return c.doFinal(data);
  }

  private static byte[] mac(SecretKey key, byte[] data) throws Exception {
    Mac m = Mac.getInstance("ISO9797Alg3Mac", Util.getBouncyCastleProvider());
    m.init(key);
    return m.doFinal(Util.pad(data, 8));
  }

  private static byte[] sw(int sw) {
    return new byte[] {(byte) (sw >> 8), (byte) sw};
  }

  private static byte[] concat(byte[] a, byte[] b) {
    byte[] r = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }
}
