package app.injection;

import app.binding.InstanceSource;
import dagger.android.AndroidInjector;
import app.usecase.DomainObjectProvider;
import app.usecase.EntityProvider;
import app.factory.ParamSource;
import bi.ApiClient;
import qa.ooredoo.omm.ui.cashout.UiViewModelFactory;
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModelFactory;
import qa.ooredoo.omm.ui.sendmoneyinternational.ScreenFactory;

/**
 * Holds one instance of every provider and screen factory this module builds, all in public
 * mutable fields. Every field stays null (the Java default) until wireDependencies runs. Each
 * later call builds fresh objects and overwrites every field, so anything that copied a field
 * earlier keeps the old instance.
 */
public final class ApplicationInjector implements AndroidInjector {
    public EntityProvider client20EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory21;
    public EntityProvider client28EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory6;
    public EntityProvider param0EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory8;
    public ParamSource paramSource5;
    public ApiClient apiClient19;
    public ScreenFactory sendMoneyScreenFactory4;
    public EntityProvider client19EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory11;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory20;
    public EntityProvider param3EntityProvider;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider1;
    public ParamSource paramSource2;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider3;
    public EntityProvider param2EntityProvider;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider2;
    public ApiClient apiClient21;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory2;
    public ApiClient apiClient6;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory9;
    public DomainObjectProvider domainObjectProvider0;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory21;
    public DashboardViewModelFactory dashboardViewModelFactory;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory26;
    public ApiClient apiClient26;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider11;
    public EntityProvider client26EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory16;
    public UiViewModelFactory uiViewModelFactory1;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider13;
    public ApiClient apiClient18;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider0;
    public EntityProvider client18EntityProvider;
    public UiViewModelFactory uiViewModelFactory0;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory4;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider12;
    public ApiClient apiClient22;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory23;
    public ApiClient apiClient14;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider15;
    public DomainObjectProvider domainObjectProvider1;
    public ScreenFactory sendMoneyScreenFactory5;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory3;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory18;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory3;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory14;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider4;
    public ApiClient apiClient10;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory1;
    public EntityProvider client10EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory11;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory16;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory12;
    public ApiClient apiClient13;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory13;
    public EntityProvider client13EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory10;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider8;
    public ApiClient apiClient27;
    public ApiClient apiClient3;
    public EntityProvider client27EntityProvider;
    public EntityProvider client3EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory13;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory14;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory10;
    public ApiClient apiClient25;
    public ApiClient apiClient24;
    public EntityProvider client25EntityProvider;
    public EntityProvider client24EntityProvider;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider9;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory18;
    public ApiClient apiClient23;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory28;
    public EntityProvider client23EntityProvider;
    public ScreenFactory sendMoneyScreenFactory2;

