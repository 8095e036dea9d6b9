package app.injection;

import android.content.Context;

import qa.ooredoo.omm.OoredooApplication;

/**
 * Builds and holds every provider object for the application, and through inject gives the
 * application its android injector. Every provider field is final and set once in the constructor.
 * Each provider also gets an integer along with this. Within one provider type that integer is
 * different for each instance and runs from 0 to 29, and the same numbers recur across the other
 * types.
 */
public final class ApplicationInjector implements dagger.android.AndroidInjector {
    /**
     * Kept as a field so the instance passed to the constructor stays reachable after
     * construction. It is also wrapped in its own instance provider further down.
     */
    public final r.ModuleB moduleB;
    public final MiscProviderSet miscProviders20;
    public final ComponentHolder componentHolder24;
    public final TransferProviderSet transferProviders5;
    public final TransferProviderSet transferProviders16;
    public final TransferProviderSet transferProviders27;
    public final FactorySwitchProvider factoryProvider8;
    public final FactorySwitchProvider factoryProvider19;
    public final ServiceProvider serviceProvider0;
    public final ServiceProvider serviceProvider11;
    public final PaymentProviderSet paymentProviders10;
    public final PaymentProviderSet paymentProviders21;
    public final FragmentRouteGroup fragmentRoutes2;
    public final FragmentRouteGroup fragmentRoutes13;
    public final FragmentRouteGroup fragmentRoutes24;
    public final ActivityRouteGroup activityRoutes5;
    public final ActivityRouteGroup activityRoutes16;
    public final ActivityRouteGroup activityRoutes27;
    public final MiscProviderSet miscProviders8;
    public final MiscProviderSet miscProviders19;
    public final CashProviderSet cashProviders1;
    public final CashProviderSet cashProviders12;
    public final CashProviderSet cashProviders23;
    public final BindingProviderSet bindingProviders4;
    public final BindingProviderSet bindingProviders15;
    public final BindingProviderSet bindingProviders26;
    public final ComponentHolder componentHolder7;
    public final ComponentHolder componentHolder18;
    public final ComponentHolder componentHolder22;
    public final ComponentHolder componentHolder23;
    public final ComponentHolder componentHolder25;
    public final ComponentHolder componentHolder26;
    public final ComponentHolder componentHolder27;
    public final ComponentHolder componentHolder28;
    public final ComponentHolder componentHolder29;
    public final TransferProviderSet transferProviders0;
    public final TransferProviderSet transferProviders1;
    public final TransferProviderSet transferProviders2;
    public final TransferProviderSet transferProviders3;
    public final TransferProviderSet transferProviders4;
    public final TransferProviderSet transferProviders6;
    public final TransferProviderSet transferProviders7;
    public final TransferProviderSet transferProviders8;
    public final TransferProviderSet transferProviders9;
    public final TransferProviderSet transferProviders10;
    public final TransferProviderSet transferProviders11;
    public final TransferProviderSet transferProviders12;
    public final TransferProviderSet transferProviders13;
    public final TransferProviderSet transferProviders14;
    public final TransferProviderSet transferProviders15;
    public final TransferProviderSet transferProviders17;
    public final TransferProviderSet transferProviders18;
    public final TransferProviderSet transferProviders19;
    public final TransferProviderSet transferProviders20;
    public final TransferProviderSet transferProviders21;
    public final TransferProviderSet transferProviders22;
    public final TransferProviderSet transferProviders23;
    public final TransferProviderSet transferProviders24;
    public final TransferProviderSet transferProviders25;
    public final TransferProviderSet transferProviders26;
    public final TransferProviderSet transferProviders28;
    public final TransferProviderSet transferProviders29;
    public final FactorySwitchProvider factoryProvider0;
    public final FactorySwitchProvider factoryProvider1;
    public final FactorySwitchProvider factoryProvider2;
    public final FactorySwitchProvider factoryProvider3;
    public final FactorySwitchProvider factoryProvider4;
    public final FactorySwitchProvider factoryProvider5;
    public final FactorySwitchProvider factoryProvider6;
    public final FactorySwitchProvider factoryProvider7;
    public final FactorySwitchProvider factoryProvider9;
    public final FactorySwitchProvider factoryProvider10;
    public final FactorySwitchProvider factoryProvider11;
    public final FactorySwitchProvider factoryProvider12;
    public final FactorySwitchProvider factoryProvider13;
    public final FactorySwitchProvider factoryProvider14;
    public final FactorySwitchProvider factoryProvider15;
    public final FactorySwitchProvider factoryProvider16;
    public final FactorySwitchProvider factoryProvider17;
    public final FactorySwitchProvider factoryProvider18;
    public final FactorySwitchProvider factoryProvider20;
    public final FactorySwitchProvider factoryProvider21;
    public final FactorySwitchProvider factoryProvider22;
    public final FactorySwitchProvider factoryProvider23;
    public final FactorySwitchProvider factoryProvider24;
    public final FactorySwitchProvider factoryProvider25;
    public final FactorySwitchProvider factoryProvider26;
    public final FactorySwitchProvider factoryProvider27;
    public final FactorySwitchProvider factoryProvider28;
    public final FactorySwitchProvider factoryProvider29;
    public final ServiceProvider serviceProvider1;
    public final ServiceProvider serviceProvider2;
    public final ServiceProvider serviceProvider3;
    public final ServiceProvider serviceProvider4;
    public final ServiceProvider serviceProvider5;
    public final ServiceProvider serviceProvider6;
    public final ServiceProvider serviceProvider7;
    public final ServiceProvider serviceProvider8;
    public final ServiceProvider serviceProvider9;
    public final ServiceProvider serviceProvider10;
    public final PaymentProviderSet paymentProviders0;
    public final PaymentProviderSet paymentProviders1;
    public final PaymentProviderSet paymentProviders2;
    public final PaymentProviderSet paymentProviders3;
    public final PaymentProviderSet paymentProviders4;
    public final PaymentProviderSet paymentProviders5;
    public final PaymentProviderSet paymentProviders6;
    public final PaymentProviderSet paymentProviders7;
    public final PaymentProviderSet paymentProviders8;
    public final PaymentProviderSet paymentProviders9;
    public final PaymentProviderSet paymentProviders11;
    public final PaymentProviderSet paymentProviders12;
    public final PaymentProviderSet paymentProviders13;
    public final PaymentProviderSet paymentProviders14;
    public final PaymentProviderSet paymentProviders15;
    public final PaymentProviderSet paymentProviders16;
    public final PaymentProviderSet paymentProviders17;
    public final PaymentProviderSet paymentProviders18;
    public final PaymentProviderSet paymentProviders19;
    public final PaymentProviderSet paymentProviders20;
    public final PaymentProviderSet paymentProviders22;
    public final PaymentProviderSet paymentProviders23;
    public final PaymentProviderSet paymentProviders24;
    public final PaymentProviderSet paymentProviders25;
    public final PaymentProviderSet paymentProviders26;
    public final PaymentProviderSet paymentProviders27;
    public final PaymentProviderSet paymentProviders28;
    public final PaymentProviderSet paymentProviders29;
    public final FragmentRouteGroup fragmentRoutes0;
    public final FragmentRouteGroup fragmentRoutes1;
    public final FragmentRouteGroup fragmentRoutes3;
    public final FragmentRouteGroup fragmentRoutes4;
    public final FragmentRouteGroup fragmentRoutes5;
    public final FragmentRouteGroup fragmentRoutes6;
    public final FragmentRouteGroup fragmentRoutes7;
    public final FragmentRouteGroup fragmentRoutes8;
    public final FragmentRouteGroup fragmentRoutes9;
    public final FragmentRouteGroup fragmentRoutes10;
    public final FragmentRouteGroup fragmentRoutes11;
    public final FragmentRouteGroup fragmentRoutes12;
    public final FragmentRouteGroup fragmentRoutes14;
    public final FragmentRouteGroup fragmentRoutes15;
    public final FragmentRouteGroup fragmentRoutes16;
    public final FragmentRouteGroup fragmentRoutes17;
    public final FragmentRouteGroup fragmentRoutes18;
    public final FragmentRouteGroup fragmentRoutes19;
    public final FragmentRouteGroup fragmentRoutes20;
    public final FragmentRouteGroup fragmentRoutes21;
    public final FragmentRouteGroup fragmentRoutes22;
    public final MiscProviderSet miscProviders0;

