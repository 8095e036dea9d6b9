/*
 * A binding for the help-and-support layout that keeps a dirty-flag word but writes nothing to its
 * views. invalidateAll sets a flag and asks for a rebind. hasPendingBindings reports whether any
 * flag is set, and executeBindings only clears the flags again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel;

public final class HelpAndSupportBinding3 extends DualListBinding {
   /**
    * Maps each layout view id to its slot in a bindings array. No code in this class reads it.
    */
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdIndices.put(R.id.tv_contact_us_label, 1);
      viewIdIndices.put(R.id.cv_contact_us, 2);
      viewIdIndices.put(R.id.tv_contact_us, 3);
      viewIdIndices.put(R.id.tv_top_topics, 4);
      viewIdIndices.put(R.id.rv_top_topics, 5);
      viewIdIndices.put(R.id.tv_all_categories, 6);
      viewIdIndices.put(R.id.rv_all_categories, 7);
   }

   public HelpAndSupportBinding3(Object bindingComponent, View root, RecyclerView firstList, RecyclerView secondList, TextView textView) {
      super(bindingComponent, root, firstList, secondList, textView);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the only flag this class sets. Until executeBindings runs, hasPendingBindings
         // returns true.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      // Nothing is observed, so no field change ever marks this binding dirty.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Id 10 is the id that the other bindings in this package route to setViewModel. Any other
      // id is refused with false.
      if (10 == variableId) {
         // The view model is accepted but nothing in this layout is bound to it.
         HelpAndSupportViewModel viewModel = (HelpAndSupportViewModel)value;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
