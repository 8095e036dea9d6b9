package io.talbevo.sdk;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A card file's bytes as the card files (BaseDataFile) parse them: read in order through input. */
public final class DataStream {
    public final DataInputStream input;

    public DataStream(InputStream in) {
        input = new DataInputStream(in);
    }

    public void close() throws IOException {
        input.close();
    }
}
