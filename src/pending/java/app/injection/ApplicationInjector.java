package app.injection;

import dagger.android.AndroidInjector;
import data.DataConfig;
import data.DataProvider;
import app.factory.ParamSource;
import modules.ApplicationModule;
import bi.ApiClient;
import app.preferences.PrefsProviderFactory;
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.BeneficiaryModel;
import qa.ooredoo.omm.ui.amlflow.AmlFlowModel;
import qa.ooredoo.omm.ui.cashin.CashInModel;
import qa.ooredoo.omm.ui.cashout.UiViewModelFactory;
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModelFactory;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyModel;
import qa.ooredoo.omm.ui.splashscreen.SplashScreenProvider;
import app.usecase.DomainObjectProvider;
import app.usecase.EntityProvider;

/**
 * Final class, so it cannot be subclassed. It implements AndroidInjector and keeps everything
 * it holds as public fields that callers read directly. The mutable fields come first; the block
 * that starts with the self-reference field holds only final fields.
 */
public final class ApplicationInjector implements AndroidInjector {
    /**
     * Fields from here through beneficiaryModel30 are neither final nor initialized. Each reads as
     * null until some code assigns it, and because they are public, code in any package can
     * overwrite them at any time. Their declaration order is mixed across types and carries no
     * meaning.
     */
    public EntityProvider entityProvider1;

    /**
     * AmlFlowModel fields run from amlFlowModel1 to amlFlowModel24, all mutable and null until
     * assigned.
     */
    public AmlFlowModel amlFlowModel1;

    public AmlFlowModel amlFlowModel2;

    public EntityProvider entityProvider2;

    /**
     * BeneficiaryModel has the largest mutable family, beneficiaryModel1 to beneficiaryModel30,
     * interleaved with other types. Counting declarations by position will not give the suffix.
     */
    public BeneficiaryModel beneficiaryModel1;

    /**
     * ApiClient fields run from apiClient1 to apiClient23, and none are final. Any of them can be
     * swapped out after construction by any code that holds this component.
     */
    public ApiClient apiClient1;

    public EntityProvider entityProvider3;

    public AmlFlowModel amlFlowModel3;

    public EntityProvider entityProvider4;

    /**
     * paramSource1 to paramSource3 are reassignable here, while paramSource4 further down is final
     * and must be set by every constructor.
     */
    public ParamSource paramSource1;

    public ApiClient apiClient2;

    public AmlFlowModel amlFlowModel4;

    /**
     * SendMoneyModel appears six times in this mutable section, sendMoneyModel1 to
     * sendMoneyModel6, spread among other types. Each starts as null independently, so assigning
     * one leaves the others null.
     */
    public SendMoneyModel sendMoneyModel1;

    public EntityProvider entityProvider5;

    public AmlFlowModel amlFlowModel5;

    public AmlFlowModel amlFlowModel6;

    public BeneficiaryModel beneficiaryModel2;

    /**
     * UiViewModelFactory fields run from uiViewModelFactory1 to uiViewModelFactory6, all mutable.
     * As with the other numbered families here, each is a separate reference that is null until
     * set.
     */
    public UiViewModelFactory uiViewModelFactory1;

    public EntityProvider entityProvider6;

    /**
     * CashInModel fields run from cashInModel1 to cashInModel21, all mutable and null until
     * assigned.
     */
    public CashInModel cashInModel1;

    public UiViewModelFactory uiViewModelFactory2;

    public ParamSource paramSource2;

    public CashInModel cashInModel2;

    public AmlFlowModel amlFlowModel7;

    public EntityProvider entityProvider7;

    public CashInModel cashInModel3;

    public BeneficiaryModel beneficiaryModel3;

    public ApiClient apiClient3;

    public BeneficiaryModel beneficiaryModel4;

    public BeneficiaryModel beneficiaryModel5;

    public ApiClient apiClient4;

    public AmlFlowModel amlFlowModel8;

    public BeneficiaryModel beneficiaryModel6;

    /**
     * domainObjectProvider1 and domainObjectProvider2 are both mutable and are the only
     * DomainObjectProvider fields. Code picking one must use the exact numbered name, since
     * neither is tied to the other.
     */
    public DomainObjectProvider domainObjectProvider1;