    /**
     * Only application is checked for null. appModule, moduleA and moduleB go straight into fields
     * and factories, so a null there is passed on rather than rejected here.
     */
    public ApplicationInjector(ug.AppModule appModule, r.ModuleA moduleA, r.ModuleB moduleB, OoredooApplication application) {
        // Set before any provider is created, so every provider that receives this already finds
        // moduleB assigned.
        this.moduleB = moduleB;
        // Each provider below receives this while the constructor is still running. Fields
        // assigned further down, such as contextProvider and clientProvider, are still null at
        // that moment. A provider that read them from its own constructor would see null. Once
        // construction returns, they hold their final values.
        miscProviders20 = new MiscProviderSet(this, 20);
        componentHolder24 = new ComponentHolder(this, 24);
        transferProviders5 = new TransferProviderSet(this, 5);
        transferProviders16 = new TransferProviderSet(this, 16);
        transferProviders27 = new TransferProviderSet(this, 27);
        factoryProvider8 = new FactorySwitchProvider(this, 8);
        factoryProvider19 = new FactorySwitchProvider(this, 19);
        serviceProvider0 = new ServiceProvider(this, 0);
        serviceProvider11 = new ServiceProvider(this, 11);
        paymentProviders10 = new PaymentProviderSet(this, 10);
        paymentProviders21 = new PaymentProviderSet(this, 21);
        fragmentRoutes2 = new FragmentRouteGroup(this, 2);
        fragmentRoutes13 = new FragmentRouteGroup(this, 13);
        fragmentRoutes24 = new FragmentRouteGroup(this, 24);
        activityRoutes5 = new ActivityRouteGroup(this, 5);
        activityRoutes16 = new ActivityRouteGroup(this, 16);
        activityRoutes27 = new ActivityRouteGroup(this, 27);
        miscProviders8 = new MiscProviderSet(this, 8);
        miscProviders19 = new MiscProviderSet(this, 19);
        cashProviders1 = new CashProviderSet(this, 1);
        cashProviders12 = new CashProviderSet(this, 12);
        cashProviders23 = new CashProviderSet(this, 23);
        bindingProviders4 = new BindingProviderSet(this, 4);
        bindingProviders15 = new BindingProviderSet(this, 15);
        bindingProviders26 = new BindingProviderSet(this, 26);
        componentHolder7 = new ComponentHolder(this, 7);
        componentHolder18 = new ComponentHolder(this, 18);
        componentHolder22 = new ComponentHolder(this, 22);
        componentHolder23 = new ComponentHolder(this, 23);
        componentHolder25 = new ComponentHolder(this, 25);
        componentHolder26 = new ComponentHolder(this, 26);
        componentHolder27 = new ComponentHolder(this, 27);
        componentHolder28 = new ComponentHolder(this, 28);
        componentHolder29 = new ComponentHolder(this, 29);
        // The creation order within each type does not follow the numbers. Ids 5, 16 and 27 were
        // already created above, so this run skips them.
        transferProviders0 = new TransferProviderSet(this, 0);
        transferProviders1 = new TransferProviderSet(this, 1);
        transferProviders2 = new TransferProviderSet(this, 2);
        transferProviders3 = new TransferProviderSet(this, 3);
        transferProviders4 = new TransferProviderSet(this, 4);
        transferProviders6 = new TransferProviderSet(this, 6);
        transferProviders7 = new TransferProviderSet(this, 7);
        transferProviders8 = new TransferProviderSet(this, 8);
        transferProviders9 = new TransferProviderSet(this, 9);
        transferProviders10 = new TransferProviderSet(this, 10);
        transferProviders11 = new TransferProviderSet(this, 11);
        transferProviders12 = new TransferProviderSet(this, 12);
        transferProviders13 = new TransferProviderSet(this, 13);
        transferProviders14 = new TransferProviderSet(this, 14);
        transferProviders15 = new TransferProviderSet(this, 15);
        transferProviders17 = new TransferProviderSet(this, 17);
        transferProviders18 = new TransferProviderSet(this, 18);
        transferProviders19 = new TransferProviderSet(this, 19);
        transferProviders20 = new TransferProviderSet(this, 20);
        transferProviders21 = new TransferProviderSet(this, 21);
        transferProviders22 = new TransferProviderSet(this, 22);
        transferProviders23 = new TransferProviderSet(this, 23);
        transferProviders24 = new TransferProviderSet(this, 24);
        transferProviders25 = new TransferProviderSet(this, 25);
        transferProviders26 = new TransferProviderSet(this, 26);
        transferProviders28 = new TransferProviderSet(this, 28);
        transferProviders29 = new TransferProviderSet(this, 29);
        factoryProvider0 = new FactorySwitchProvider(this, 0);
        factoryProvider1 = new FactorySwitchProvider(this, 1);
        factoryProvider2 = new FactorySwitchProvider(this, 2);
        factoryProvider3 = new FactorySwitchProvider(this, 3);
        factoryProvider4 = new FactorySwitchProvider(this, 4);
        factoryProvider5 = new FactorySwitchProvider(this, 5);
        factoryProvider6 = new FactorySwitchProvider(this, 6);
        factoryProvider7 = new FactorySwitchProvider(this, 7);
        factoryProvider9 = new FactorySwitchProvider(this, 9);
        factoryProvider10 = new FactorySwitchProvider(this, 10);
        factoryProvider11 = new FactorySwitchProvider(this, 11);
        factoryProvider12 = new FactorySwitchProvider(this, 12);
        factoryProvider13 = new FactorySwitchProvider(this, 13);
        factoryProvider14 = new FactorySwitchProvider(this, 14);
        factoryProvider15 = new FactorySwitchProvider(this, 15);
        factoryProvider16 = new FactorySwitchProvider(this, 16);
        factoryProvider17 = new FactorySwitchProvider(this, 17);
        factoryProvider18 = new FactorySwitchProvider(this, 18);
        factoryProvider20 = new FactorySwitchProvider(this, 20);
        factoryProvider21 = new FactorySwitchProvider(this, 21);
        factoryProvider22 = new FactorySwitchProvider(this, 22);
        factoryProvider23 = new FactorySwitchProvider(this, 23);
        factoryProvider24 = new FactorySwitchProvider(this, 24);
        factoryProvider25 = new FactorySwitchProvider(this, 25);
        factoryProvider26 = new FactorySwitchProvider(this, 26);
        factoryProvider27 = new FactorySwitchProvider(this, 27);
        factoryProvider28 = new FactorySwitchProvider(this, 28);
        factoryProvider29 = new FactorySwitchProvider(this, 29);
        serviceProvider1 = new ServiceProvider(this, 1);
        serviceProvider2 = new ServiceProvider(this, 2);
        serviceProvider3 = new ServiceProvider(this, 3);
        serviceProvider4 = new ServiceProvider(this, 4);
        serviceProvider5 = new ServiceProvider(this, 5);
        serviceProvider6 = new ServiceProvider(this, 6);
        serviceProvider7 = new ServiceProvider(this, 7);
        serviceProvider8 = new ServiceProvider(this, 8);
        serviceProvider9 = new ServiceProvider(this, 9);
        serviceProvider10 = new ServiceProvider(this, 10);
        paymentProviders0 = new PaymentProviderSet(this, 0);
        paymentProviders1 = new PaymentProviderSet(this, 1);
        paymentProviders2 = new PaymentProviderSet(this, 2);
        paymentProviders3 = new PaymentProviderSet(this, 3);
        paymentProviders4 = new PaymentProviderSet(this, 4);
        paymentProviders5 = new PaymentProviderSet(this, 5);
        paymentProviders6 = new PaymentProviderSet(this, 6);
        paymentProviders7 = new PaymentProviderSet(this, 7);
        paymentProviders8 = new PaymentProviderSet(this, 8);
        paymentProviders9 = new PaymentProviderSet(this, 9);
        paymentProviders11 = new PaymentProviderSet(this, 11);
        paymentProviders12 = new PaymentProviderSet(this, 12);
        paymentProviders13 = new PaymentProviderSet(this, 13);
        paymentProviders14 = new PaymentProviderSet(this, 14);
        paymentProviders15 = new PaymentProviderSet(this, 15);
        paymentProviders16 = new PaymentProviderSet(this, 16);
        paymentProviders17 = new PaymentProviderSet(this, 17);
        paymentProviders18 = new PaymentProviderSet(this, 18);
        paymentProviders19 = new PaymentProviderSet(this, 19);
        paymentProviders20 = new PaymentProviderSet(this, 20);
        paymentProviders22 = new PaymentProviderSet(this, 22);
        paymentProviders23 = new PaymentProviderSet(this, 23);
        paymentProviders24 = new PaymentProviderSet(this, 24);
        paymentProviders25 = new PaymentProviderSet(this, 25);
        paymentProviders26 = new PaymentProviderSet(this, 26);
        paymentProviders27 = new PaymentProviderSet(this, 27);
        paymentProviders28 = new PaymentProviderSet(this, 28);
        paymentProviders29 = new PaymentProviderSet(this, 29);
        fragmentRoutes0 = new FragmentRouteGroup(this, 0);
        fragmentRoutes1 = new FragmentRouteGroup(this, 1);
        fragmentRoutes3 = new FragmentRouteGroup(this, 3);
        fragmentRoutes4 = new FragmentRouteGroup(this, 4);
        fragmentRoutes5 = new FragmentRouteGroup(this, 5);
        fragmentRoutes6 = new FragmentRouteGroup(this, 6);
        fragmentRoutes7 = new FragmentRouteGroup(this, 7);
        fragmentRoutes8 = new FragmentRouteGroup(this, 8);
        fragmentRoutes9 = new FragmentRouteGroup(this, 9);
        fragmentRoutes10 = new FragmentRouteGroup(this, 10);
        fragmentRoutes11 = new FragmentRouteGroup(this, 11);
        fragmentRoutes12 = new FragmentRouteGroup(this, 12);
        fragmentRoutes14 = new FragmentRouteGroup(this, 14);
        fragmentRoutes15 = new FragmentRouteGroup(this, 15);
        fragmentRoutes16 = new FragmentRouteGroup(this, 16);
        fragmentRoutes17 = new FragmentRouteGroup(this, 17);
        fragmentRoutes18 = new FragmentRouteGroup(this, 18);
        fragmentRoutes19 = new FragmentRouteGroup(this, 19);
        fragmentRoutes20 = new FragmentRouteGroup(this, 20);
        fragmentRoutes21 = new FragmentRouteGroup(this, 21);
        fragmentRoutes22 = new FragmentRouteGroup(this, 22);
        fragmentRoutes23 = new FragmentRouteGroup(this, 23);
        fragmentRoutes25 = new FragmentRouteGroup(this, 25);
        fragmentRoutes26 = new FragmentRouteGroup(this, 26);
        fragmentRoutes27 = new FragmentRouteGroup(this, 27);
        fragmentRoutes28 = new FragmentRouteGroup(this, 28);
        fragmentRoutes29 = new FragmentRouteGroup(this, 29);
        activityRoutes0 = new ActivityRouteGroup(this, 0);
        activityRoutes1 = new ActivityRouteGroup(this, 1);
        activityRoutes2 = new ActivityRouteGroup(this, 2);
        activityRoutes3 = new ActivityRouteGroup(this, 3);
        activityRoutes4 = new ActivityRouteGroup(this, 4);
        activityRoutes6 = new ActivityRouteGroup(this, 6);
        activityRoutes7 = new ActivityRouteGroup(this, 7);
        activityRoutes8 = new ActivityRouteGroup(this, 8);
        activityRoutes9 = new ActivityRouteGroup(this, 9);
        activityRoutes10 = new ActivityRouteGroup(this, 10);
        activityRoutes11 = new ActivityRouteGroup(this, 11);
        activityRoutes12 = new ActivityRouteGroup(this, 12);
        activityRoutes13 = new ActivityRouteGroup(this, 13);
        activityRoutes14 = new ActivityRouteGroup(this, 14);
        activityRoutes15 = new ActivityRouteGroup(this, 15);
        activityRoutes17 = new ActivityRouteGroup(this, 17);
        activityRoutes18 = new ActivityRouteGroup(this, 18);
        activityRoutes19 = new ActivityRouteGroup(this, 19);
        activityRoutes20 = new ActivityRouteGroup(this, 20);
        activityRoutes21 = new ActivityRouteGroup(this, 21);
        activityRoutes22 = new ActivityRouteGroup(this, 22);
        activityRoutes23 = new ActivityRouteGroup(this, 23);
        activityRoutes24 = new ActivityRouteGroup(this, 24);
        activityRoutes25 = new ActivityRouteGroup(this, 25);
        activityRoutes26 = new ActivityRouteGroup(this, 26);
        activityRoutes28 = new ActivityRouteGroup(this, 28);
        activityRoutes29 = new ActivityRouteGroup(this, 29);
        miscProviders0 = new MiscProviderSet(this, 0);
        miscProviders1 = new MiscProviderSet(this, 1);
        miscProviders2 = new MiscProviderSet(this, 2);
        miscProviders3 = new MiscProviderSet(this, 3);
        miscProviders4 = new MiscProviderSet(this, 4);
        miscProviders5 = new MiscProviderSet(this, 5);
        miscProviders6 = new MiscProviderSet(this, 6);
        miscProviders7 = new MiscProviderSet(this, 7);
        miscProviders9 = new MiscProviderSet(this, 9);
        miscProviders10 = new MiscProviderSet(this, 10);
        miscProviders11 = new MiscProviderSet(this, 11);
        miscProviders12 = new MiscProviderSet(this, 12);
        miscProviders13 = new MiscProviderSet(this, 13);
        miscProviders14 = new MiscProviderSet(this, 14);
        miscProviders15 = new MiscProviderSet(this, 15);
        miscProviders16 = new MiscProviderSet(this, 16);
        miscProviders17 = new MiscProviderSet(this, 17);
        miscProviders18 = new MiscProviderSet(this, 18);
        miscProviders21 = new MiscProviderSet(this, 21);
        miscProviders22 = new MiscProviderSet(this, 22);
        miscProviders23 = new MiscProviderSet(this, 23);
        miscProviders24 = new MiscProviderSet(this, 24);
        miscProviders25 = new MiscProviderSet(this, 25);
        miscProviders26 = new MiscProviderSet(this, 26);
        miscProviders27 = new MiscProviderSet(this, 27);
        miscProviders28 = new MiscProviderSet(this, 28);
        miscProviders29 = new MiscProviderSet(this, 29);
        cashProviders0 = new CashProviderSet(this, 0);
        cashProviders2 = new CashProviderSet(this, 2);
        cashProviders3 = new CashProviderSet(this, 3);
        cashProviders4 = new CashProviderSet(this, 4);
        cashProviders5 = new CashProviderSet(this, 5);
        cashProviders6 = new CashProviderSet(this, 6);
        cashProviders7 = new CashProviderSet(this, 7);
        cashProviders8 = new CashProviderSet(this, 8);
        cashProviders9 = new CashProviderSet(this, 9);
        cashProviders10 = new CashProviderSet(this, 10);
        cashProviders11 = new CashProviderSet(this, 11);
        cashProviders13 = new CashProviderSet(this, 13);
        cashProviders14 = new CashProviderSet(this, 14);
        cashProviders15 = new CashProviderSet(this, 15);
        cashProviders16 = new CashProviderSet(this, 16);
        cashProviders17 = new CashProviderSet(this, 17);
        cashProviders18 = new CashProviderSet(this, 18);
        cashProviders19 = new CashProviderSet(this, 19);
        cashProviders20 = new CashProviderSet(this, 20);
        cashProviders21 = new CashProviderSet(this, 21);
        cashProviders22 = new CashProviderSet(this, 22);
        cashProviders24 = new CashProviderSet(this, 24);
        cashProviders25 = new CashProviderSet(this, 25);
        cashProviders26 = new CashProviderSet(this, 26);
        cashProviders27 = new CashProviderSet(this, 27);
        cashProviders28 = new CashProviderSet(this, 28);
        cashProviders29 = new CashProviderSet(this, 29);
        bindingProviders0 = new BindingProviderSet(this, 0);
        bindingProviders1 = new BindingProviderSet(this, 1);
        bindingProviders2 = new BindingProviderSet(this, 2);
        bindingProviders3 = new BindingProviderSet(this, 3);
        bindingProviders5 = new BindingProviderSet(this, 5);
        bindingProviders6 = new BindingProviderSet(this, 6);
        bindingProviders7 = new BindingProviderSet(this, 7);
        bindingProviders8 = new BindingProviderSet(this, 8);
        bindingProviders9 = new BindingProviderSet(this, 9);
        bindingProviders10 = new BindingProviderSet(this, 10);
        bindingProviders11 = new BindingProviderSet(this, 11);
        bindingProviders12 = new BindingProviderSet(this, 12);
        bindingProviders13 = new BindingProviderSet(this, 13);
        bindingProviders14 = new BindingProviderSet(this, 14);
        bindingProviders16 = new BindingProviderSet(this, 16);
        bindingProviders17 = new BindingProviderSet(this, 17);
        bindingProviders18 = new BindingProviderSet(this, 18);
        bindingProviders19 = new BindingProviderSet(this, 19);
        bindingProviders20 = new BindingProviderSet(this, 20);
        bindingProviders21 = new BindingProviderSet(this, 21);
        bindingProviders22 = new BindingProviderSet(this, 22);
        bindingProviders23 = new BindingProviderSet(this, 23);
        bindingProviders24 = new BindingProviderSet(this, 24);
        bindingProviders25 = new BindingProviderSet(this, 25);
        bindingProviders27 = new BindingProviderSet(this, 27);
        bindingProviders28 = new BindingProviderSet(this, 28);
        bindingProviders29 = new BindingProviderSet(this, 29);
        componentHolder0 = new ComponentHolder(this, 0);
        componentHolder1 = new ComponentHolder(this, 1);
        componentHolder2 = new ComponentHolder(this, 2);
        componentHolder3 = new ComponentHolder(this, 3);
        componentHolder4 = new ComponentHolder(this, 4);
        componentHolder5 = new ComponentHolder(this, 5);
        componentHolder6 = new ComponentHolder(this, 6);
        componentHolder8 = new ComponentHolder(this, 8);
        componentHolder9 = new ComponentHolder(this, 9);
        componentHolder10 = new ComponentHolder(this, 10);
        componentHolder11 = new ComponentHolder(this, 11);
        componentHolder12 = new ComponentHolder(this, 12);
        componentHolder13 = new ComponentHolder(this, 13);
        componentHolder14 = new ComponentHolder(this, 14);
        componentHolder15 = new ComponentHolder(this, 15);
        componentHolder16 = new ComponentHolder(this, 16);
        componentHolder17 = new ComponentHolder(this, 17);
        componentHolder19 = new ComponentHolder(this, 19);
        componentHolder20 = new ComponentHolder(this, 20);
        componentHolder21 = new ComponentHolder(this, 21);
        // This check comes before application is placed in any provider. A null application
        // therefore fails here with this message, not later inside a provider's get. All provider
        // objects above are already allocated at this point and are dropped with the failed
        // injector.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // From here on, each line reads only fields assigned on earlier lines. contextProvider
        // needs applicationProvider, and moduleBProvider needs contextProvider. Moving a line
        // above the line that assigns what it reads would pass null into the factory.
        applicationProvider = new cd.InstanceProvider(0, application);
        contextProvider = dagger.internal.DoubleCheck.provider(new app.preferences.PrefsProviderFactory(moduleA, applicationProvider, 2));
        moduleBProvider = dagger.internal.DoubleCheck.provider(new app.preferences.PrefsProviderFactory(moduleB, contextProvider, 1));
        // appModule is wrapped the same way as the module factories. moduleB, on the next line,
        // goes into a plain instance provider that is used only to build moduleFactory.
        appModuleProvider = dagger.internal.DoubleCheck.provider(new cd.InstanceProvider(3, appModule));
        cd.InstanceProvider moduleBInstance = new cd.InstanceProvider(2, moduleB);
        // moduleFactory stays unwrapped and feeds the first ug.ModuleProvider. That provider feeds
        // the second, which feeds clientProvider, so these three must stay in this order.
        moduleFactory = new app.preferences.PrefsProviderFactory(contextProvider, moduleBInstance);
        javax.inject.Provider moduleProvider = dagger.internal.DoubleCheck.provider(new ug.ModuleProvider(appModule, applicationProvider, moduleFactory, 0));
        javax.inject.Provider moduleChainProvider = dagger.internal.DoubleCheck.provider(new ug.ModuleProvider(appModule, appModuleProvider, moduleProvider, 1));
        clientProvider = dagger.internal.DoubleCheck.provider(new app.preferences.PrefsProviderFactory(appModule, moduleChainProvider, 3));
        // The four ApiClient instances share clientProvider and differ only in their integer: 4,
        // 17, 1 and 11. Each one is paired with the same paramSource in an EntityProvider.
        bi.ApiClient apiClient4 = new bi.ApiClient(clientProvider, 4);
        // Built once and shared by all four EntityProvider instances below.
        paramSource = new app.factory.ParamSource(contextProvider, 4);
        // The third argument selects the constructor overload by its type. It is (byte) 0 here,
        // int 0 for 17, absent for 1, and char '\0' for 11. The value is zero in every case, but
        // changing a cast or a literal changes which constructor runs.
        entityProvider4 = new app.usecase.EntityProvider(apiClient4, paramSource, (byte) 0);
        bi.ApiClient apiClient17 = new bi.ApiClient(clientProvider, 17);
        entityProvider17 = new app.usecase.EntityProvider(apiClient17, paramSource, 0);
        bi.ApiClient apiClient1 = new bi.ApiClient(clientProvider, 1);
        entityProvider1 = new app.usecase.EntityProvider(apiClient1, paramSource);
        bi.ApiClient apiClient11 = new bi.ApiClient(clientProvider, 11);
        entityProvider11 = new app.usecase.EntityProvider(apiClient11, paramSource, '\0');
        // These two calls run only after every field in this constructor is assigned, so anything
        // they read is already set. Calling them earlier would expose fields that are still null.
        wireDependencies();
        registerViewModels();
    }

    /**
     * Gets the context from contextProvider on every call and builds a new EncryptedPrefs each
     * time; nothing is cached here. A null injector throws NullPointerException. If the provider
     * returns something that is not a Context, the cast throws ClassCastException.
     */
    public static app.preferences.EncryptedPrefs providePreferences(ApplicationInjector injector) {
        Context context = (Context) injector.contextProvider.get();
        // Every caller gets this same preference name. Changing it makes new instances use a
        // different name from the one existing instances were built with.
        return new app.preferences.EncryptedPrefs(context, "ooredoo_native_pref");
    }

    /**
     * Because of the cast, any instance that is not an OoredooApplication throws
     * ClassCastException, and null throws NullPointerException. routes() is called again on every
     * injection, and its result replaces whatever androidInjector held before.
     */
    @Override
    public final void inject(Object instance) {
        ((OoredooApplication) instance).androidInjector = routes();
    }
}
