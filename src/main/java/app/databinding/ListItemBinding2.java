/*
 * Holds an icon, a list and a title given by a subclass, and adds no bind logic. The icon is
 * stored twice, so mIconView and ivVcWalletCalendar always refer to the same view, including when
 * it is null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends androidx.databinding.ViewDataBinding
{

    public final ImageView mIconView;
    public final RecyclerView mRecyclerView;
    public final TextView mTitleView;
    /** The icon (mIconView) under the name the card statement months screen reads (its calendar icon). */
    public final ImageView ivVcWalletCalendar;

    public ListItemBinding2(final Object obj, final View view, final ImageView imageView, final RecyclerView recyclerView, final TextView textView) {
        super(view, 0, obj);
        this.mIconView = imageView;
        this.mRecyclerView = recyclerView;
        this.mTitleView = textView;
        this.ivVcWalletCalendar = imageView;
    }
}
