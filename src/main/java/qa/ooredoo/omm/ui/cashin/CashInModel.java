package qa.ooredoo.omm.ui.cashin;

import javax.inject.Provider;

/**
 * The type the injection component declares its cashInModel fields with: view-model providers that
 * qa.ooredoo.omm.ui.cashin.ScreenProvider builds.
 */
public interface CashInModel extends Provider {
}
