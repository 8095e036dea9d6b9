/*
 * Decodes an identity-details record into five strings while the object is being built, since the
 * base constructor calls parse. Three fields are raw byte runs rendered as hex text; the two
 * place-of-issue fields are UTF-16LE text. Fields are read back to back at fixed lengths, so the
 * lengths and the read order must match the record layout.
 */
package io.talbevo.sdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import net.sf.scuba.util.Hex;

public final class IdDetailsFile extends BaseDataFile {

    /**
     * Passed to the base constructor so that readString decodes UTF-16LE; it shadows the inherited
     * instance field of the same name.
     */
    public static final Charset charset = StandardCharsets.UTF_16LE;
    /**
     * Filled by parse during the super constructor, so it must keep no initializer, which would
     * run afterwards and wipe the result; it also hides the base byte array, which getEncoded
     * still returns.
     */
    public IdDetails data;

    public IdDetailsFile(byte[] data) throws IOException {
        super(data, charset);
    }

    @Override
    public final void parse(DataStream in) throws IOException {
        try {
            String idNumber = Hex.toHexString(readBytes(in, 0x2100));
            // Drops one leading zero digit only: hex starting "0784..." is stored as "784...".
            if (idNumber.charAt(0) == '0') idNumber = idNumber.substring(1);
            String issueDate = Hex.toHexString(readBytes(in, 0x4101));
            String expiryDate = Hex.toHexString(readBytes(in, 0x4102));
            String placeOfIssueArabic = readString(in, 0xA103);
            String placeOfIssueEnglish = readString(in, 0xE104);
            data = new IdDetails(idNumber, issueDate, expiryDate, placeOfIssueArabic, placeOfIssueEnglish);
        } finally {
            in.close();
        }
    }

    @Override
    public final String toString() {
        return "DG1File{data=" + data + '}';
    }

    public static final class IdDetails {
        public final String idNumber, issueDate, expiryDate, placeOfIssueArabic, placeOfIssueEnglish;

        public IdDetails(String idNumber,
                  String issueDate,
                  String expiryDate,
                  String placeOfIssueArabic,
                  String placeOfIssueEnglish) {
            this.idNumber = idNumber;
            this.issueDate = issueDate;
            this.expiryDate = expiryDate;
            this.placeOfIssueArabic = placeOfIssueArabic;
            this.placeOfIssueEnglish = placeOfIssueEnglish;
        }

        @Override
        public final String toString() {
            return "Data{" +
                    "idNumber='" + idNumber + '\'' +
                    ", issueDate='" + issueDate + '\'' +
                    ", expiryDate='" + expiryDate + '\'' +
                    ", placeOfIssueArabic='" + placeOfIssueArabic + '\'' +
                    ", placeOfIssueEnglish='" + placeOfIssueEnglish + '\'' +
                    '}';
        }
    }
}
