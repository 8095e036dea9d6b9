/*
 * Binds a mobile-number login screen whose only expression shows or hides the need-help group
 * according to the static CommonUtils.savingsEnabled. The public constructor maps the root into 17
 * slots via VIEW_IDS and passes fourteen of them to LoginBinding in that constructor's parameter
 * order. It then tags the root and invalidates. No variables or observable fields are bound, so
 * the visibility is recomputed only after invalidateAll sets bit 0x1 and a rebind runs. A later
 * change to savingsEnabled stays hidden until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;
import app.util.CommonUtils;

public final class LoginMobileNumberBinding extends LoginBinding {

  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.group_login_option, 1);
    VIEW_IDS.put(R.id.group_need_help, 2);
    VIEW_IDS.put(R.id.tv_title_mobile_num, 3);
    VIEW_IDS.put(R.id.tv_desc_mobile_num, 4);
    VIEW_IDS.put(R.id.country_flag, 5);
    VIEW_IDS.put(R.id.country_spinner, 6);
    VIEW_IDS.put(R.id.country_icon_down, 7);
    VIEW_IDS.put(R.id.edt_mobile_no, 8);
    VIEW_IDS.put(R.id.tv_msisdn_error, 9);
    VIEW_IDS.put(R.id.btn_need_help, 10);
    VIEW_IDS.put(R.id.tv_need_help, 11);
    VIEW_IDS.put(R.id.btn_activate_wallet, 12);
    VIEW_IDS.put(R.id.tv_login_option_desc, 13);
    VIEW_IDS.put(R.id.tv_login_option, 14);
    VIEW_IDS.put(R.id.btn_submit_login, 15);
    VIEW_IDS.put(R.id.btn_progress, 16);
  }

  public long dirtyFlags;

  public LoginMobileNumberBinding(View root) {
    // 17 slots hold the root at 0 plus indexes 1 to 16 from VIEW_IDS.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 17, null, VIEW_IDS));
  }

  private LoginMobileNumberBinding(View root, Object[] objs) {
    // Each cast must match its VIEW_IDS index, for example objs[15] is btn_submit_login and
    // objs[2] is group_need_help. The argument order follows the parent constructor rather than
    // the index order, so keep the two in step when editing.
    this(null, root, (MaterialButton) objs[15], (ImageView) objs[7], (ImageButton) objs[10],
        (FlagImageView) objs[5], (ImageView) objs[6], (TextView) objs[3], (EditText) objs[8], (Group) objs[2],
        (Group) objs[1], (TextView) objs[4], (TextView) objs[9], (TextView) objs[11], (TextView) objs[13],
        (TextView) objs[14]);
    setRootTag(root);
    invalidateAll();
  }

  public LoginMobileNumberBinding(Object _bindingComponent, View _root,
      MaterialButton btnSubmitLogin, ImageView countryIconDown, ImageButton btnNeedHelp,
      FlagImageView countryFlag, ImageView countrySpinner, TextView tvTitleMobileNum,
      EditText edtMobileNo, Group groupNeedHelp, Group groupLoginOption, TextView tvDescMobileNum,
      TextView tvMsisdnError, TextView tvNeedHelp, TextView tvLoginOptionDesc,
      TextView tvLoginOption) {
    super(_bindingComponent, _root, btnSubmitLogin, countryIconDown, btnNeedHelp, countryFlag, countrySpinner, tvTitleMobileNum, edtMobileNo, groupNeedHelp, groupLoginOption, tvDescMobileNum, tvMsisdnError, tvNeedHelp, tvLoginOptionDesc, tvLoginOption);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class sets in the field, and executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and stores nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean savingsEnabledJavaLangObjectNull = false;
    int groupNeedHelpViewGONEViewVISIBLE = 0;
    boolean commonUtilsSavingsEnabled = false;

    // savingsEnabledJavaLangObjectNull is true exactly when bit 0x1 is pending.
    savingsEnabledJavaLangObjectNull = (dirtyFlags & 0x1L) != 0;
    if (savingsEnabledJavaLangObjectNull) {
        commonUtilsSavingsEnabled = CommonUtils.savingsEnabled;
        // The 0x4 or 0x2 bit marks only the local copy by branch; this.dirtyFlags was already
        // cleared above.
        if((dirtyFlags & 0x1L) != 0) {
            if(commonUtilsSavingsEnabled) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x2L;
            }
        }

        // The need-help group is only shown while savings are enabled
        groupNeedHelpViewGONEViewVISIBLE = commonUtilsSavingsEnabled ? View.VISIBLE : View.GONE;
    }
    // Same 0x1 test as the computation above, so the visibility is written only when it was
    // freshly derived; for example savingsEnabled false gives GONE.
    if ((dirtyFlags & 0x1L) != 0) {
        this.groupNeedHelp.setVisibility(groupNeedHelpViewGONEViewVISIBLE);
    }
  }
}
