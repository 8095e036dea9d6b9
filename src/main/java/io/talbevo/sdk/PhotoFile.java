/*
 * Keeps a fixed-length run of bytes from the start of the data as the photo, read during
 * construction; the stream is closed even when the read fails.
 */
package io.talbevo.sdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class PhotoFile extends BaseDataFile {

    public static final Charset charset = StandardCharsets.UTF_16LE;
    /**
     * Set by parse inside the super constructor; an initializer here would overwrite it.
     */
    public byte[] photo;

    public PhotoFile(byte[] data) throws IOException {
        super(data, charset);
    }

    @Override
    public final void parse(DataStream in) throws IOException {
        try {
            photo = readBytes(in, 0x6205);
        } finally {
            in.close();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DG2File{");
        sb.append("photo=");
        return ByteArrayFormatterEnd.format(photo, sb, '}');
    }
}