    public BeneficiaryModel beneficiaryModel7;

    /**
     * splashScreenProvider and dashboardViewModelFactory are the only fields of their types and,
     * unlike the numbered families, have no alternative copy. Replacing either one affects every
     * reader of the field.
     */
    public SplashScreenProvider splashScreenProvider;

    public DashboardViewModelFactory dashboardViewModelFactory;

    public BeneficiaryModel beneficiaryModel8;

    public BeneficiaryModel beneficiaryModel9;

    public ApiClient apiClient5;

    public CashInModel cashInModel4;

    public ApiClient apiClient6;

    public EntityProvider entityProvider8;

    public AmlFlowModel amlFlowModel9;

    public EntityProvider entityProvider9;

    public UiViewModelFactory uiViewModelFactory3;

    public CashInModel cashInModel5;

    public AmlFlowModel amlFlowModel10;

    public ApiClient apiClient7;

    public CashInModel cashInModel6;

    public BeneficiaryModel beneficiaryModel10;

    public EntityProvider entityProvider10;

    public UiViewModelFactory uiViewModelFactory4;

    public ApiClient apiClient8;

    public BeneficiaryModel beneficiaryModel11;

    public CashInModel cashInModel7;

    public EntityProvider entityProvider11;

    public ApiClient apiClient9;

    public AmlFlowModel amlFlowModel11;

    public CashInModel cashInModel8;

    public ApiClient apiClient10;

    public CashInModel cashInModel9;

    public CashInModel cashInModel10;

    public DomainObjectProvider domainObjectProvider2;

    public SendMoneyModel sendMoneyModel2;

    public ApiClient apiClient11;

    public AmlFlowModel amlFlowModel12;

    public BeneficiaryModel beneficiaryModel12;

    public EntityProvider entityProvider12;

    public BeneficiaryModel beneficiaryModel13;

    public AmlFlowModel amlFlowModel13;

    public BeneficiaryModel beneficiaryModel14;

    public CashInModel cashInModel11;

    public ApiClient apiClient12;

    public SendMoneyModel sendMoneyModel3;

    public AmlFlowModel amlFlowModel14;

    public EntityProvider entityProvider13;

    public CashInModel cashInModel12;

    public BeneficiaryModel beneficiaryModel15;

    public BeneficiaryModel beneficiaryModel16;

    public ApiClient apiClient13;

    public BeneficiaryModel beneficiaryModel17;

    public ApiClient apiClient14;

    public EntityProvider entityProvider14;

    public AmlFlowModel amlFlowModel15;

    public EntityProvider entityProvider15;

    public CashInModel cashInModel13;

    public BeneficiaryModel beneficiaryModel18;

    public CashInModel cashInModel14;

    public CashInModel cashInModel15;

    public ApiClient apiClient15;

    public ApiClient apiClient16;

    public ParamSource paramSource3;

    public EntityProvider entityProvider16;

    public EntityProvider entityProvider17;

    public EntityProvider entityProvider18;

    public BeneficiaryModel beneficiaryModel19;

    public BeneficiaryModel beneficiaryModel20;

    public UiViewModelFactory uiViewModelFactory5;

    public AmlFlowModel amlFlowModel16;

    public ApiClient apiClient17;

    public EntityProvider entityProvider19;

    public ApiClient apiClient18;

    public EntityProvider entityProvider20;

    public BeneficiaryModel beneficiaryModel21;

    public EntityProvider entityProvider21;

    public CashInModel cashInModel16;

    public ApiClient apiClient19;

    public AmlFlowModel amlFlowModel17;

    public ApiClient apiClient20;

    public EntityProvider entityProvider22;

    public BeneficiaryModel beneficiaryModel22;

    public EntityProvider entityProvider23;

    public CashInModel cashInModel17;

    public ApiClient apiClient21;

    public BeneficiaryModel beneficiaryModel23;

    public UiViewModelFactory uiViewModelFactory6;

    public EntityProvider entityProvider24;

    public CashInModel cashInModel18;

