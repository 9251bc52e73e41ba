package com.zalvetro.hdimagesearch;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.net.URI;

/**
 * App-wide helpers: the shared image loader, its display options and full image URLs.
 */
public class ApplicationUtil {

	public static ImageLoader getImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return imageLoader;
	}

	public static DisplayImageOptions getDisplayImageOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	// A path such as /images/a.png is resolved against the search server; a full URL stays as it is.
	public static String getUseFullUrl(String url) {
		return URI.create(BuildConfig.BASE_URL).resolve(url).toString();
	}
}
