package app.util

class MaskedCharSequence(
    val transformation: PasswordVisibilityTransformation,
    val mSource: CharSequence,
    length: Int
) : CharSequence {

    // Read from the source on each call, so text typed or deleted after wrapping is counted.
    override val length: Int get() = mSource.length

    // While unfocused, every character except the last revealCount ones is masked.
    override fun get(index: Int): Char {
        return if (transformation.focused) {
            mSource[index]
        } else {
            // Because revealCount is 0, every character is masked while unfocused. For example,
            // length 5 masks indices 0 to 4.
            if (index < length - transformation.revealCount) {
                '\u25CF'
            } else {
                mSource[index]
            }
        }
    }

    /**
     * Returns unmasked characters from mSource.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        mSource.subSequence(startIndex, endIndex)
}
