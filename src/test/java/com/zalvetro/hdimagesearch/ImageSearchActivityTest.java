package com.zalvetro.hdimagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchActivityTest {

	ImageSearchActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(ImageSearchActivity.class).setup().get();
	}

	@Test
	public void startsWithItsViews() {
		assertNotNull(activity.findViewById(R.id.editText_search));
		assertNotNull(activity.findViewById(R.id.listView_suggestion));
		assertNotNull(activity.findViewById(R.id.listView_images));
		assertEquals("Search", ((Button) activity.findViewById(R.id.button_search)).getText().toString());
	}
}
