/*
 * Lazily builds one of two use-case objects from injected providers, choosing by the int variant
 * fixed at construction. The constructor keeps the caller's primary, secondary and config
 * providers and always takes the ErrorUtil and ScreenEventLogger providers from RepoDefaults and
 * ScreenEventLoggerDefaults. Each get() call pulls one value from every provider, passes four of
 * them to a new use case, then stores the config value in its checkInternet field, so nothing is
 * cached between calls.
 */
package app.usecase;

import javax.inject.Provider;
import app.util.ErrorUtil;
import lg.RepoDefaults;
import app.factory.ScreenEventLogger;
import app.factory.ScreenEventLoggerDefaults;
import qa.ooredoo.omm.domain.base.BaseApiUseCase;
import app.repository.DataBundleApiRepo;
import app.repository.KarwaQrApiRepo;
import app.repository.PaymentApiRepo;
import app.repository.QrCodeApiRepo;
import rg.ConfigListener;

public final class DomainObjectProvider implements Provider {
    public final int variant;
    public final Provider repository;
    public final Provider primary;
    public final Provider secondary;
    public final Provider clock;
    public final Provider config;

    public DomainObjectProvider(Provider primary, Provider secondary, Provider config, int variant) {
        this.variant = variant;
        // Both branches store the same providers, so variant only matters later in get().
        switch(variant) {
            case 1:
                Provider provider = RepoDefaults.PROVIDER;
                Provider factoryRef = ScreenEventLoggerDefaults.PROVIDER;
                this.repository = provider;
                this.primary = primary;
                this.secondary = secondary;
                this.clock = factoryRef;
                this.config = config;
                return;
            default:
                Provider provider1 = RepoDefaults.PROVIDER;
                Provider factoryRef1 = ScreenEventLoggerDefaults.PROVIDER;
                this.repository = provider1;
                this.primary = primary;
                this.secondary = secondary;
                this.clock = factoryRef1;
                this.config = config;
                return;
        }
    }

    @Override
    public final Object get() {
        ErrorUtil errorUtil;
        BaseApiUseCase qrUseCase;
        // Variant 0 yields a QrCodeUseCase; every other value, including 1 and negatives, yields a
        // PaymentRequestHandler, so primary and secondary must supply the matching repository
        // types or the casts throw ClassCastException.
        switch(this.variant) {
            case 0: {
                errorUtil = (ErrorUtil) this.repository.get();
                QrCodeApiRepo apiRepo = (QrCodeApiRepo) this.primary.get();
                KarwaQrApiRepo karwaQrApiRepo = (KarwaQrApiRepo) this.secondary.get();
                ScreenEventLogger screenEventLogger = (ScreenEventLogger) this.clock.get();
                qrUseCase = new QrCodeUseCase(errorUtil, apiRepo, karwaQrApiRepo, screenEventLogger);
                ConfigListener configListener = (ConfigListener) this.config.get();
                // This provider's ConfigListener reaches the use case only after its constructor
                // has returned.
                qrUseCase.checkInternet = configListener;
                return qrUseCase;
            }
            default: {
                errorUtil = (ErrorUtil) this.repository.get();
                PaymentApiRepo paymentApiRepo = (PaymentApiRepo) this.primary.get();
                DataBundleApiRepo databundleRepo = (DataBundleApiRepo) this.secondary.get();
                ScreenEventLogger screenEventLogger = (ScreenEventLogger) this.clock.get();
                qrUseCase = new PaymentRequestHandler(errorUtil, paymentApiRepo, databundleRepo, screenEventLogger);
                ConfigListener configListener = (ConfigListener) this.config.get();
                qrUseCase.checkInternet = configListener;
                return qrUseCase;
            }
        }
    }
}
