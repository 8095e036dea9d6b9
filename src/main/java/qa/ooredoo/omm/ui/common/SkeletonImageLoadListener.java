package qa.ooredoo.omm.ui.common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout;
import app.skeleton.SkeletonLayoutRunnable;

public final class SkeletonImageLoadListener implements RequestListener<Drawable> {

    public final SkeletonConstraintLayout layout;

    public SkeletonImageLoadListener(SkeletonConstraintLayout layout) {
        this.layout = layout;
    }


    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource,
                                         boolean isFirstResource) {
        // Success and failure post the same runnable, so the layout reacts the same either way.
        // Posting defers the runnable to the view's message queue.
        layout.post(new SkeletonLayoutRunnable(layout, 0));
        // false: Glide still puts the image (or the error placeholder) into the view.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        layout.post(new SkeletonLayoutRunnable(layout, 0));
        // false: Glide still puts the image (or the error placeholder) into the view.
        return false;
    }

}