    /**
     * dataProvider1 is the only mutable DataProvider. dataProvider2 through dataProvider5 are
     * final, so the numbering does not tell which copies can be reassigned.
     */
    public DataProvider dataProvider1;

    public CashInModel cashInModel19;

    public BeneficiaryModel beneficiaryModel24;

    public ApiClient apiClient22;

    public AmlFlowModel amlFlowModel18;

    public EntityProvider entityProvider25;

    public CashInModel cashInModel20;

    public CashInModel cashInModel21;

    public BeneficiaryModel beneficiaryModel25;

    public SendMoneyModel sendMoneyModel4;

    public BeneficiaryModel beneficiaryModel26;

    public ApiClient apiClient23;

    public AmlFlowModel amlFlowModel19;

    public EntityProvider entityProvider26;

    public AmlFlowModel amlFlowModel20;

    public SendMoneyModel sendMoneyModel5;

    public AmlFlowModel amlFlowModel21;

    public SendMoneyModel sendMoneyModel6;

    public AmlFlowModel amlFlowModel22;

    public BeneficiaryModel beneficiaryModel27;

    public BeneficiaryModel beneficiaryModel28;

    public AmlFlowModel amlFlowModel23;

    public AmlFlowModel amlFlowModel24;

    public BeneficiaryModel beneficiaryModel29;

    public BeneficiaryModel beneficiaryModel30;

    /**
     * Field initializers run after the superclass constructor and before the rest of this class's
     * constructor body, so this field already holds the instance while the final fields below are
     * still unassigned. Anything handed this reference during construction can read those final
     * fields as null until the constructor assigns them.
     */
    public final ApplicationInjector applicationInjector = this;

    /**
     * From here to the end every field is final with no initializer. Java therefore requires each
     * constructor to assign every one of them exactly once before it returns. Adding a field in
     * this section means adding that assignment to every constructor, and none of these can be
     * replaced later.
     */
    public final ApplicationModule applicationModule;

    /**
     * Ten group types, FirstProviderGroup through TenthProviderGroup, each appear with suffixes 1
     * to 30: 10 × 30 = 300 final fields. Each type's numbers are split across several runs, so
     * eighthGroupProvider1 sits here, while eighthGroupProvider2 and 3 and then 4 to 30 come
     * later.
     */
    public final EighthProviderGroup eighthGroupProvider1;

    public final FirstProviderGroup firstGroupProvider1;

    public final SecondProviderGroup secondGroupProvider1;

    public final SecondProviderGroup secondGroupProvider2;

    public final SecondProviderGroup secondGroupProvider3;

    public final ThirdProviderGroup thirdGroupProvider1;

    public final ThirdProviderGroup thirdGroupProvider2;

    public final FourthProviderGroup fourthGroupProvider1;

    public final FourthProviderGroup fourthGroupProvider2;

    public final FifthProviderGroup fifthGroupProvider1;

    public final FifthProviderGroup fifthGroupProvider2;

    public final SixthProviderGroup sixthGroupProvider1;

    public final SixthProviderGroup sixthGroupProvider2;

    public final SixthProviderGroup sixthGroupProvider3;

    public final SeventhProviderGroup seventhGroupProvider1;

    public final SeventhProviderGroup seventhGroupProvider2;

    public final SeventhProviderGroup seventhGroupProvider3;

    public final EighthProviderGroup eighthGroupProvider2;

    public final EighthProviderGroup eighthGroupProvider3;

    public final NinthProviderGroup ninthGroupProvider1;

    public final NinthProviderGroup ninthGroupProvider2;

    public final NinthProviderGroup ninthGroupProvider3;

    public final TenthProviderGroup tenthGroupProvider1;

    public final TenthProviderGroup tenthGroupProvider2;

    public final TenthProviderGroup tenthGroupProvider3;

    public final FirstProviderGroup firstGroupProvider2;

    public final FirstProviderGroup firstGroupProvider3;

    public final FirstProviderGroup firstGroupProvider4;

    public final FirstProviderGroup firstGroupProvider5;

    public final FirstProviderGroup firstGroupProvider6;

    public final FirstProviderGroup firstGroupProvider7;

    public final FirstProviderGroup firstGroupProvider8;

