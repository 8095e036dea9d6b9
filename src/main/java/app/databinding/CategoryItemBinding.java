/*
 * Binds one category list row: it shows the presenter's category text in the Arabic or English
 * form chosen by the app language, and forwards row clicks to the presenter's listener.
 * setVariable with id 6 stores the CategoriesItemModel and sets bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings turns these bits into text and listener updates, adding branch bits to
 * its local copy along the way. A click reaches the presenter's OnPositionClickListener through
 * onItemClick.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CategoriesItemModel;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class CategoryItemBinding extends SimpleTextBinding 
    implements ItemClickCallback {

  public static final SparseIntArray viewIdMap;

  // Field
  public final ConstraintLayout rootLayout;
  /**
   * Built in the constructor with this binding as its owner, and handed to the debounced click
   * helper on each full refresh.
   */
  public final com.google.android.material.datepicker.ClickCallback callback;

  // Field
  public long dirtyFlags = -1;

  static {
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.view1,2);}

  public CategoryItemBinding(View view) {
    // Three slots: index 0 is the root layout, 1 the title text view, 2 the view mapped from
    // view1.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, viewIdMap));
  }

  private CategoryItemBinding(View view, Object[] bindings) {
    super(null, view, 
		((TextView) bindings[1]));
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(view);
    // listeners
    this.callback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
    // Replaces the initial -1 of dirtyFlags with 0x2 and schedules the first pass, which sets the
    // click listener and, with no presenter yet, an empty title.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CategoriesItemModel Presenter = (CategoriesItemModel) this.presenter;

    // Bit 0x1 (new presenter) or bit 0x2 (full refresh) forces both the language check and the
    // text update.
    long presenterOrLanguageDirty = dirtyFlags & 0x3L;
    boolean hasCategoryTextAr = false;
    boolean isArabic;
    // the app language decides between the Arabic and the English category text
    if (presenterOrLanguageDirty != 0) {
        isArabic = CommonUtils.INSTANCE.isArabic();
            if(presenterOrLanguageDirty != 0) {
                if(isArabic) {
                        // Bits 0x20 and 0x10 choose the Arabic or English branch for this pass
                        // only; they are set in the local copy, not in the field.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
    }
    else {
        isArabic = false;
    }

    java.lang.String categoryText = null;
    java.lang.String PresenterCategoryTextEn;
    boolean hasCategoryTextEn;
    java.lang.String PresenterCategoryTextAr;

    if ((dirtyFlags & 0x30L) != 0) {
        long englishDirty = dirtyFlags & 0x10L;
        if (englishDirty != 0) {
            if (Presenter != null) {
                PresenterCategoryTextEn = Presenter.getCategoryTextEn();
            }
            else {
                PresenterCategoryTextEn = null;
            }
            hasCategoryTextEn = PresenterCategoryTextEn != null;
            if (englishDirty != 0) {
                dirtyFlags |= hasCategoryTextEn ? 0x80L : 0x40L;
            }
        }
        else {
            hasCategoryTextEn = false;
            PresenterCategoryTextEn = null;
        }
        long arabicDirty = dirtyFlags & 0x20L;
        if (arabicDirty != 0) {
            if (Presenter != null) {
                PresenterCategoryTextAr = Presenter.getCategoryTextAr();
            }
            else {
                PresenterCategoryTextAr = null;
            }
            if (PresenterCategoryTextAr != null) {
                hasCategoryTextAr = true;
            }
            if (arabicDirty != 0) {
                dirtyFlags |= hasCategoryTextAr ? 0x8L : 0x4L;
            }
        }
        else {
            PresenterCategoryTextAr = null;
        }
    }
    else {
        hasCategoryTextEn = false;
        PresenterCategoryTextAr = null;
        PresenterCategoryTextEn = null;
    }

    // A missing text in the chosen language becomes an empty string, with no fallback to the other
    // language. For example, Arabic in use, getCategoryTextAr returning null and English "Food"
    // give an empty title, not "Food".
    if ((dirtyFlags & 0x20L) != 0) {
        if (!hasCategoryTextAr) {
            PresenterCategoryTextAr = "";
        }
    }
    else {
        PresenterCategoryTextAr = null;
    }

    if ((dirtyFlags & 0x10L) != 0) {
        if (!hasCategoryTextEn) {
            PresenterCategoryTextEn = "";
        }
    }
    else {
        PresenterCategoryTextEn = null;
    }

    long textDirty = dirtyFlags & 0x3L;
    if (textDirty != 0) {
        categoryText = isArabic ? PresenterCategoryTextAr : PresenterCategoryTextEn;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only when bit 0x2 is set, so replacing the presenter through setVariable does not
      // reattach the listener.
      UiBindingHelper.setDebouncedClickListener(this.rootLayout, this.callback);
    }
    if (textDirty != 0) {
      TextViewBindingAdapter.setText(this.titleView, categoryText);
    }
  }

    @Override
    public final void onItemClick(View view, int position) {
        

        // Reports the presenter's own adapter position, not the position argument; with no
        // presenter or no listener the click is dropped.
        final BaseAdapterItem presenter = (CategoriesItemModel) this.presenter;
        if (presenter != null) {

            final OnPositionClickListener listener = presenter.getOnListItemViewClickListener();
            if (listener != null) {

                listener.onPositionClick(view, presenter.getAdapterPosition());
            }
        } 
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
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending 0x1 is lost, but bit 0x2 alone still makes the
        // next pass reread the presenter's text.
        dirtyFlags = 0x2L;
    }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object value, int fieldId, int state) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only id 6 is accepted: it sets bit 0x1, notifies observers of property 6 and requests a
      // rebind. Any other id returns false and changes nothing.
      if (6 == variableId) {
          this.presenter = (CategoriesItemModel) variable;
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(6);
          requestRebind();
      }
        else {
          variableSet = false;
      }
    
    return variableSet;
  }
}
