/*
 * Binds a verification screen whose only bound text is the subtitle: the terms_and_conditions
 * string inserted into txt_accept_dark and passed through CommonUtils.toHtmlSpanned. invalidateAll
 * sets bit 2 and requests a rebind; executeBindings takes and clears the bits and writes the
 * subtitle when bit 2 was set. Nothing is observed, so onFieldChange never marks work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

public final class VideoVerificationBinding
  extends MaterialButtonCheckBoxBinding
{
  /**
   * Maps the listed ids to slots 2 to 9 of the view array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * This starts at 0 and the constructor does not call invalidateAll(), so the subtitle is set only after invalidateAll()
   * marks bit 2.
   */
  public long mDirtyFlags;
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Bit 2 comes only from invalidateAll(). The text depends on resources alone, so no field change needs to
    // rebind it.
    if ((dirtyFlags & 2L) != 0L)
    {
      TextView textView = this.subtitleText;
      // The outer format fills txt_accept_dark's placeholder with the terms_and_conditions text,
      // and the whole string then goes through toHtmlSpanned before being set.
      TextViewBindingAdapter.setText(textView, CommonUtils.toHtmlSpanned(String.format(textView.getResources().getString(R.string.txt_accept_dark), new Object[] { this.subtitleText.getResources().getString(R.string.terms_and_conditions)
      })));
    }
  }
  
  /**
   * True while bit 2 awaits a pass.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Replaces any bits with 2, the single bit that executeBindings tests.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  /**
   * No LiveData slots are registered here, so every field change is ignored.
   */
  @Override
  public boolean onFieldChange(Object object, int localFieldId, int fieldId)
  {
    return false;
  }
  
  /**
   * Id 10 is accepted after a cast that throws for a value that is not an EkycFormViewModel; no
   * pass is requested.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (10 == variableId)
    {
      variable = (EkycFormViewModel)variable;
      return true;
    }
    return false;
  }
  
  static
  {
    VideoVerificationBinding.sViewsWithIds.put(R.id.tv_title_video_verification, 2);
    VideoVerificationBinding.sViewsWithIds.put(R.id.tv_subtitle_docs_required, 3);
    VideoVerificationBinding.sViewsWithIds.put(R.id.tv_docs_desc_one, 4);
    VideoVerificationBinding.sViewsWithIds.put(R.id.tv_docs_desc_two, 5);
    VideoVerificationBinding.sViewsWithIds.put(R.id.tv_docs_desc_last, 6);
    VideoVerificationBinding.sViewsWithIds.put(R.id.cb_tnc, 7);
    VideoVerificationBinding.sViewsWithIds.put(R.id.btn_submit, 8);
    VideoVerificationBinding.sViewsWithIds.put(R.id.tv_visit_shop, 9);
  }
  
  public VideoVerificationBinding(Object bindingComponent, View root, MaterialButton button, CheckBox checkBox, TextView textView1, TextView textView2, TextView textView3)
  {
    super(bindingComponent, root, button, checkBox, textView1, textView2, textView3);
  }
}
