/*
 * Works like FragmentInjectorFactory for a second set of screen classes: a fixed id chooses the
 * screen type that create() casts its instance to, and the returned injector carries only the
 * component and an index. Here id mod 3 again picks ScreenInjector3, FieldInjector2 or
 * FragmentInjector, while the index is 20 plus id divided by 3, so indexes 20 to 29 continue where
 * the other factory's 10 to 19 stop. ComponentHolder builds this factory with id 2.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.cashout.VoucherReviewFragment;
import qa.ooredoo.omm.ui.cashout.VoucherStatusFragment;
import qa.ooredoo.omm.ui.common.TransferSubmittedFragment;
import qa.ooredoo.omm.ui.login.VerificationCodeActivity;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsTabFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity;
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPArchivedOfferFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferConfirmationFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPHomeFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPOtpFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferConfirmationFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPReviewPaymentFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment;
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity;
import qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment;
import qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardAmountFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardNameFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardReviewFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment;

public final class ScreenInjectorFactory implements AndroidInjector.Factory {
  /**
   * Shared by reference with every injector created here; the factory keeps no other state besides
   * the id.
   */
  public final ApplicationInjector component;
  /**
   * Fixed per factory instance; 0 to 28 have their own case and every other value uses default.
   */
  public final int id;

  public ScreenInjectorFactory(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Each id checks the screen instance and hands out the injector bound to it.
  @Override
  public final AndroidInjector create(Object instance) {
    // Every branch casts and then dereferences the instance before building anything, so null
    // gives NullPointerException and a different screen type gives ClassCastException.
    switch (id) {
      case 0: {
        ((TransactionLimitsActivity) instance).getClass();
        // Id 0: 0 mod 3 = 0 selects ScreenInjector3 and 20 + 0 / 3 = 20.
        return new ScreenInjector3(component, 20);
      }
      case 1: {
        ((TransactionLimitsTabFragment) instance).getClass();
        return new FieldInjector2(component, 20);
      }
      case 2: {
        ((TransferMethodFragment) instance).getClass();
        // Id 2 is the one ComponentHolder case 21 uses: 2 mod 3 = 2 gives FragmentInjector, with
        // index 20 + 0 = 20.
        return new FragmentInjector(component, 20);
      }
      case 3: {
        ((TransferSubmittedActivity) instance).getClass();
        return new ScreenInjector3(component, 21);
      }
      case 4: {
        ((TransferSubmittedFragment) instance).getClass();
        return new FieldInjector2(component, 21);
      }
      case 5: {
        ((UPArchivedOfferFragment) instance).getClass();
        // Id 5: 5 mod 3 = 2 and 20 + 5 / 3 = 21, so FragmentInjector with index 21, sharing its
        // index with the two cases above.
        return new FragmentInjector(component, 21);
      }
      case 6: {
        ((UPBuyOfferConfirmationFragment) instance).getClass();
        return new ScreenInjector3(component, 22);
      }
      case 7: {
        ((UPBuyOfferDetailFragment) instance).getClass();
        return new FieldInjector2(component, 22);
      }
      case 8: {
        ((UPBuyOffersFragment) instance).getClass();
        return new FragmentInjector(component, 22);
      }
      case 9: {
        ((UPHomeFragment) instance).getClass();
        return new ScreenInjector3(component, 23);
      }
      case 10: {
        ((UPOtpFragment) instance).getClass();
        return new FieldInjector2(component, 23);
      }
      case 11: {
        ((UPPurchasedOfferConfirmationFragment) instance).getClass();
        return new FragmentInjector(component, 23);
      }
      case 12: {
        ((UPPurchasedOfferDetailFragment) instance).getClass();
        return new ScreenInjector3(component, 24);
      }
      case 13: {
        ((UPPurchasedOfferPinFragment) instance).getClass();
        return new FieldInjector2(component, 24);
      }
      case 14: {
        ((UPPurchasedOffersFragment) instance).getClass();
        return new FragmentInjector(component, 24);
      }
      case 15: {
        ((UPReviewPaymentFragment) instance).getClass();
        return new ScreenInjector3(component, 25);
      }
      case 16: {
        ((UpMobileNumberFragment) instance).getClass();
        return new FieldInjector2(component, 25);
      }
      case 17: {
        ((UrbanPointActivity) instance).getClass();
        // The injector class depends only on the slot in the rotation, not on whether the screen
        // is an activity: id 17 gives 17 mod 3 = 2, so FragmentInjector with index 25.
        return new FragmentInjector(component, 25);
      }
      case 18: {
        ((VCStatementMonthsFragment) instance).getClass();
        return new ScreenInjector3(component, 26);
      }
      case 19: {
        ((VCStatementViewFragment) instance).getClass();
        return new FieldInjector2(component, 26);
      }
      case 20: {
        ((VerificationCodeActivity) instance).getClass();
        // Id 20 also gives FragmentInjector (20 mod 3 = 2) with index 26, again for an activity
        // type.
        return new FragmentInjector(component, 26);
      }
      case 21: {
        ((ViewProfileActivity) instance).getClass();
        return new ScreenInjector3(component, 27);
      }
      case 22: {
        ((VirtualCardActivity) instance).getClass();
        return new FieldInjector2(component, 27);
      }
      case 23: {
        ((VirtualCardAmountFragment) instance).getClass();
        return new FragmentInjector(component, 27);
      }
      case 24: {
        ((VirtualCardNameFragment) instance).getClass();
        return new ScreenInjector3(component, 28);
      }
      case 25: {
        ((VirtualCardOtpFragment) instance).getClass();
        // Id 25: 25 mod 3 = 1 gives FieldInjector2, and 20 + 25 / 3 = 28.
        return new FieldInjector2(component, 28);
      }
      case 26: {
        ((VirtualCardReviewFragment) instance).getClass();
        return new FragmentInjector(component, 28);
      }
      case 27: {
        ((VirtualCardWalletFragment) instance).getClass();
        // Id 27 opens the last group with index 29, the highest this factory produces.
        return new ScreenInjector3(component, 29);
      }
      case 28: {
        ((VoucherReviewFragment) instance).getClass();
        return new FieldInjector2(component, 29);
      }
      // Covers id 29 plus any unlisted id, all of which require this last screen type; the index
      // 29 comes from 20 + 29 / 3.
      default: {
        ((VoucherStatusFragment) instance).getClass();
        return new FragmentInjector(component, 29);
      }
    }
  }
}
