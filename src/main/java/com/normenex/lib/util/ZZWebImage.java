package com.normenex.lib.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normenex.lib.R;

/**
 * Loads web images into views with Glide. Java, so that listeners may take the loaded drawable as
 * nullable or not.
 */
public final class ZZWebImage {
    private ZZWebImage() {
    }

    /** What happens to one load; each step does nothing unless overridden. */
    public interface ImageLoadingListener {
        default void start() {
        }

        default void end(Drawable drawable) {
        }

        default void onError() {
        }
    }

    /**
     * Uses bg_default_image as the placeholder.
     */
    public static void display(ImageView iv, @Nullable String url) {
        display(iv, url, R.drawable.bg_default_image);
    }

    /** The placeholder shows while loading and when the image cannot be had. */
    public static void display(ImageView iv, @Nullable String url, @DrawableRes int placeholder) {
        // A null url shows the error drawable, which here is the placeholder as well.
        Glide.with(iv).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    /** Loads the image into the view, telling the listener when loading starts, ends (with the image) or fails. */
    public static void display(ImageView iv, @Nullable String url, ImageLoadingListener listener) {
        // start runs before the request is made, on the caller's thread.
        listener.start();
        Glide.with(iv).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // A failed load calls onError instead of end.
                listener.onError();
                // Returning false lets Glide go on as without a listener: it shows the error
                // drawable here and sets the image on success.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                listener.end(resource);
                return false;
            }
        }).into(iv);
    }
}
