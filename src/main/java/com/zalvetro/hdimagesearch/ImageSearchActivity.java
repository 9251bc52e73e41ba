package com.zalvetro.hdimagesearch;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher screen: a search box with suggestions, and the image results as cards.
 */
public class ImageSearchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_search);
	}
}
