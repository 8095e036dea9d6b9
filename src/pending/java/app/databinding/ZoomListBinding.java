package app.databinding;

import android.view.View;

import qa.ooredoo.omm.ui.util.ZoomRecyclerView;

/**
 * Only holds the zoom recycler. The constructor neither sets mDirtyFlags nor calls b(), so it
 * starts clean. No observables are watched and any variable id is accepted.
 */
public final class ZoomListBinding extends androidx.databinding.b_2
{

    public long mDirtyFlags;
    public final ZoomRecyclerView mZoomRecyclerView;

    public ZoomListBinding(final Object obj, final View view, final ZoomRecyclerView mZoomRecyclerView) {
        super(view, 0, obj);
        this.mZoomRecyclerView = mZoomRecyclerView;
    }

    @Override
    public final boolean YnVtEBmwdf()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void b()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public final boolean e(Object obj, int i, int j)
    {
        return false;
    }

    @Override
    public final boolean l(int i, Object obj)
    {
        return true;
    }

    @Override
    public final void sqZsKVyrBb()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
