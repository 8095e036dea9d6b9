/*
 * Binds the Karwa QR review layout. It locates the root and eight views by id, hands the transfer
 * button and the review list to ButtonListBinding2, and binds no data. The dirty flags follow the
 * usual cycle: invalidateAll sets bit 1 and requests a rebind, and executeBindings clears the
 * flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class KarwaQrReviewBinding extends ButtonListBinding2 {
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   /**
    * Starting at -1 sets every bit, so hasPendingBindings already returns true before the
    * constructor's invalidateAll runs.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.llKarwaQrReviewHeader, 1);
      viewIdIndices.put(R.id.tvKarwaQrReviewHeading, 2);
      viewIdIndices.put(R.id.clKarwaQrReview, 3);
      viewIdIndices.put(R.id.ivKarwaQrCard, 4);
      viewIdIndices.put(R.id.tvKarwaQrTitle, 5);
      viewIdIndices.put(R.id.view, 6);
      viewIdIndices.put(R.id.karwaQrReviewRecyclerView, 7);
      viewIdIndices.put(R.id.btnKarwaQrMakeTransfer, 8);
   }

   public KarwaQrReviewBinding(View view) {
      // There are nine slots: slot 0 holds the root, and slots 1 to 8 hold the ids listed in
      // viewIdIndices.
      this(view, ViewDataBinding.mapBindings(view, 9, null, viewIdIndices));
   }

   private KarwaQrReviewBinding(View view, Object[] bindings) {
      super((Object)null, view, (AppCompatButton)bindings[8], (RecyclerView)bindings[7]);
      // Views without a field in the binding; cast only to check their types.
      ConstraintLayout reviewLayout = (ConstraintLayout)bindings[3];
      ImageView cardImage = (ImageView)bindings[4];
      LinearLayout headerLayout = (LinearLayout)bindings[1];
      TextView headingText = (TextView)bindings[2];
      TextView titleText = (TextView)bindings[5];
      View divider = (View)bindings[6];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      // Stores this binding on the root view so it can be looked up from that view later.
      this.setRootTag(view);
      this.invalidateAll();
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every variable id is reported as handled, and nothing is stored.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
