package com.jalvirel.fakecallprank.common.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows an image in an ImageView through Picasso, which loads it off the main thread.
 */
public class ImageUtils {

    /**
     * A file path, such as the gallery's DATA column gives, or a URI.
     */
    public static void load(ImageView imageView, String pathOrUri) {
        Picasso picasso = Picasso.with(imageView.getContext());
        if (pathOrUri.startsWith("/")) {
            picasso.load(new File(pathOrUri)).into(imageView);
        } else {
            picasso.load(pathOrUri).into(imageView);
        }
    }

    public static void load(ImageView imageView, int drawableId) {
        Picasso.with(imageView.getContext()).load(drawableId).into(imageView);
    }
}
