/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): transfers (wallet to wallet, recipients, international and exchange-house transfers with fee and FX, local bank).
 */
package backend;

final class TransferRoutes {
    private TransferRoutes() {}

    static void register(WalletBackend b) {
    }
}
