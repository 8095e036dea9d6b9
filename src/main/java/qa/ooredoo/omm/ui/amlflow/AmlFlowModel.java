package qa.ooredoo.omm.ui.amlflow;

import javax.inject.Provider;

/**
 * The type the injection component declares its amlFlowModel fields with: view-model providers that
 * qa.ooredoo.omm.ui.amlflow.ScreenFactory builds.
 */
public interface AmlFlowModel extends Provider {
}
