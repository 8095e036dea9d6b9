package app.databinding;

import android.view.View;

import qa.ooredoo.omm.ui.util.ZoomRecyclerView;

/**
 * Only holds the zoom recycler. The constructor neither sets mDirtyFlags nor calls invalidateAll(), so it
 * starts clean. No observables are watched and any variable id is accepted.
 */
public final class ZoomListBinding extends androidx.databinding.ViewDataBinding
{

    public long mDirtyFlags;
    public final ZoomRecyclerView mZoomRecyclerView;

    public ZoomListBinding(final Object obj, final View view, final ZoomRecyclerView mZoomRecyclerView) {
        super(view, 0, obj);
        this.mZoomRecyclerView = mZoomRecyclerView;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        return true;
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
