/*
 * Callback that stores each received value as the wallet fragment's `fromDate`.
 */
package qa.ooredoo.omm.ui.virtualcard

class ResultLongSetter(
    private val fragment: VirtualCardWalletFragment
) : Function1<Long, Unit> {
    override fun invoke(fromDate: Long) {
        fragment.fromDate = fromDate
    }
}
