/*
 * Callback that copies each received flag into the wallet fragment's `noMoreData`.
 */
package qa.ooredoo.omm.ui.virtualcard

class BooleanValueSetter(
    private val fragment: VirtualCardWalletFragment
) : Function1<Boolean, Unit> {
    override fun invoke(noMoreData: Boolean) {
        fragment.noMoreData = noMoreData
    }
}
