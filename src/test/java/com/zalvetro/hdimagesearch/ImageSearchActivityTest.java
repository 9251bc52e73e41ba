/*
 * Drives ImageSearchActivity under Robolectric, through its real views, against the
 * ImageSearchServer class and, for raw suggestion replies, a TestServer. After each action the
 * main looper is idled so that task results reach the UI. Cards and suggestion rows are then read
 * back through the list adapters' getView. The expected counts, names and sizes depend on the
 * image files that server reads.
 */
package com.zalvetro.hdimagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvetro.hdimagesearch.util.CustomAsynTaskGETForSerachGoogleImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchActivityTest {

	ImageSearchActivity activity;

	/**
	 * Reflection is needed because a class in the unnamed package cannot be referenced from a
	 * named package. An empty argument array makes main use its default port and folder.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		// The stand-in search server (unnamed package) on BuildConfig.BASE_URL's port, serving stubs/images.
		Class.forName("ImageSearchServer").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
	}

	@Before
	public void setUp() {
		// AsyncTasks run their background work at once; their results wait on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup() runs the activity through create, start and resume, so onCreate has attached all
		// listeners.
		activity = Robolectric.buildActivity(ImageSearchActivity.class).setup().get();
	}

	@Test
	public void startsWithItsViews() {
		assertNotNull(activity.findViewById(R.id.editText_search));
		assertNotNull(activity.findViewById(R.id.listView_suggestion));
		assertNotNull(activity.findViewById(R.id.listView_images));
		assertEquals("Search", ((Button) activity.findViewById(R.id.button_search)).getText().toString());
	}

	@Test
	public void searchShowsACardPerMatchInNameOrder() throws Exception {
		search("red");
		// The server splits the matches into pages by start and rsz. With 10 matches, the page at
		// 0 gives 8 and the page at 8 gives 2, covering names 8 and 9; the pages from 16 to 56
		// return empty result arrays.
		assertEquals(10, cards().getCount());
		View first = card(0);
		assertEquals("Image No: 1", text(first, R.id.textView_Number));
		// The size text is width then height, which the server reads from the image file itself.
		assertEquals("Size: ( 40 X 30 )", text(first, R.id.textViewSize));
		assertEquals("Size: ( 32 X 40 )", text(card(8), R.id.textViewSize));
		assertEquals("Image No: 10", text(card(9), R.id.textView_Number));
		assertEquals("Size: ( 80 X 24 )", text(card(9), R.id.textViewSize));
		ImageView thumbnail = (ImageView) first.findViewById(R.id.imageView_main_image);
		// The thumbnail is set later than the card text, so the loop waits up to 100 × 50 ms. It
		// idles the main looper each time so that pending callbacks can run.
		for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(thumbnail.getDrawable());

		// " " is sent as %20, and the server trims it to empty and answers status 400 with no
		// responseData. The earlier cards must still be cleared.
		search(" ");
		assertEquals(0, cards().getCount());
	}

	@Test
	public void pagesThatFailAddNothing() {
		String page = BuildConfig.BASE_URL + "search?q=red&start=0&rsz=8";
		// Only the first URL returns results. "search?q=" gets the empty-query 400 reply, and the
		// image URL returns image bytes rather than JSON.
		new CustomAsynTaskGETForSerachGoogleImage(activity, 1, "").execute(page, BuildConfig.BASE_URL + "search?q=", BuildConfig.BASE_URL + "images/red-hat.png");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(8, cards().getCount());
	}

	@Test
	public void typingListsSuggestionsAndTappingOneSearchesIt() {
		((EditText) activity.findViewById(R.id.editText_search)).setText("re");
		// Setting the text fired afterTextChanged, which requested suggestions for "re"; idling
		// delivers them.
		shadowOf(Looper.getMainLooper()).idle();
		ListView suggestions = (ListView) activity.findViewById(R.id.listView_suggestion);
		// The server builds each row from a file name by dropping the extension and turning '-'
		// and '_' into spaces, in name order.
		assertEquals(Arrays.asList("red apple", "red ball", "red car", "red door", "red flower", "red hat", "red kite", "red rose", "red sky"), rows(suggestions));

		// The row view from getView is passed because the click listener reads the clicked view's
		// text.
		suggestions.performItemClick(suggestions.getAdapter().getView(8, null, suggestions), 8, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("red sky", ((EditText) activity.findViewById(R.id.editText_search)).getText().toString());
		// The server matches only names that contain every word, so "red sky" gives a single card.
		assertEquals(1, cards().getCount());
		// The list is hidden even though setText showed it again, because search() ran after it.
		assertEquals(View.GONE, suggestions.getVisibility());
	}

	@Test
	public void suggestionsKeepNestedArraysStringsInOrderAndStayWhenUnreachable() throws Exception {
		// Only strings inside nested arrays become rows, in order. The top-level "q" and "x" and
		// the object are dropped.
		TestServer server = new TestServer("[\"q\",[\"a\",\"b\"],{},\"x\",[\"c\"]]");
		ListView suggestions = (ListView) activity.findViewById(R.id.listView_suggestion);
		new MySuggestionTask(suggestions, activity).execute(server.url());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("a", "b", "c"), rows(suggestions));

		server.server.stop(0);
		new MySuggestionTask(suggestions, activity).execute(server.url());
		shadowOf(Looper.getMainLooper()).idle();
		// A failed request leaves the previous rows in place.
		assertEquals(Arrays.asList("a", "b", "c"), rows(suggestions));
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing null as convertView makes the adapter build a fresh row for each position.
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return rows;
	}

	void search(String text) {
		((EditText) activity.findViewById(R.id.editText_search)).setText(text);
		activity.findViewById(R.id.button_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	ListAdapter cards() {
		return ((ListView) activity.findViewById(R.id.listView_images)).getAdapter();
	}

	View card(int position) {
		return cards().getView(position, null, (ListView) activity.findViewById(R.id.listView_images));
	}

	static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}
}
