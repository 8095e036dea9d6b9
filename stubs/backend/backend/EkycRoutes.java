/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): identity verification (eKYC) and wallet upgrade.
 */
package backend;

final class EkycRoutes {
    private EkycRoutes() {}

    static void register(WalletBackend b) {
    }
}
