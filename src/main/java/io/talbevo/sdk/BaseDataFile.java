package io.talbevo.sdk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Base for fixed-layout files. Subclasses define parse, and the read helpers below consume the
 * stream strictly in sequence.
 */
public abstract class BaseDataFile {

    public final Charset charset;
    public final byte[] data;

    // The content is parsed while the object is constructed.
    public BaseDataFile(byte[] data, Charset charset) throws IOException {
        this.data = data;
        this.charset = charset;
        // This calls the subclass parse before the subclass constructor body or its field
        // initializers have run.
        parse(new DataStream(new ByteArrayInputStream(data)));
    }

    public abstract void parse(DataStream in) throws IOException;

    /** The file's bytes as read from the card (what the reader uploads). */
    public byte[] getEncoded() {
        return data;
    }

    public static byte[] readBytes(DataStream in, int length) throws IOException {
        // A negative length throws here. Fewer remaining bytes than length makes readFully throw
        // EOFException.
        byte[] bytes = new byte[length];
        in.input.readFully(bytes);
        return bytes;
    }

    /**
     * An instance method because it decodes with this file's charset.
     */
    public final String readString(DataStream in, int length) throws IOException {
        return new String(readBytes(in, length), charset);
    }
}
