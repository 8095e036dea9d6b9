/*
 * Maps a fixed id to one screen class and, given an instance of it, returns a new AndroidInjector
 * for that screen. The instance is only checked, never stored: the injector receives just the
 * component and an index, so one factory can serve any number of instances. The ids follow a
 * regular pattern: id mod 3 picks ScreenInjector3, FieldInjector2 or FragmentInjector in that
 * order, and the index is 10 plus id divided by 3, covering 10 to 19. ComponentHolder creates this
 * factory with ids 26, 28 and 29.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.more.terms.TermsActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyBackQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyFontQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecChildQIDFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecParentQIDFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecRelationshipListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecReviewFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecStatusViewFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecSubmitFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipActivity;
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecDetailReviewFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampCommonActivity;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampConfirmFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampReviewFragment;

public final class FragmentInjectorFactory implements AndroidInjector.Factory {
  /**
   * Passed unchanged to every injector this factory returns.
   */
  public final ApplicationInjector component;
  /**
   * Chooses both the expected screen type and the returned injector; it is set once at
   * construction, so create() must only be called with instances of that one type.
   */
  public final int id;

  public FragmentInjectorFactory(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Each id checks the screen instance and hands out the injector bound to it.
  @Override
  public final AndroidInjector create(Object instance) {
    // Each case first casts the instance and calls getClass() on it: a wrong type throws
    // ClassCastException and a null instance throws NullPointerException, so a mismatched call
    // fails before any injector is built.
    switch (id) {
      case 0: {
        ((ValteTecApprovalVerifyBackQidFragment) instance).getClass();
        // Worked example of the pattern: id 0 gives 0 mod 3 = 0, so ScreenInjector3, and 10 + 0 /
        // 3 = 10 as its index.
        return new ScreenInjector3(component, 10);
      }
      case 1: {
        ((ValteTecApprovalVerifyFontQidFragment) instance).getClass();
        return new FieldInjector2(component, 10);
      }
      case 2: {
        ((ValteTecApprovalVerifyQidFragment) instance).getClass();
        // Id 2 closes the first group of three; id 3 starts the next group, so the index steps
        // from 10 to 11.
        return new FragmentInjector(component, 10);
      }
      case 3: {
        ((ValteTecApprovalViewBackPicFragment) instance).getClass();
        return new ScreenInjector3(component, 11);
      }
      case 4: {
        ((ValteTecApprovalViewFrontPicFragment) instance).getClass();
        return new FieldInjector2(component, 11);
      }
      case 5: {
        ((ValteTecChildListFragment) instance).getClass();
        return new FragmentInjector(component, 11);
      }
      case 6: {
        ((ValteTecChildQIDFragment) instance).getClass();
        return new ScreenInjector3(component, 12);
      }
      case 7: {
        ((ValteTecCreateActivity) instance).getClass();
        return new FieldInjector2(component, 12);
      }
      case 8: {
        ((ValteTecLimitFragment) instance).getClass();
        return new FragmentInjector(component, 12);
      }
      case 9: {
        ((ValteTecListActivity) instance).getClass();
        return new ScreenInjector3(component, 13);
      }
      case 10: {
        ((ValteTecListFragment) instance).getClass();
        return new FieldInjector2(component, 13);
      }
      case 11: {
        ((ValteTecOTPFragment) instance).getClass();
        return new FragmentInjector(component, 13);
      }
      case 12: {
        ((ValteTecParentQIDFragment) instance).getClass();
        return new ScreenInjector3(component, 14);
      }
      case 13: {
        ((ValteTecRelationshipListFragment) instance).getClass();
        // Id 13: 13 mod 3 = 1 selects FieldInjector2 and 10 + 13 / 3 = 14, matching the
        // constructor call here.
        return new FieldInjector2(component, 14);
      }
      case 14: {
        ((ValteTecReviewFragment) instance).getClass();
        return new FragmentInjector(component, 14);
      }
      case 15: {
        ((ValteTecStatusViewFragment) instance).getClass();
        return new ScreenInjector3(component, 15);
      }
      case 16: {
        ((ValteTecSubmitFragment) instance).getClass();
        return new FieldInjector2(component, 15);
      }
      case 17: {
        ((ValteTecTakeBackPicFragment) instance).getClass();
        return new FragmentInjector(component, 15);
      }
      case 18: {
        ((ValteTecTakeFrontPicFragment) instance).getClass();
        return new ScreenInjector3(component, 16);
      }
      case 19: {
        ((ValteTecViewBackPicFragment) instance).getClass();
        return new FieldInjector2(component, 16);
      }
      case 20: {
        ((ValteTecViewFrontPicFragment) instance).getClass();
        return new FragmentInjector(component, 16);
      }
      case 21: {
        ((ValtetecChangeOwnershipActivity) instance).getClass();
        return new ScreenInjector3(component, 17);
      }
      case 22: {
        ((ValtetecChangeOwnershipFragment) instance).getClass();
        return new FieldInjector2(component, 17);
      }
      case 23: {
        ((ValtetecDetailReviewFragment) instance).getClass();
        return new FragmentInjector(component, 17);
      }
      // Id 24 follows the same rule: 24 mod 3 = 0 and 10 + 24 / 3 = 18 give ScreenInjector3 with
      // index 18.
      case 24: {
        ((TermsActivity) instance).getClass();
        return new ScreenInjector3(component, 18);
      }
      case 25: {
        ((TopUpRevampCommonActivity) instance).getClass();
        return new FieldInjector2(component, 18);
      }
      case 26: {
        ((TopUpRevampConfirmFragment) instance).getClass();
        // ComponentHolder case 3 requests this id, 26, so the factory it builds accepts only this
        // case's screen type and returns FragmentInjector with index 18.
        return new FragmentInjector(component, 18);
      }
      case 27: {
        ((TopUpRevampHomeActivity) instance).getClass();
        return new ScreenInjector3(component, 19);
      }
      case 28: {
        ((TopUpRevampOtpFragment) instance).getClass();
        // Id 28, used by ComponentHolder case 4, gives FieldInjector2 with index 19.
        return new FieldInjector2(component, 19);
      }
      // Handles id 29, which ComponentHolder case 2 passes, and also any id outside 0 to 28; such
      // an id then demands this last screen type, so any other screen passed in throws
      // ClassCastException.
      default: {
        ((TopUpRevampReviewFragment) instance).getClass();
        return new FragmentInjector(component, 19);
      }
    }
  }
}
