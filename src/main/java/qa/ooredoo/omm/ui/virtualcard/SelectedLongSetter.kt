/*
 * Callback that stores each received value as the wallet fragment's `toDate`.
 */
package qa.ooredoo.omm.ui.virtualcard

class SelectedLongSetter(private val fragment: VirtualCardWalletFragment) : Function1<Long, Unit> {
    override fun invoke(toDate: Long) {
        fragment.toDate = toDate
    }
}
