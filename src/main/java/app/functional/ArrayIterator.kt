/*
 * Exposes an array as a MutableIterator that delegates traversal to the array's own iterator.
 */
package app.functional

class ArrayIterator(array: Array<Any?>) : MutableIterator<Any?> {

    private val iterator = array.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next() = iterator.next()

    override fun remove() {
        // Removal always fails.
        throw UnsupportedOperationException()
    }
}