    public final FirstProviderGroup firstGroupProvider9;

    public final FirstProviderGroup firstGroupProvider10;

    public final SecondProviderGroup secondGroupProvider4;

    public final SecondProviderGroup secondGroupProvider5;

    public final SecondProviderGroup secondGroupProvider6;

    public final SecondProviderGroup secondGroupProvider7;

    public final SecondProviderGroup secondGroupProvider8;

    public final SecondProviderGroup secondGroupProvider9;

    public final SecondProviderGroup secondGroupProvider10;

    public final SecondProviderGroup secondGroupProvider11;

    public final SecondProviderGroup secondGroupProvider12;

    public final SecondProviderGroup secondGroupProvider13;

    public final SecondProviderGroup secondGroupProvider14;

    public final SecondProviderGroup secondGroupProvider15;

    public final SecondProviderGroup secondGroupProvider16;

    public final SecondProviderGroup secondGroupProvider17;

    public final SecondProviderGroup secondGroupProvider18;

    public final SecondProviderGroup secondGroupProvider19;

    public final SecondProviderGroup secondGroupProvider20;

    public final SecondProviderGroup secondGroupProvider21;

    public final SecondProviderGroup secondGroupProvider22;

    public final SecondProviderGroup secondGroupProvider23;

    public final SecondProviderGroup secondGroupProvider24;

    public final SecondProviderGroup secondGroupProvider25;

    public final SecondProviderGroup secondGroupProvider26;

    public final SecondProviderGroup secondGroupProvider27;

    public final SecondProviderGroup secondGroupProvider28;

    public final SecondProviderGroup secondGroupProvider29;

    public final SecondProviderGroup secondGroupProvider30;

    public final ThirdProviderGroup thirdGroupProvider3;

    public final ThirdProviderGroup thirdGroupProvider4;

    public final ThirdProviderGroup thirdGroupProvider5;

    public final ThirdProviderGroup thirdGroupProvider6;

    public final ThirdProviderGroup thirdGroupProvider7;

    public final ThirdProviderGroup thirdGroupProvider8;

    public final ThirdProviderGroup thirdGroupProvider9;

    public final ThirdProviderGroup thirdGroupProvider10;

    public final ThirdProviderGroup thirdGroupProvider11;

    public final ThirdProviderGroup thirdGroupProvider12;

    public final ThirdProviderGroup thirdGroupProvider13;

    public final ThirdProviderGroup thirdGroupProvider14;

    public final ThirdProviderGroup thirdGroupProvider15;

    public final ThirdProviderGroup thirdGroupProvider16;

    public final ThirdProviderGroup thirdGroupProvider17;

    public final ThirdProviderGroup thirdGroupProvider18;

    public final ThirdProviderGroup thirdGroupProvider19;

    public final ThirdProviderGroup thirdGroupProvider20;

    public final ThirdProviderGroup thirdGroupProvider21;

    public final ThirdProviderGroup thirdGroupProvider22;

    public final ThirdProviderGroup thirdGroupProvider23;

    public final ThirdProviderGroup thirdGroupProvider24;

    public final ThirdProviderGroup thirdGroupProvider25;

    public final ThirdProviderGroup thirdGroupProvider26;

    public final ThirdProviderGroup thirdGroupProvider27;

    public final ThirdProviderGroup thirdGroupProvider28;

    public final ThirdProviderGroup thirdGroupProvider29;

    public final ThirdProviderGroup thirdGroupProvider30;

    public final FourthProviderGroup fourthGroupProvider3;

    public final FourthProviderGroup fourthGroupProvider4;

    public final FourthProviderGroup fourthGroupProvider5;

    public final FourthProviderGroup fourthGroupProvider6;

    public final FourthProviderGroup fourthGroupProvider7;

    public final FourthProviderGroup fourthGroupProvider8;

    public final FourthProviderGroup fourthGroupProvider9;

    public final FourthProviderGroup fourthGroupProvider10;

    public final FourthProviderGroup fourthGroupProvider11;

    public final FourthProviderGroup fourthGroupProvider12;

    public final FifthProviderGroup fifthGroupProvider3;

