/*
 * Binds the language selection layout from an inflated root. mapBindings resolves the ids in
 * sViewsWithIds into a slot array, and five of those slots go to the superclass. With no variables
 * or observed fields, the binding then keeps a single dirty bit.
 */
package app.databinding;

import android.view.View;

public final class LanguageSelectionBinding extends ContentLayoutBinding {
  /**
   * Slot 0 is left for the root ConstraintLayout, which is why the ids run from 1 to 13.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.collapsingToolbar, 2);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.toolbar, 3);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.collapsing_layout, 4);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.tv_title, 5);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.llay_selected_item, 6);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.raly_set_english, 7);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.image_selected_english, 8);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.txt_selection, 9);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.view_bar, 10);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.rlay_set_arabic, 11);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.image_selected_arabic, 12);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.txt_selection_arbic, 13);
  }

  public LanguageSelectionBinding(View root) {
      // 14 covers slot 0 and the 13 mapped ids.
      this(null, root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
  }
  private LanguageSelectionBinding(Object bindingComponent, View root, Object[] bindings) {
      // Only slots 12, 8, 7, 11 and 3 are kept, and the other resolved views are dropped; each
      // cast throws ClassCastException if the layout puts a different view type under that id.
      super(bindingComponent, root
          , (android.widget.ImageView) bindings[12]
          , (android.widget.ImageView) bindings[8]
          , (android.widget.RelativeLayout) bindings[7]
          , (android.widget.RelativeLayout) bindings[11]
          , (androidx.appcompat.widget.Toolbar) bindings[3]
          );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can later be fetched from the view.
    setRootTag(root);
    // invalidateAll() overwrites the all-ones initial mDirtyFlags with 0x1.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Every variable id is accepted and ignored.
    return true;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
