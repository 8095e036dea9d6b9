/*
 * Gives rows built from different layouts one binding type: each constructor takes the text, label
 * and view widgets in its own parameter order and with its own widget types, and stores them under
 * the same three fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.base.BaseAdapterItem;

public abstract class CardTextBinding extends ViewDataBinding {

  @Nullable
  public final View view;
  @NonNull
  public final TextView text;
  @NonNull
  public final View label;
  /**
   * Public, and no code here assigns it, so it stays null until a caller sets it.
   */
  public BaseAdapterItem mBindingCallback;
  /** The card (label) of a row made with the card constructor, under the name its rows read it by. */
  public View card;

  public CardTextBinding(Object _bindingComponent, View _root,
      View view, TextView text, TextView label) {

    super(_root, 0, _bindingComponent);
    this.view = view;
    this.text = text;
    this.label = label;
  }

  public CardTextBinding(Object _bindingComponent, View _root,
      TextView text, TextView label, TextView view) {

    super(_root, 0, _bindingComponent);
    this.text = text;
    this.label = label;
    this.view = view;
  }

  /**
   * Only this constructor fills card, with the same MaterialCardView that is stored as label; the
   * other two constructors leave card null.
   */
  public CardTextBinding(Object _bindingComponent, View _root,
      MaterialCardView label, ImageView view, TextView text) {

    super(_root, 0, _bindingComponent);
    this.label = label;
    this.view = view;
    this.text = text;
    this.card = label;
  }
}
