/*
 * Part of the stand-in for the wallet backend server (see WalletBackend): payments (bills, top-ups, vouchers, virtual cards, sub-wallets, cash-in and cash-out, merchants).
 */
package backend;

final class PaymentRoutes {
    private PaymentRoutes() {}

    static void register(WalletBackend b) {
    }
}