    public final FifthProviderGroup fifthGroupProvider4;

    public final FifthProviderGroup fifthGroupProvider5;

    public final FifthProviderGroup fifthGroupProvider6;

    public final FifthProviderGroup fifthGroupProvider7;

    public final FifthProviderGroup fifthGroupProvider8;

    public final FifthProviderGroup fifthGroupProvider9;

    public final FifthProviderGroup fifthGroupProvider10;

    public final FifthProviderGroup fifthGroupProvider11;

    public final FifthProviderGroup fifthGroupProvider12;

    public final FifthProviderGroup fifthGroupProvider13;

    public final FifthProviderGroup fifthGroupProvider14;

    public final FifthProviderGroup fifthGroupProvider15;

    public final FifthProviderGroup fifthGroupProvider16;

    public final FifthProviderGroup fifthGroupProvider17;

    public final FifthProviderGroup fifthGroupProvider18;

    public final FifthProviderGroup fifthGroupProvider19;

    public final FifthProviderGroup fifthGroupProvider20;

    public final FifthProviderGroup fifthGroupProvider21;

    public final FifthProviderGroup fifthGroupProvider22;

    public final FifthProviderGroup fifthGroupProvider23;

    public final FifthProviderGroup fifthGroupProvider24;

    public final FifthProviderGroup fifthGroupProvider25;

    public final FifthProviderGroup fifthGroupProvider26;

    public final FifthProviderGroup fifthGroupProvider27;

    public final FifthProviderGroup fifthGroupProvider28;

    public final FifthProviderGroup fifthGroupProvider29;

    public final FifthProviderGroup fifthGroupProvider30;

    public final SixthProviderGroup sixthGroupProvider4;

    public final SixthProviderGroup sixthGroupProvider5;

    public final SixthProviderGroup sixthGroupProvider6;

    public final SixthProviderGroup sixthGroupProvider7;

    public final SixthProviderGroup sixthGroupProvider8;

    public final SixthProviderGroup sixthGroupProvider9;

    public final SixthProviderGroup sixthGroupProvider10;

    public final SixthProviderGroup sixthGroupProvider11;

    public final SixthProviderGroup sixthGroupProvider12;

    public final SixthProviderGroup sixthGroupProvider13;

    public final SixthProviderGroup sixthGroupProvider14;

    public final SixthProviderGroup sixthGroupProvider15;

    public final SixthProviderGroup sixthGroupProvider16;

    public final SixthProviderGroup sixthGroupProvider17;

    public final SixthProviderGroup sixthGroupProvider18;

    public final SixthProviderGroup sixthGroupProvider19;

    public final SixthProviderGroup sixthGroupProvider20;

    public final SixthProviderGroup sixthGroupProvider21;

    public final SixthProviderGroup sixthGroupProvider22;

    public final SixthProviderGroup sixthGroupProvider23;

    public final SixthProviderGroup sixthGroupProvider24;

    public final SixthProviderGroup sixthGroupProvider25;

    public final SixthProviderGroup sixthGroupProvider26;

    public final SixthProviderGroup sixthGroupProvider27;

    public final SixthProviderGroup sixthGroupProvider28;

    public final SixthProviderGroup sixthGroupProvider29;

    public final SixthProviderGroup sixthGroupProvider30;

    public final SeventhProviderGroup seventhGroupProvider4;

    public final SeventhProviderGroup seventhGroupProvider5;

    public final SeventhProviderGroup seventhGroupProvider6;

    public final SeventhProviderGroup seventhGroupProvider7;

    public final SeventhProviderGroup seventhGroupProvider8;

    public final SeventhProviderGroup seventhGroupProvider9;

    public final SeventhProviderGroup seventhGroupProvider10;

    public final SeventhProviderGroup seventhGroupProvider11;

    public final SeventhProviderGroup seventhGroupProvider12;

    public final SeventhProviderGroup seventhGroupProvider13;

    public final SeventhProviderGroup seventhGroupProvider14;

    public final SeventhProviderGroup seventhGroupProvider15;

    public final SeventhProviderGroup seventhGroupProvider16;

    public final SeventhProviderGroup seventhGroupProvider17;

