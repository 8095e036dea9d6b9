/*
 * Implements AndroidInjector.Factory with behavior fixed by an id chosen at construction. create()
 * first checks that the target is a non-null instance of the screen type assigned to that id. It
 * then returns a new injector built from the stored component and an index; the target itself is
 * not handed to that injector. The id also fixes which of three classes comes back: they rotate
 * MembersInjectorSwitch, FieldInjector, MemberInjector as the id rises, and the index goes up by
 * one every three ids. The provider tables above create instances with ids such as 13, 21 or 29.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.apprating.AppRatingActivity;
import qa.ooredoo.omm.ui.apprating.AppRatingRemarksFragment;
import qa.ooredoo.omm.ui.cashin.CashInActivity;
import qa.ooredoo.omm.ui.cashin.CashInFragment;
import qa.ooredoo.omm.ui.cashin.CashInReviewFragment;
import qa.ooredoo.omm.ui.cashout.CashOutActivity;
import qa.ooredoo.omm.ui.cashout.CashOutEnterAmountFragment;
import qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity;
import qa.ooredoo.omm.ui.cashout.CashOutOTPFragment;
import qa.ooredoo.omm.ui.common.ContactsSelectActivity;
import qa.ooredoo.omm.ui.common.DeepLinkNavigateActivity;
import qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity;
import qa.ooredoo.omm.ui.exchangehouse.AmlEHRecipientFragment;
import qa.ooredoo.omm.ui.exchangehouse.AmlEHSenderFragment;
import qa.ooredoo.omm.ui.more.ChangeLanguageActivity;
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity;
import qa.ooredoo.omm.ui.more.changempin.ConfirmNewMPinFragment;
import qa.ooredoo.omm.ui.payments.DPSAdmissionNumberFragment;
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.DPSPaymentActivity;
import qa.ooredoo.omm.ui.payments.DPSPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.DPSReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankSenderFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashSenderFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrDocsUploadFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity;

public final class ScreenInjector implements AndroidInjector.Factory {

   /**
    * Passed on directly, whereas the provider tables pass component.applicationInjector. Every
    * returned injector receives this same reference.
    */
   public final ApplicationInjector component;

   /**
    * Fixed at construction and never range-checked. It alone decides which screen type create
    * accepts.
    */
   public final int id;


   /**
    * Neither argument is checked. An id outside 0 to 28 still constructs, and its create() then
    * expects a DeepLinkNavigateActivity.
    */
   public ScreenInjector(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


     /**
      * For ids 0 to 28, id % 3 picks the class (0 MembersInjectorSwitch, 1 FieldInjector, 2
      * MemberInjector) and id / 3 gives the index. For example, id 22 gives 22 % 3 = 1 and 22 / 3
      * = 7, so the result is FieldInjector(component, 7). The default continues the pattern as if
      * the id were 29 and returns MemberInjector 9.
      */
     @Override
     public AndroidInjector create(Object target) {

         // Each branch casts the target to its screen type and rejects null via getClass().
         switch (id) {

             case 0:
                 ((AddBeneficiaryUPIiDActivity) target).getClass();
                 // The same index 0 also goes to FieldInjector and MemberInjector for ids 1 and 2.
                 // The class, not the index alone, tells the three results apart.
                 return new MembersInjectorSwitch(component, 0);

             case 1:
                 ((AdditionalInformationFragment) target).getClass();
                 return new FieldInjector(component, 0);

             case 2:
                 ((AmlEHRecipientFragment) target).getClass();
                 return new MemberInjector(component, 0);

             case 3:
                 ((AmlEHSenderFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 1);

             case 4:
                 ((AmlIrActivity) target).getClass();
                 return new FieldInjector(component, 1);

             case 5:
                 ((AmlIrBankRecipientFragment) target).getClass();
                 return new MemberInjector(component, 1);

             case 6:
                 ((AmlIrBankSenderFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 2);

             case 7:
                 ((AmlIrCashRecipientFragment) target).getClass();
                 return new FieldInjector(component, 2);

             case 8:
                 ((AmlIrCashSenderFragment) target).getClass();
                 return new MemberInjector(component, 2);

             case 9:
                 ((AmlIrDocsUploadFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 3);

             case 10:
                 ((AmlIrSearchActivity) target).getClass();
                 return new FieldInjector(component, 3);

             case 11:
                 ((AppRatingActivity) target).getClass();
                 // MiscProviderSet's id 1 builds the ScreenInjector that reaches this branch.
                 return new MemberInjector(component, 3);

             case 12:
                 ((AppRatingRemarksFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 4);

             case 13:
                 ((CashInActivity) target).getClass();
                 return new FieldInjector(component, 4);

             case 14:
                 ((CashInFragment) target).getClass();
                 return new MemberInjector(component, 4);

             case 15:
                 ((CashInReviewFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 5);

             case 16:
                 ((CashOutActivity) target).getClass();
                 return new FieldInjector(component, 5);

             case 17:
                 ((CashOutEnterAmountFragment) target).getClass();
                 return new MemberInjector(component, 5);

             case 18:
                 ((CashOutIntermediaryActivity) target).getClass();
                 return new MembersInjectorSwitch(component, 6);

             case 19:
                 ((CashOutOTPFragment) target).getClass();
                 return new FieldInjector(component, 6);

             case 20:
                 ((ChangeLanguageActivity) target).getClass();
                 return new MemberInjector(component, 6);

             case 21:
                 ((ChangeMPinActivity) target).getClass();
                 // TransferProviderSet's id 11 builds the instance with id 21, which accepts
                 // ChangeMPinActivity.
                 return new MembersInjectorSwitch(component, 7);

             case 22:
                 ((ConfirmNewMPinFragment) target).getClass();
                 return new FieldInjector(component, 7);

             case 23:
                 ((ContactsSelectActivity) target).getClass();
                 return new MemberInjector(component, 7);

             case 24:
                 ((DPSAdmissionNumberFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 8);

             case 25:
                 ((DPSEnterOtpFragment) target).getClass();
                 return new FieldInjector(component, 8);

             case 26:
                 ((DPSPaymentActivity) target).getClass();
                 return new MemberInjector(component, 8);

             case 27:
                 ((DPSPaymentStatusFragment) target).getClass();
                 return new MembersInjectorSwitch(component, 9);

             case 28:
                 ((DPSReviewFragment) target).getClass();
                 // Id 28 is the last explicit case: 28 % 3 = 1 and 28 / 3 = 9 give FieldInjector
                 // index 9.
                 return new FieldInjector(component, 9);

             default:
                 ((DeepLinkNavigateActivity) target).getClass();
                 // Every id above 28 or below 0 reaches MemberInjector index 9, for example 29
                 // from MiscProviderSet id 11.
                 return new MemberInjector(component, 9);
         }

     }
}
