/*
 * Binds a container layout whose only content is the included home_item layout, and keeps its own
 * dirty bits apart from that included binding's. Bit 1 marks a change reported by the included
 * binding and bit 2 a full rebind. executeBindings clears both and then lets the included binding
 * run its own pending work.
 */
package app.databinding;

import android.view.View;

import qa.ooredoo.omm.R;

/**
 * Wraps one included binding, contentView. Pending checks, invalidateAll(), the lifecycle owner and the rebind
 * pass are all passed on to it.
 */
public final class HomeContainerBinding extends ContentBinding
{

    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    public long mDirtyFlags;

    static 
    {
        // Root slot 0 includes home_item, bound at slot 1 from R.layout.home_item.
        sIncludes.setIncludes(0, new String[] {
            "home_item"
        }, new int[] {
            1
        }, new int[] {
            R.layout.home_item
        });
    }

    public HomeContainerBinding(Object obj, View view, HomeFragmentBinding contentitem)
    {
        super(obj, view, contentitem);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // Own bits are checked first, and the included binding is asked only when they are
            // clear.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Assigning replaces any pending bit 1; the included binding is then invalidated
            // itself.
            mDirtyFlags = 2L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int j)
    {
        switch (i) {
        default:
            return false;

        case 0:
            break;
        }
        HomeFragmentBinding contentitem = (HomeFragmentBinding) obj;
        // Only change id 0 from field 0, the included binding, counts. Other ids return false and
        // leave the bits alone.
        if (j == 0) {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(contentView);
    }
}
