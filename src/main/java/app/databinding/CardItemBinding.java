/*
 * Holds the five views of a card row (icon, title, subtitle, amount text and the enclosing
 * CardView) as final references fixed at construction, so callers set content on them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final CardView card;

    public CardItemBinding(Object obj, View root,
            ImageView icon,
            TextView title,
            TextView subtitle,
            TextView amount,
            CardView card) {
        super(root, 0, obj);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.card = card;
    }
}
