/*
 * Parses the first 36 bytes of a UTF-8 record during construction into expiry date, issue date and
 * place of issue, taking 8, 8 and 20 bytes in that order; any bytes after them are not read. The
 * stream is closed whether or not the reads succeed.
 */
package io.talbevo.sdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ExpiryInfoFile extends BaseDataFile {

    public static final Charset charset3 = StandardCharsets.UTF_8;
    /**
     * Set by parse while the base constructor runs; an initializer here would reset it.
     */
    public ExpiryInfo data4;

    public ExpiryInfoFile(byte[] data) throws IOException {
        super(data, charset3);
    }

    @Override
    public final void parse(DataStream in) throws IOException {
        try {
            // trim strips any leading or trailing char up to U+0020, NUL padding included.
            String expiryDate = readString(in, 8).trim();
            String issueDate = readString(in, 8).trim();
            String placeOfIssue = readString(in, 20).trim();
            data4 = new ExpiryInfo(expiryDate, issueDate, placeOfIssue);
        } finally {
            in.close();
        }
    }

    @Override
    public final String toString() {
        return "DG2File{data=" + data4 + '}';
    }

    public static final class ExpiryInfo {
        public final String expiryDate, issueDate, placeOfIssue;

        public ExpiryInfo(String expiryDate, String issueDate, String placeOfIssue) {
            this.expiryDate = expiryDate;
            this.issueDate = issueDate;
            this.placeOfIssue = placeOfIssue;
        }

        @Override
        public final String toString() {
            return "Data{" +
                    "expiryDate='" + expiryDate + '\'' +
                    ", issueDate='" + issueDate + '\'' +
                    ", placeOfIssue='" + placeOfIssue + '\'' +
                    '}';
        }
    }
}
