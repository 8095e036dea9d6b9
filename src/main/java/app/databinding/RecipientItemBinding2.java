/*
 * Binds one recipient row in either of two layout variants. Setting variable 6 stores a
 * RecipientInfo, and executeBindings derives a label, an icon visibility, a full-name detail and
 * initials from its first name, last name and beneficiary type. Both variants use 0x1 for a new
 * item and 0x2 for a full rebind, then set higher bits to record which branch each condition took;
 * those bit positions differ between the variants. Variant 0 also sets a beneficiary icon and
 * hides it for international transfers and one wallet type, while variant 1 shows the icon only
 * for another wallet type. The row's click callback is built around this binding, whose
 * onItemClick routes clicks to a listener held by the item.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo;
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class RecipientItemBinding2 extends ViewDataBinding implements ItemClickCallback {
  public final TextView labelView;

  public final ImageView iconView;

  public final TextView detailView;

  public final TextView nameView;

  /**
   * Not final because it is assigned from slot 0 only after the delegated constructor has run.
   */
  public ConstraintLayout rootLayout;

  public RecipientInfo recipient;

  public ClickCallback callback;

  public long dirtyFlags;

  // selects which of the two layout variants this binding serves (0 or 1)
  public int variant;

  public RecipientItemBinding2(Object _bindingComponent, View _root, TextView labelView,
      ImageView iconView, TextView detailView, TextView nameView, int variant) {
    // Zero local observable fields; onFieldChange accordingly reports no changes in either
    // variant.
    super(_root, 0, _bindingComponent);
    this.variant = variant;
    this.labelView = labelView;
    this.iconView = iconView;
    this.detailView = detailView;
    this.nameView = nameView;
  }

  public RecipientItemBinding2(View root, int variant) {
    // any variant other than 1 is treated as 0
    this(root, mapBindings(root, 5, null, null), variant == 1 ? 1 : 0);
  }

  private RecipientItemBinding2(View root, Object[] bindings, int variant) {
    // Slot 0 is the root ConstraintLayout, 1 the name, 2 the icon, 3 the detail and 4 the label
    // view; with no id map, mapBindings fills them from the views' tags.
    this(null, root, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], variant);
    // Every bit is set until invalidateAll below narrows the flags to the full-rebind bit.
    this.dirtyFlags = -1;
    this.labelView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.detailView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll() so the full rebind can attach it to rootLayout.
    callback = new ClickCallback(this, 1, 1);
    invalidateAll();
  }

  // Flag bit 0x1 marks a changed item, 0x2 a full rebind; higher bits track branch selections.
  private void recipientExecuteBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so changes made during this pass set bits for the next
    // pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    RecipientInfo item = this.recipient;
    String lName;
    String beneficiaryType;
    String displayText;
    boolean lNameEmpty;
    boolean fNameNotEmpty;
    boolean isInternational;
    String fName;
    // Values are derived only when the item or the whole row is dirty; otherwise they stay null,
    // false or zero.
    if ((dirtyFlags & 3L) != 0L) {
      if (item != null) {
        lName = item.getLName();
        fName = item.getFName();
        beneficiaryType = item.getBeneficiaryType();
      } else {
        lName = null;
        beneficiaryType = null;
        fName = null;
      }
      // Called even for a null item, which is passed through as it is.
      displayText = CommonUtils.getRecipientDisplayText(getRoot().getContext(), item);
      lNameEmpty = TextUtils.isEmpty(lName);
      fNameNotEmpty = CommonUtils.isNotEmpty(fName);
      // Reads bit 0x200 from the snapshot taken at entry, before this pass sets it below; 0x20
      // then records an empty last name and 0x10 a non-empty one.
      if ((dirtyFlags & 0x200L) != 0L) {
        dirtyFlags |= lNameEmpty ? 32L : 16L;
      }
      // 0x40 means a non-empty last name and 0x80 an empty one; the next two blocks do the same
      // with 0x200 and 0x100 for the first name, and with 0x8 and 0x4 for international or not.
      if ((dirtyFlags & 3L) != 0L) {
        if (lNameEmpty) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 3L) != 0L) {
        if (fNameNotEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // Exact match on "INTL_TRNSF"; a null type counts as not international.
      if (beneficiaryType != null) {
        isInternational = beneficiaryType.equals("INTL_TRNSF");
      } else {
        isInternational = false;
      }
      if ((dirtyFlags & 3L) != 0L) {
        if (isInternational) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
    } else {
      lName = null;
      displayText = null;
      fName = null;
      beneficiaryType = null;
      lNameEmpty = false;
      isInternational = false;
      fNameNotEmpty = false;
    }
    // Built only when the first name is non-empty, for example "Ali" becomes "Ali ".
    String fNameWithSpace = (dirtyFlags & 0x200L) != 0L ? Intrinsics.stringPlus(fName, " ") : null;
    long notInternationalFlag = dirtyFlags & 4L;
    int walletVisibility;
    // The wallet check runs only for non-international rows; bit 0x800 records a match with the
    // type string below and 0x400 a mismatch.
    if (notInternationalFlag != 0L) {
      boolean nonOoredooWallet;
      if (beneficiaryType != null) {
        nonOoredooWallet = beneficiaryType.equals("NON_OOREDOO_WALLET");
      } else {
        nonOoredooWallet = false;
      }
      if (notInternationalFlag != 0L) {
        dirtyFlags |= nonOoredooWallet ? 2048L : 1024L;
      }
      if (nonOoredooWallet) {
        // 8 is View.GONE and 0 is View.VISIBLE, so a matching wallet type hides the icon.
        walletVisibility = 8;
      } else {
        walletVisibility = 0;
      }
    } else {
      walletVisibility = 0;
    }
    String spacedLName;
    // Re-reads the last name when either last-name bit 0x40 or 0x10 is set; the leading space is
    // added only for a non-empty last name, so "Khan" becomes " Khan".
    if ((dirtyFlags & 0x50L) != 0L) {
      if (item != null) {
        lName = item.getLName();
      }
      if ((dirtyFlags & 0x40L) != 0L) {
        spacedLName = Intrinsics.stringPlus(" ", lName);
      } else {
        spacedLName = null;
      }
    } else {
      spacedLName = null;
    }
    long bindFlags = dirtyFlags & 3L;
    String initials;
    int iconVisibility;
    if (bindFlags != 0L) {
      // 8 hides the icon for international transfers
      iconVisibility = !isInternational ? walletVisibility : View.GONE;
      // For "Ali" and "Khan" the text passed on is "Ali Khan"; with an empty last name it is just
      // "Ali".
      initials = CommonUtils.getInitials(fName + (lNameEmpty ? "" : spacedLName));
    } else {
      initials = null;
      iconVisibility = 0;
    }
    // Joins "Ali " with "Khan" into "Ali Khan"; with an empty last name the result keeps the
    // trailing space, as in "Ali ".
    String fullName = (0x200L & dirtyFlags) != 0L ? Intrinsics.stringPlus(fNameWithSpace, lNameEmpty ? "" : lName) : null;
    // An empty first name blanks the detail line even when a last name exists.
    String detailText = bindFlags != 0L ? !fNameNotEmpty ? "" : fullName : null;
    // All four views are written together on a new item or a full rebind, never on branch bits
    // alone.
    if (bindFlags != 0L) {
      TextViewBindingAdapter.setText(this.labelView, displayText);
      UiBindingHelper.setBeneficiaryIcon(this.iconView, beneficiaryType);
      this.iconView.setVisibility(iconVisibility);
      TextViewBindingAdapter.setText(this.detailView, detailText);
      TextViewBindingAdapter.setText(this.nameView, initials);
    }
    // The debounced listener is attached only on a full rebind, so setting a new item does not
    // replace it.
    if ((dirtyFlags & 2L) != 0L) {
      UiBindingHelper.setDebouncedClickListener(this.rootLayout, this.callback);
    }
  }

  /**
   * The lock covers only the read; any non-zero value, including the initial -1, counts as
   * pending.
   */
  private boolean recipientHasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets only the full-rebind bit, which is the one that attaches the click listener.
   */
  private void recipientInvalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Stores the item, marks it with bit 0x1, notifies observers of property 6 and requests a
   * rebind; any other id returns false.
   */
  private boolean recipientSetVariableInternal(int variableId, Object obj) {
    boolean result;
    // 6 is the binding id of the item variable
    if (6 == variableId) {
      recipient = (RecipientInfo) obj;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(6);
      requestRebind();
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public boolean hasPendingBindings() {
    // Both branches test the same field in the same way, so the variant does not change the
    // result.
    switch (variant) {
      case 0 -> {
        return recipientHasPendingBindings();
      }
      default -> {
        synchronized(this) {
          if (dirtyFlags != 0) {
            return true;
          }
        }
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    switch (variant) {
      case 0 -> {
        recipientInvalidateAll();
      }
      default -> {
        synchronized (this) {
          dirtyFlags = 2L;
        }
        requestRebind();
      }
    }
  }

  @Override
  public boolean onFieldChange(Object obj, int fieldId, int changeMode) {
    switch (variant) {
      case 0 -> {
        return false;
      }
      default -> {
        return false;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    switch (variant) {
      case 0 -> {
        return recipientSetVariableInternal(variableId, obj);
      }
      // Same steps as recipientSetVariableInternal.
      default -> {
        boolean result = true;
        if (6 == variableId) {
          this.recipient = (RecipientInfo) obj;
          synchronized(this) {
            dirtyFlags |= 1L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        }
        else {
          result = false;
        }
        return result;
      }
    }
  }

  @Override
  public void executeBindings() {
    switch (variant) {
      case 0 -> {
        recipientExecuteBindings();
      }
      default -> {
        // Variant 1 has its own bit layout: 0x10 and 0x20 for a non-empty or empty last name, 0x40
        // and 0x80 for an empty or non-empty first name, 0x100 and 0x200 for a wallet-type
        // mismatch or match, and 0x4 and 0x8 for a last-name check made only when 0x80 is already
        // in the snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
        }
        qa.ooredoo.omm.data.model.responsemodel.RecipientInfo item = recipient;
        java.lang.String itemLName;
        java.lang.String itemFName;
        java.lang.String itemDisplayName;
        int recipientBinding;
        boolean lNameEmpty;
        boolean fNameNotEmpty;

        if ((dirtyFlags & 0x3L) != 0) {
          java.lang.String itemBeneficiaryType;
          if (item != null) {
            // read item.getLName()
            itemLName = item.getLName();
            // read item.getFName()
            itemFName = item.getFName();
            // read item.getBeneficiaryType()
            itemBeneficiaryType = item.getBeneficiaryType();
          } else {
            itemLName = null;
            itemBeneficiaryType = null;
            itemFName = null;
          }
          itemDisplayName = CommonUtils.getRecipientDisplayText(getRoot().getContext(), item);
          lNameEmpty = TextUtils.isEmpty(itemLName);
          fNameNotEmpty = CommonUtils.isNotEmpty(itemFName);
          if ((dirtyFlags & 0x80L) != 0) {
            dirtyFlags |= lNameEmpty ? 0x8L : 0x4L;
          }
          if ((dirtyFlags & 0x3L) != 0) {
            if(lNameEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
          }
          if ((dirtyFlags & 0x3L) != 0) {
            if(fNameNotEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
          }
          boolean isOoredooWallet;
          if (itemBeneficiaryType != null) {
            // Exact match on the type string; a null type counts as no match.
            isOoredooWallet = itemBeneficiaryType.equals("OOREDOO_WALLET");
          } else {
            isOoredooWallet = false;
          }
          if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= isOoredooWallet ? 0x200L : 0x100L;
          }
          // the icon is only shown for Ooredoo wallets
          recipientBinding = isOoredooWallet ? View.VISIBLE : View.GONE;
        } else {
          itemLName = null;
          recipientBinding = 0;
          lNameEmpty = false;
          itemDisplayName = null;
          itemFName = null;
          fNameNotEmpty = false;
        }
        // Here 0x80 plays the role that 0x200 plays in variant 0, a non-empty first name.
        long fullNameFlag = dirtyFlags & 0x80L;
        java.lang.String fName = fullNameFlag != 0 ? Intrinsics.stringPlus(itemFName, " ") : null;
        java.lang.String spacedLName;
        // 0x14 combines the two non-empty last-name bits 0x10 and 0x4.
        if ((dirtyFlags & 0x14L) != 0) {
          if (item != null) {
            itemLName = item.getLName();
          }
          if ((dirtyFlags & 0x10L) != 0) {
            spacedLName = Intrinsics.stringPlus(" ", itemLName);
          } else {
            spacedLName = null;
          }
        } else {
          spacedLName = null;
        }
        java.lang.String fullName = fullNameFlag != 0 ? Intrinsics.stringPlus(fName, lNameEmpty ? "" : itemLName) : null;
        long bindFlags = 0x3L & dirtyFlags;
        // Same derivation as variant 0, so "Ali" and "Khan" again give "Ali Khan".
        java.lang.String initials = bindFlags != 0 ? CommonUtils.getInitials(itemFName + (lNameEmpty ? "" : spacedLName)) : null;
        java.lang.String detailText = bindFlags != 0 ? fNameNotEmpty ? fullName : "" : null;

        // Unlike variant 0, no beneficiary icon image is set here; only its visibility changes.
        if (bindFlags != 0) {

            TextViewBindingAdapter.setText(this.labelView, itemDisplayName);
            this.iconView.setVisibility(recipientBinding);
            TextViewBindingAdapter.setText(this.detailView, detailText);
            TextViewBindingAdapter.setText(this.nameView, initials);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            UiBindingHelper.setDebouncedClickListener(this.rootLayout, this.callback);
        }
      }
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    switch (variant) {
      case 0 -> {
        // Variant 0 forwards the click to the item's position listener, together with the item's
        // adapter position.
        final BaseAdapterItem dataBindingItem = recipient;
        if (dataBindingItem != null) {
          OnPositionClickListener adapterCallback = dataBindingItem.getOnListItemViewClickListener();
          if (adapterCallback != null) {
            adapterCallback.onPositionClick(view, dataBindingItem.getAdapterPosition());
          }
        }
        return;
      }
      default -> {
        // Variant 1 passes the item itself to its filter-list listener instead of a position.
        BaseAdapterItem item = recipient;
        // A null item or a missing listener drops the click.
        if (item != null) {
          OnItemClickListener onListFlterItemClickListener = item.getOnListFlterItemClickListener();
          if (onListFlterItemClickListener != null) {
            item.getAdapterPosition();
            onListFlterItemClickListener.onItemClick(view, item);
          }
        }
        return;
      }
    }
  }
}
