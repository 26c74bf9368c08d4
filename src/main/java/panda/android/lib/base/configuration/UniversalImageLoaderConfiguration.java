/*
 * Sets up the Universal Image Loader singleton, making defaultImage the placeholder for every
 * display call that passes no options of its own.
 */
package panda.android.lib.base.configuration;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader: images cached in memory and on disk, defaultImage while loading
 * and where an image is missing or fails.
 */
public class UniversalImageLoaderConfiguration {
    public static void configure(Context context, int defaultImage) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .build();
        // ImageLoader must be initialised before any image is displayed, so this has to run early,
        // ahead of the first display call.
        ImageLoader.getInstance().init(config);
    }
}
