/*
 * Lists three failure kinds: encode, decode and unknown.
 */
package app.media;

public enum CodecError {
    ENCODE_FAILED,
    DECODE_FAILED,
    UNKNOWN
}
