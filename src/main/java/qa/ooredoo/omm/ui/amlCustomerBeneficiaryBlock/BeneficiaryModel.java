package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock;

import javax.inject.Provider;

/**
 * The type the injection component declares its beneficiaryModel fields with: view-model providers that
 * qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory builds.
 */
public interface BeneficiaryModel extends Provider {
}