    public final SeventhProviderGroup seventhGroupProvider18;

    public final SeventhProviderGroup seventhGroupProvider19;

    public final SeventhProviderGroup seventhGroupProvider20;

    public final SeventhProviderGroup seventhGroupProvider21;

    public final SeventhProviderGroup seventhGroupProvider22;

    public final SeventhProviderGroup seventhGroupProvider23;

    public final SeventhProviderGroup seventhGroupProvider24;

    public final SeventhProviderGroup seventhGroupProvider25;

    public final SeventhProviderGroup seventhGroupProvider26;

    public final SeventhProviderGroup seventhGroupProvider27;

    public final SeventhProviderGroup seventhGroupProvider28;

    public final SeventhProviderGroup seventhGroupProvider29;

    public final SeventhProviderGroup seventhGroupProvider30;

    public final EighthProviderGroup eighthGroupProvider4;

    public final EighthProviderGroup eighthGroupProvider5;

    public final EighthProviderGroup eighthGroupProvider6;

    public final EighthProviderGroup eighthGroupProvider7;

    public final EighthProviderGroup eighthGroupProvider8;

    public final EighthProviderGroup eighthGroupProvider9;

    public final EighthProviderGroup eighthGroupProvider10;

    public final EighthProviderGroup eighthGroupProvider11;

    public final EighthProviderGroup eighthGroupProvider12;

    public final EighthProviderGroup eighthGroupProvider13;

    public final EighthProviderGroup eighthGroupProvider14;

    public final EighthProviderGroup eighthGroupProvider15;

    public final EighthProviderGroup eighthGroupProvider16;

    public final EighthProviderGroup eighthGroupProvider17;

    public final EighthProviderGroup eighthGroupProvider18;

    public final EighthProviderGroup eighthGroupProvider19;

    public final EighthProviderGroup eighthGroupProvider20;

    public final EighthProviderGroup eighthGroupProvider21;

    public final EighthProviderGroup eighthGroupProvider22;

    public final EighthProviderGroup eighthGroupProvider23;

    public final EighthProviderGroup eighthGroupProvider24;

    public final EighthProviderGroup eighthGroupProvider25;

    public final EighthProviderGroup eighthGroupProvider26;

    public final EighthProviderGroup eighthGroupProvider27;

    public final EighthProviderGroup eighthGroupProvider28;

    public final EighthProviderGroup eighthGroupProvider29;

    public final EighthProviderGroup eighthGroupProvider30;

    public final NinthProviderGroup ninthGroupProvider4;

    public final NinthProviderGroup ninthGroupProvider5;

    public final NinthProviderGroup ninthGroupProvider6;

    public final NinthProviderGroup ninthGroupProvider7;

    public final NinthProviderGroup ninthGroupProvider8;

    public final NinthProviderGroup ninthGroupProvider9;

    public final NinthProviderGroup ninthGroupProvider10;

    public final NinthProviderGroup ninthGroupProvider11;

    public final NinthProviderGroup ninthGroupProvider12;

    public final NinthProviderGroup ninthGroupProvider13;

    public final NinthProviderGroup ninthGroupProvider14;

    public final NinthProviderGroup ninthGroupProvider15;

    public final NinthProviderGroup ninthGroupProvider16;

    public final NinthProviderGroup ninthGroupProvider17;

    public final NinthProviderGroup ninthGroupProvider18;

    public final NinthProviderGroup ninthGroupProvider19;

    public final NinthProviderGroup ninthGroupProvider20;

    public final NinthProviderGroup ninthGroupProvider21;

    public final NinthProviderGroup ninthGroupProvider22;

    public final NinthProviderGroup ninthGroupProvider23;

    public final NinthProviderGroup ninthGroupProvider24;

    public final NinthProviderGroup ninthGroupProvider25;

    public final NinthProviderGroup ninthGroupProvider26;

    public final NinthProviderGroup ninthGroupProvider27;

    public final NinthProviderGroup ninthGroupProvider28;

    public final NinthProviderGroup ninthGroupProvider29;

    public final NinthProviderGroup ninthGroupProvider30;

    public final TenthProviderGroup tenthGroupProvider4;

