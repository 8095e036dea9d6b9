/*
 * Runs the binding lifecycle for a search layout that has no variables. Its views come in through
 * the constructor already resolved. invalidateAll marks one bit and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings goes back to false after each pass
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class SearchBinding extends SearchBinding4 {
    /**
     * Maps five layout view ids to indices 1 to 5.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    /**
     * The views arrive as arguments, so nothing is mapped or tag-cleared here.
     */
    public SearchBinding(Object object, View view, EditText editText, ImageView imageView, RecyclerView recyclerView) {
        // This constructor never calls invalidateAll(), so dirtyFlags starts at 0.
        super(object, view, editText, imageView, recyclerView);
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cvSearch, 1);
        viewIds.put(R.id.ivSearch, 2);
        viewIds.put(R.id.etQuery, 3);
        viewIds.put(R.id.search_bottom_line, 4);
        viewIds.put(R.id.rvSearchItems, 5);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class ever sets.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int n, int v) {
        return false;
    }
    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Reports every variable id as handled without storing the object.
        return true;
    }
    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
