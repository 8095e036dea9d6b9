/*
 * Binds a card layout with an image, two texts, and accept and reject buttons, with no variables
 * or observed fields. The constructor maps seven view slots and hands the two buttons, the image
 * and one text to the superclass. It then clears the root's tag and calls invalidateAll(), after
 * which a binding pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import qa.ooredoo.omm.R;

public final class QidCardBinding extends ButtonBarBinding {
  /**
   * Ids for slots 1 to 6; slot 0 is the NestedScrollView root.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * Starting at -1L sets every bit, so YnVtEBmwdf reports pending work even before invalidateAll() runs.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndexes.put(R.id.llay_ic_card, 1);
    viewIndexes.put(R.id.img_font_qid, 2);
    viewIndexes.put(R.id.tv_qid, 3);
    viewIndexes.put(R.id.tv_valtetec_qid, 4);
    viewIndexes.put(R.id.btn_reject, 5);
    viewIndexes.put(R.id.btn_accept, 6);
  }

  public QidCardBinding(final View root) {
    // Asks for 7 slots, indexes 0 to 6, matching the highest index in viewIndexes.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, viewIndexes));
  }

  // The mapped views have to be resolved before the superclass constructor runs
  private QidCardBinding(final View root, final Object[] bindings) {
    // The accept button (slot 6) is passed ahead of the reject button (slot 5), so the superclass
    // parameter order, not the id order, decides which field holds which.
    super(null, root, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5],
        (ImageView) bindings[2], (TextView) bindings[4]);
    LinearLayout icCardLayout = (LinearLayout) bindings[1];
    TextView qidText = (TextView) bindings[3];
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll() then overwrites the all-ones start value with exactly 0x1.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id without storing the value.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
