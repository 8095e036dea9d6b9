package io.talbevo.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.scuba.data.Gender;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.ActiveAuthenticationInfo;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG14File;
import org.jmrtd.lds.icao.DG15File;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import sdkstub.SdkServer;

/** The files of an ICAO document chip, built with jmrtd: EF.COM, DG1, DG2 and an SOD signed over them. */
final class ChipFiles {
  private ChipFiles() {}

  /** tampered: DG1 changed after the SOD was signed, as a forged chip would be. */
  static Map<Integer, byte[]> of(String code, String state, String doc, String birth, String expiry, boolean tampered) throws Exception {
    byte[] dg1 = new DG1File(mrz(code, state, doc, birth, expiry)).getEncoded();
    BufferedImage image = new BufferedImage(8, 10, BufferedImage.TYPE_INT_RGB);
    image.setRGB(3, 4, Color.WHITE);
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", jpeg);
    FaceImageInfo face = new FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, 0, 0, new int[3], new int[3],
        FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, 0, 0, 0,
        new FaceImageInfo.FeaturePoint[0], 8, 10, new ByteArrayInputStream(jpeg.toByteArray()), jpeg.size(),
        FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
    byte[] dg2 = new DG2File(Collections.singletonList(new FaceInfo(Collections.singletonList(face)))).getEncoded();
    MessageDigest sha = MessageDigest.getInstance("SHA-256");
    Map<Integer, byte[]> hashes = new HashMap<>();
    hashes.put(1, sha.digest(dg1));
    hashes.put(2, sha.digest(dg2));
    KeyPair signer = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    byte[] sod = new SODFile("SHA-256", "SHA256withRSA", hashes, signer.getPrivate(),
        SdkServer.selfSigned("CN=Document Signer", signer)).getEncoded();
    if (tampered) {
      dg1 = new DG1File(mrz(code, state, doc, "800215", expiry)).getEncoded();
    }
    Map<Integer, byte[]> files = new HashMap<>();
    files.put(0x011E, new COMFile("1.7", "4.0.0", new int[] {LDSFile.EF_DG1_TAG, LDSFile.EF_DG2_TAG}).getEncoded());
    files.put(0x0101, dg1);
    files.put(0x0102, dg2);
    files.put(0x011D, sod);
    return files;
  }

  /**
   * A driving licence chip's files by id: EF.COM (30), data groups 1, 5, 6 and 12, the active-authentication key in
   * 13 (DG15 form), for a second-generation licence 14 naming the signature algorithm, and the SOD (29) over the groups.
   */
  static Map<Integer, byte[]> licence(PublicKey aaKey, boolean secondGeneration) throws Exception {
    Map<Integer, byte[]> files = new HashMap<>();
    for (int group : new int[] {1, 5, 6, 12}) {
      files.put(group, new byte[] {(byte) (0x60 + group), 2, (byte) group, 1});
    }
    files.put(13, new DG15File(aaKey).getEncoded());
    if (secondGeneration) {
      files.put(14, new DG14File(Collections.singletonList(
          new ActiveAuthenticationInfo(ActiveAuthenticationInfo.ECDSA_PLAIN_SHA256_OID))).getEncoded());
    }
    MessageDigest sha = MessageDigest.getInstance("SHA-256");
    Map<Integer, byte[]> hashes = new HashMap<>();
    files.forEach((group, content) -> hashes.put(group, sha.digest(content)));
    KeyPair signer = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    files.put(29, new SODFile("SHA-256", "SHA256withRSA", hashes, signer.getPrivate(),
        SdkServer.selfSigned("CN=Document Signer", signer)).getEncoded());
    files.put(30, new COMFile("1.7", "4.0.0", new int[] {0x61, 0x65, 0x66, 0x6C, 0x6D}).getEncoded());
    return files;
  }

  /** A passport's (TD3) or an ID card's (TD1, code I...) machine-readable zone. */
  private static MRZInfo mrz(String code, String state, String doc, String birth, String expiry) {
    return code.startsWith("I")
        ? new MRZInfo(code, state, doc, "", birth, Gender.FEMALE, expiry, state, "", "AL RASHEED", "HUDA")
        : new MRZInfo(code, state, "AL RASHEED", "HUDA", doc, state, birth, Gender.FEMALE, expiry, "");
  }

  /** What the system hands the reader screen when a card with an IsoDep chip is held to the phone. */
  static Intent tagIntent() {
    Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
    return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
  }
}
