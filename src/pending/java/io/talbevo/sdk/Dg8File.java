/*
 * Parses a data group that holds a single photo. parse reads the bytes under tag 20000 into a
 * Dg8Data and closes the stream in every case, while the raw bytes and UTF-8 go to the
 * BaseDataFile constructor.
 */
package io.talbevo.sdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Dg8File extends BaseDataFile {
    public static final Charset charset2 = StandardCharsets.UTF_8;
    /**
     * Null until parse completes; a failed read leaves it unset.
     */
    public Dg8Data data2;

    public Dg8File(byte[] bytes) throws IOException {
        super(bytes, charset2);
    }

    @Override
    public final void parse(DataStream dataStream) throws IOException {
        try {
            final byte[] photo = readBytes(dataStream, 20000);

            data2 = new Dg8Data(photo);
        } finally {
            dataStream.close();
        }
    }

    @Override
    public final String toString() {
        return "DG8File{" +
                "data=" + data2 +
                '}';
    }

    public static final class Dg8Data {
        /**
         * Holds the array reference as given, so later changes to the caller's array show up here.
         */
        public final byte[] photo;

        public Dg8Data(byte[] photo) {
            this.photo = photo;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("Data{");
            sb.append("photo=");
            return ByteArrayFormatterEnd.format(photo, sb, '}');
        }
    }
}
