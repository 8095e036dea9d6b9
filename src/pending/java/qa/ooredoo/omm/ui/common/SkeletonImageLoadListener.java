package qa.ooredoo.omm.ui.common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import imageload.ImageLoadCallback;
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;
import app.skeleton.SkeletonLayoutRunnable;

public final class SkeletonImageLoadListener implements ImageLoadCallback {

    public final SkeletonConstraintLayout layout;

    public SkeletonImageLoadListener(SkeletonConstraintLayout layout) {
        this.layout = layout;
    }


    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // Success and failure post the same runnable, so the layout reacts the same either way.
        // Posting defers the runnable to the view's message queue.
        layout.post(new SkeletonLayoutRunnable(layout, 0));
    }

    @Override
    public final void onLoadFailed(GlideException e) {
        layout.post(new SkeletonLayoutRunnable(layout, 0));
    }

}