    public final TenthProviderGroup tenthGroupProvider5;

    public final TenthProviderGroup tenthGroupProvider6;

    public final TenthProviderGroup tenthGroupProvider7;

    public final TenthProviderGroup tenthGroupProvider8;

    public final TenthProviderGroup tenthGroupProvider9;

    public final TenthProviderGroup tenthGroupProvider10;

    public final TenthProviderGroup tenthGroupProvider11;

    public final TenthProviderGroup tenthGroupProvider12;

    public final TenthProviderGroup tenthGroupProvider13;

    public final TenthProviderGroup tenthGroupProvider14;

    public final TenthProviderGroup tenthGroupProvider15;

    public final TenthProviderGroup tenthGroupProvider16;

    public final TenthProviderGroup tenthGroupProvider17;

    public final TenthProviderGroup tenthGroupProvider18;

    public final TenthProviderGroup tenthGroupProvider19;

    public final TenthProviderGroup tenthGroupProvider20;

    public final TenthProviderGroup tenthGroupProvider21;

    public final TenthProviderGroup tenthGroupProvider22;

    public final TenthProviderGroup tenthGroupProvider23;

    public final TenthProviderGroup tenthGroupProvider24;

    public final TenthProviderGroup tenthGroupProvider25;

    public final TenthProviderGroup tenthGroupProvider26;

    public final TenthProviderGroup tenthGroupProvider27;

    public final TenthProviderGroup tenthGroupProvider28;

    public final TenthProviderGroup tenthGroupProvider29;

    public final TenthProviderGroup tenthGroupProvider30;

    /**
     * firstGroupProvider11 to firstGroupProvider30 continue the run that starts with
     * firstGroupProvider1 near the top of the final section and resumes with 2 to 10 after the
     * tenth group's first three. Search by full name rather than by position.
     */
    public final FirstProviderGroup firstGroupProvider11;

    public final FirstProviderGroup firstGroupProvider12;

    public final FirstProviderGroup firstGroupProvider13;

    public final FirstProviderGroup firstGroupProvider14;

    public final FirstProviderGroup firstGroupProvider15;

    public final FirstProviderGroup firstGroupProvider16;

    public final FirstProviderGroup firstGroupProvider17;

    public final FirstProviderGroup firstGroupProvider18;

    public final FirstProviderGroup firstGroupProvider19;

    public final FirstProviderGroup firstGroupProvider20;

    public final FirstProviderGroup firstGroupProvider21;

    public final FirstProviderGroup firstGroupProvider22;

    public final FirstProviderGroup firstGroupProvider23;

    public final FirstProviderGroup firstGroupProvider24;

    public final FirstProviderGroup firstGroupProvider25;

    public final FirstProviderGroup firstGroupProvider26;

    public final FirstProviderGroup firstGroupProvider27;

    public final FirstProviderGroup firstGroupProvider28;

    public final FirstProviderGroup firstGroupProvider29;

    public final FirstProviderGroup firstGroupProvider30;

    /**
     * dataConfig and prefsProviderFactory are the only fields of their types. Every reader of this
     * component shares the one instance, which is fixed once the constructor finishes.
     */
    public final DataConfig dataConfig;

    /**
     * dataProvider2 to dataProvider5 are final. Like every field in this section, each must be
     * assigned exactly once by every constructor, while dataProvider1 above stays a plain public
     * field.
     */
    public final DataProvider dataProvider2;

    public final DataProvider dataProvider3;

    public final DataProvider dataProvider4;

    public final PrefsProviderFactory prefsProviderFactory;

    public final DataProvider dataProvider5;

    /**
     * paramSource4 is final while paramSource1 to paramSource3 are reassignable. Check the
     * declaration before writing to any numbered ParamSource.
     */
    public final ParamSource paramSource4;

    /**
     * entityProvider27 to entityProvider30 are final, unlike entityProvider1 to entityProvider26
     * above, which are plain public fields. Sharing a base name does not mean sharing a lifecycle.
     */
    public final EntityProvider entityProvider27;

    public final EntityProvider entityProvider28;

    public final EntityProvider entityProvider29;

    public final EntityProvider entityProvider30;
}
