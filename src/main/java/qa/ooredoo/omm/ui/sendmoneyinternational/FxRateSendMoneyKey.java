/*
 * A key whose only field is always zero, so every instance equals every other and all of them hash
 * to 0.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import sendmoney.SendMoneyKeyBase;

public final class FxRateSendMoneyKey extends SendMoneyKeyBase {
    public final int sendMoneyKey;

    public FxRateSendMoneyKey() {
        sendMoneyKey = 0;
    }

    @Override
    public String toString() {
        return "FxRateSendMoney(sendMoneyKey=" + sendMoneyKey + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The class is final, so this instanceof check admits only FxRateSendMoneyKey instances.
        if (!(obj instanceof FxRateSendMoneyKey)) return false;

        return this.sendMoneyKey == ((FxRateSendMoneyKey) obj).sendMoneyKey;
    }

    @Override
    public int hashCode() {
        return sendMoneyKey;
    }
}
