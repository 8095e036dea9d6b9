package app.usecase;

import cd.ObjectProvider;
import lg.ErrorUtil;
import lg.InstanceHandle;
import lg.RepoDefaults;
import app.factory.ScreenEventLogger;
import app.factory.ScreenEventLoggerFactory;
import qa.ooredoo.omm.domain.base.BaseApiUseCase;
import qg.DataBundleApiRepo;
import qg.KarwaQrApiRepo;
import qg.PaymentApiRepo;
import qg.QrCodeApiRepo;
import rg.ConfigListener;
import yd.Handle;

/**
 * Builds one of two use cases, chosen by variant; every get() call creates a new instance and asks
 * each handle once.
 */
public final class DomainObjectProvider implements ObjectProvider {
    public final int variant;
    public final Handle repository;
    public final Handle primary;
    public final Handle secondary;
    public final Handle clock;
    public final Handle config;

    public DomainObjectProvider(Handle primary, Handle secondary, Handle config, int variant) {
        this.variant = variant;
        // Both branches store the same shared RepoDefaults and ScreenEventLoggerFactory instances,
        // so variant only changes what get() builds.
        switch(variant) {
            case 1:
                InstanceHandle provider = RepoDefaults.instance;
                InstanceHandle factoryRef = ScreenEventLoggerFactory.instance;
                this.repository = provider;
                this.primary = primary;
                this.secondary = secondary;
                this.clock = factoryRef;
                this.config = config;
                return;
            default:
                InstanceHandle provider1 = RepoDefaults.instance;
                InstanceHandle factoryRef1 = ScreenEventLoggerFactory.instance;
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
        switch(this.variant) {
            // Variant 0 needs primary to yield a QrCodeApiRepo and secondary a KarwaQrApiRepo;
            // other types fail with ClassCastException.
            case 0: {
                errorUtil = (ErrorUtil) this.repository.get();
                QrCodeApiRepo apiRepo = (QrCodeApiRepo) this.primary.get();
                KarwaQrApiRepo karwaQrApiRepo = (KarwaQrApiRepo) this.secondary.get();
                ScreenEventLogger screenEventLogger = (ScreenEventLogger) this.clock.get();
                qrUseCase = new QrCodeUseCase(errorUtil, apiRepo, karwaQrApiRepo, screenEventLogger);
                ConfigListener configListener = (ConfigListener) this.config.get();
                // Assigned after the constructor returns, overriding any value set there.
                qrUseCase.internetChecker = configListener;
                return qrUseCase;
            }
            // Every variant other than 0, including 1, builds a PaymentRequestHandler from payment
            // and data-bundle repositories.
            default: {
                errorUtil = (ErrorUtil) this.repository.get();
                PaymentApiRepo paymentApiRepo = (PaymentApiRepo) this.primary.get();
                DataBundleApiRepo databundleRepo = (DataBundleApiRepo) this.secondary.get();
                ScreenEventLogger screenEventLogger = (ScreenEventLogger) this.clock.get();
                qrUseCase = new PaymentRequestHandler(errorUtil, paymentApiRepo, databundleRepo, screenEventLogger);
                ConfigListener configListener = (ConfigListener) this.config.get();
                qrUseCase.internetChecker = configListener;
                return qrUseCase;
            }
        }
    }
}
