package qa.ooredoo.omm.ui.sendmoneyinternational;

import javax.inject.Provider;

/**
 * The type the injection component declares its sendMoneyModel fields with: view-model providers that
 * qa.ooredoo.omm.ui.sendmoneyinternational.ScreenFactory builds.
 */
public interface SendMoneyModel extends Provider {
}
