/*
 * Binds a rewards list layout that has no variables and no observed fields. It hands its image,
 * list and count views to IconListBinding and keeps them again under their id names. Its one-bit
 * bind cycle has invalidateAll set the flag and executeBindings clear it without touching any
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RewardListBinding extends IconListBinding {
  /**
   * Ids map to slots 1 to 3; the constructor takes views that are already resolved, so nothing
   * here reads the map.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(qa.ooredoo.omm.R.id.imgReward, 1);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.tvRewardCount, 2);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.rvRewards, 3);
  }

  /** The layout's views under their ids, as the rewards dialogs read them. */
  public final ImageView imgReward;
  public final RecyclerView rvRewards;
  public final TextView tvRewardCount;

  public RewardListBinding(Object bindingComponent, View root, ImageView imgReward, RecyclerView rvRewards, TextView tvRewardCount) {
      // The same three views go to the superclass and to the fields below, so each name here
      // refers to a view the superclass was also given.
      super(bindingComponent, root, imgReward, rvRewards, tvRewardCount);
      this.imgReward = imgReward;
      this.rvRewards = rvRewards;
      this.tvRewardCount = tvRewardCount;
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
  public long mDirtyFlags;
}