    // Builds the shared providers first, then every screen factory that depends on them.
    public final void wireDependencies() {
        // This method reads provider, auxProvider, paramSource, sessionContext,
        // base/extra/lead/tail EntityProvider and prefsProviderFactory but never assigns them, so
        // they must already be set. Whatever they hold, including null, is captured into every
        // object built below.
        this.client20EntityProvider = new EntityProvider(new ApiClient(this.provider, 20),
                (InstanceSource) this.paramSource);
        // Differs from the line above only by the trailing (byte) 0, which selects a different
        // EntityProvider constructor overload. Dropping it silently switches to the two-argument
        // constructor.
        this.client28EntityProvider = new EntityProvider(new ApiClient(this.provider, 28),
                (InstanceSource) this.paramSource, (byte) 0);
        // The ParamSource is created inline and not kept in a field, so param0EntityProvider holds
        // the only reference to it.
        this.param0EntityProvider = new EntityProvider(new ParamSource(this.provider, 0), this.paramSource);
        // This is the only source in the method built from auxProvider; every other ApiClient and
        // ParamSource uses provider. Every factory from here on receives this same paramSource5
        // instance.
        this.paramSource5 = new ParamSource(this.auxProvider, 5);
        // Every factory below takes the same trailing group: lead, tail, client20, client28, base,
        // param0, paramSource5, prefsProviderFactory, then an int. client20, client28, param0 and
        // paramSource5 are assigned above, so no factory may move ahead of them. The final int
        // always equals the field's numeric suffix, e.g. 4 for sendMoneyScreenFactory4.
        this.sendMoneyScreenFactory4 = new ScreenFactory(this.baseEntityProvider, this.extraEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 4);
        // Arguments are matched by position. baseEntityProvider already appears in the shared
        // trailing group, and reordering the leading arguments changes which parameter receives
        // which provider.
        this.amlFlowScreenFactory11 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.extraEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 11);
        // Like line 97, the (byte) 0 picks the three-argument overload; param3EntityProvider is
        // needed by the dashboard factory further down.
        this.param3EntityProvider = new EntityProvider(new ParamSource(this.provider, 3), this.paramSource, (byte) 0);
        // Kept in a field because the next line needs it; moving this below line 111 would pass
        // null.
        this.paramSource2 = new ParamSource(this.provider, 2);
        // Unlike the ApiClient-backed providers, this one takes the ParamSource built on the
        // previous line and a third value of 28.
        this.param2EntityProvider = new EntityProvider(this.paramSource2, this.paramSource, 28);
        // apiClient21 and apiClient6 must exist before domainObjectProvider0 is built on line 114.
        this.apiClient21 = new ApiClient(this.provider, 21);
        this.apiClient6 = new ApiClient(this.provider, 6);
        // The trailing 0 distinguishes this instance from domainObjectProvider1 on line 137, which
        // is built from a different pair of clients (22 and 14). The same instance is later handed
        // to the dashboard factory, cashInScreenProvider9, 11, 12, 13 and amlFlowScreenFactory16.
        this.domainObjectProvider0 = new DomainObjectProvider(this.apiClient21, this.apiClient6, this.paramSource, 0);
        // Needs param3EntityProvider, param2EntityProvider and domainObjectProvider0, so it must
        // stay after lines 109–114. leadEntityProvider, tailEntityProvider,
        // client20EntityProvider, client28EntityProvider and baseEntityProvider each appear twice.
        // Each occurrence fills a separate positional parameter, so none can be dropped.
        this.dashboardViewModelFactory = new DashboardViewModelFactory(this.sessionContext, this.tailEntityProvider,
                this.client20EntityProvider, this.param3EntityProvider, this.leadEntityProvider,
                this.param2EntityProvider, this.baseEntityProvider, this.client28EntityProvider,
                this.domainObjectProvider0, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory);
        this.apiClient26 = new ApiClient(this.provider, 26);
        // The third argument is not the ApiClient id: client 26 pairs with 22 here. The same
        // pattern holds below, e.g. 18→16, 27→23, 24→20, 2→1, 15→13. Keep each pair unchanged when
        // copying a line. client26EntityProvider is shared by many later factories, so this line
        // must precede all of them.
        this.client26EntityProvider = new EntityProvider((InstanceSource) this.apiClient26,
                (InstanceSource) this.paramSource, 22);
        // Depends on client26EntityProvider from line 122. It passes client28EntityProvider and
        // leadEntityProvider twice each, filling distinct parameters.
        this.uiViewModelFactory1 = new UiViewModelFactory(this.client26EntityProvider, this.tailEntityProvider,
                this.client28EntityProvider, this.leadEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 1);
        // Each ApiClient in the rest of the method is created immediately before the
        // EntityProvider that wraps it. The pair must stay ahead of the first factory that uses
        // the wrapped provider.
        this.apiClient18 = new ApiClient(this.provider, 18);
        this.client18EntityProvider = new EntityProvider((InstanceSource) this.apiClient18,
                (InstanceSource) this.paramSource, 16);
        // Takes sessionContext as its first argument, while other beneficiary-block factories
        // start with an EntityProvider. Only the argument count and types of this call decide
        // which constructor is used.
        this.beneficiaryBlockScreenFactory4 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client18EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 4);
        this.apiClient22 = new ApiClient(this.provider, 22);
        this.apiClient14 = new ApiClient(this.provider, 14);
        // Built just before amlFlowScreenFactory3, which is the only factory here that receives
        // it.
        this.domainObjectProvider1 = new DomainObjectProvider(this.apiClient22, this.apiClient14, this.paramSource, 1);
        // The first argument is a DomainObjectProvider rather than an EntityProvider. Replacing it
        // with another type depends on a matching constructor existing.
        this.amlFlowScreenFactory3 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.domainObjectProvider1,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 3);
        this.beneficiaryBlockScreenFactory3 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 3);
        // client28EntityProvider is passed both as the first argument and inside the shared
        // trailing group. leadEntityProvider also appears twice.
        this.cashInScreenProvider4 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.client28EntityProvider,
                this.sessionContext, this.leadEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 4);
        this.amlFlowScreenFactory1 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 1);
        this.beneficiaryBlockScreenFactory11 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 11);
        this.beneficiaryBlockScreenFactory12 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 12);
        this.amlFlowScreenFactory13 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 13);
        this.beneficiaryBlockScreenFactory10 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 10);
        // client27EntityProvider is used by beneficiaryBlockScreenFactory13 and
        // beneficiaryBlockScreenFactory18. Both must stay below this pair.
        this.apiClient27 = new ApiClient(this.provider, 27);
        this.client27EntityProvider = new EntityProvider((InstanceSource) this.apiClient27,
                (InstanceSource) this.paramSource, 23);
        this.beneficiaryBlockScreenFactory13 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.client27EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 13);
        this.amlFlowScreenFactory10 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.extraEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 10);
        // client24EntityProvider is used only by amlFlowScreenFactory18 directly below.
        this.apiClient24 = new ApiClient(this.provider, 24);
        this.client24EntityProvider = new EntityProvider((InstanceSource) this.apiClient24,
                (InstanceSource) this.paramSource, 20);
        this.amlFlowScreenFactory18 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client24EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 18);
        this.beneficiaryBlockScreenFactory28 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 28);
        // client2EntityProvider feeds cashInScreenProvider0, 11, 12, 13, 17 and
        // uiViewModelFactory0. Every one of those assignments must stay after this pair.
        this.apiClient2 = new ApiClient(this.provider, 2);
        this.client2EntityProvider = new EntityProvider((InstanceSource) this.apiClient2,
                (InstanceSource) this.paramSource, 1);
        this.cashInScreenProvider17 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client26EntityProvider, this.client2EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 17);
        // client15EntityProvider feeds cashInScreenProvider1, 2, 3 and 16,
        // sendMoneyScreenFactory2, amlFlowScreenFactory8 and 9, and
        // beneficiaryBlockScreenFactory21.
        this.apiClient15 = new ApiClient(this.provider, 15);
        this.client15EntityProvider = new EntityProvider((InstanceSource) this.apiClient15,
                (InstanceSource) this.paramSource, 13);
        this.cashInScreenProvider16 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 16);
        // Depends on both client26EntityProvider (line 122) and client15EntityProvider (line 200).
        this.sendMoneyScreenFactory2 = new ScreenFactory(this.client26EntityProvider, this.client15EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 2);
        this.apiClient8 = new ApiClient(this.provider, 8);
        this.client8EntityProvider = new EntityProvider((InstanceSource) this.apiClient8,
                (InstanceSource) this.paramSource, 6);
        // Same shape as sendMoneyScreenFactory2, with client8EntityProvider from the two lines
        // above in second position.
        this.sendMoneyScreenFactory1 = new ScreenFactory(this.client26EntityProvider, this.client8EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 1);
        // Starts with sessionContext where the two previous send-money factories start with an
        // EntityProvider. Swapping the leading pair changes the argument types and so the
        // constructor the call binds to.
        this.sendMoneyScreenFactory0 = new ScreenFactory(this.sessionContext, this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 0);
        this.beneficiaryBlockScreenFactory29 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 29);
        this.amlFlowScreenFactory4 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 4);
        this.beneficiaryBlockScreenFactory25 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 25);
        this.amlFlowScreenFactory21 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 21);
        this.beneficiaryBlockScreenFactory6 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 6);
        this.amlFlowScreenFactory8 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client15EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 8);
        // client19EntityProvider feeds beneficiaryBlockScreenFactory20 and cashInScreenProvider1,
        // 2 and 3.
        this.apiClient19 = new ApiClient(this.provider, 19);
        this.client19EntityProvider = new EntityProvider((InstanceSource) this.apiClient19,
                (InstanceSource) this.paramSource, 17);
        this.beneficiaryBlockScreenFactory20 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client19EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 20);
        // cashInScreenProvider1, 2 and 3 receive identical arguments apart from the trailing
        // suffix number. Each is still a distinct object, sharing the same provider instances.
        this.cashInScreenProvider1 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.client19EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 1);
        this.cashInScreenProvider3 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.client19EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 3);
        this.cashInScreenProvider2 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.client19EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 2);
        this.beneficiaryBlockScreenFactory2 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 2);
        this.amlFlowScreenFactory9 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client15EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 9);
        this.beneficiaryBlockScreenFactory21 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client15EntityProvider, this.client26EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 21);
        this.beneficiaryBlockScreenFactory26 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 26);
        // Reuses domainObjectProvider0 from line 114, the same instance the dashboard factory
        // holds, rather than a new one.
        this.cashInScreenProvider11 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 11);
        this.amlFlowScreenFactory16 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.domainObjectProvider0,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 16);
        this.cashInScreenProvider13 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 13);
        // param0EntityProvider is passed twice: once in the leading arguments and once in the
        // shared trailing group.
        this.cashInScreenProvider0 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.client2EntityProvider, this.param0EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 0);
        // Same leading providers as cashInScreenProvider0 plus baseEntityProvider.
        // baseEntityProvider therefore appears twice in this call.
        this.uiViewModelFactory0 = new UiViewModelFactory(this.sessionContext, this.client2EntityProvider,
                this.param0EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 0);
        this.cashInScreenProvider12 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 12);
        this.amlFlowScreenFactory23 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client28EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 23);
        this.cashInScreenProvider15 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.client20EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 15);
        this.sendMoneyScreenFactory5 = new ScreenFactory(this.sessionContext, this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 5);
        this.beneficiaryBlockScreenFactory18 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client27EntityProvider, this.extraEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 18);
        this.amlFlowScreenFactory14 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 14);
        // client10EntityProvider is used only by beneficiaryBlockScreenFactory16 directly below.
        this.apiClient10 = new ApiClient(this.provider, 10);
        this.client10EntityProvider = new EntityProvider((InstanceSource) this.apiClient10,
                (InstanceSource) this.paramSource, 8);
        this.beneficiaryBlockScreenFactory16 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client10EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 16);
        this.apiClient13 = new ApiClient(this.provider, 13);
        this.client13EntityProvider = new EntityProvider((InstanceSource) this.apiClient13,
                (InstanceSource) this.paramSource, 11);
        this.cashInScreenProvider8 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.extraEntityProvider,
                this.client13EntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 8);
        this.apiClient3 = new ApiClient(this.provider, 3);
        this.client3EntityProvider = new EntityProvider((InstanceSource) this.apiClient3,
                (InstanceSource) this.paramSource, 2);
        this.beneficiaryBlockScreenFactory14 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client3EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 14);
        this.apiClient25 = new ApiClient(this.provider, 25);
        this.client25EntityProvider = new EntityProvider((InstanceSource) this.apiClient25,
                (InstanceSource) this.paramSource, 21);
        // Mixes sessionContext, domainObjectProvider0 and client25EntityProvider in the leading
        // positions. All three must be set before this line runs.
        this.cashInScreenProvider9 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.domainObjectProvider0, this.client25EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 9);
        this.apiClient23 = new ApiClient(this.provider, 23);
        this.client23EntityProvider = new EntityProvider((InstanceSource) this.apiClient23,
                (InstanceSource) this.paramSource, 19);
        this.beneficiaryBlockScreenFactory17 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client23EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 17);
        // Leads with param0EntityProvider instead of an ApiClient-backed provider. Line 371
        // follows the same shape with param3EntityProvider from line 109.
        this.cashInScreenProvider10 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.param0EntityProvider,
                this.baseEntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 10);
        this.beneficiaryBlockScreenFactory19 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 19);
        this.amlFlowScreenFactory20 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 20);
        this.cashInScreenProvider20 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.param3EntityProvider,
                this.baseEntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 20);
        this.beneficiaryBlockScreenFactory27 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 27);
    }
}
