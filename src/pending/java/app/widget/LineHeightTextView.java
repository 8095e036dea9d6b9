/*
 * Text view that applies a text appearance and then, if the theme flag allows it, also applies a
 * line height read from that appearance style.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.watchers.TopUpRevampViewModel;

import app.theme.LazyFactory;

import app.resources.LineHeight;

import app.styleable.Styleables;

import io.talbevo.sdk.R;

public final class LineHeightTextView extends TopUpRevampViewModel {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int n9) {
        super(context, attributeSet, n9);
    }

    @Override
    public final void setTextAppearance(Context context, int n9) {
        super.setTextAppearance(context, n9);
        if (!LazyFactory.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        TypedArray attributes = context.getTheme().obtainStyledAttributes(n9, Styleables.textAppearance);
        Context viewContext = this.getContext();
        // Styleable indices 1 and then 2 are tried in order. For example, if index 1 gives -1 and
        // index 2 gives 24, the line height becomes 24.
        int[] indices = {1, 2};
        int lineHeight = -1;
        // the first index that yields a non-negative size wins
        for (int i = 0; i < 2 && lineHeight < 0; i++) {
            lineHeight = LineHeight.getDimensionAttrId(viewContext, attributes, indices[i], -1);
        }
        // The TypedArray is recycled before any early return, so it is released even when no
        // height is found.
        attributes.recycle();
        // A negative result means neither index supplied a size, so the current line height is
        // kept.
        if (lineHeight < 0) return;
        this.setLineHeight(lineHeight);
    }
}
