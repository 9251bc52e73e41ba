/*
 * Checks that the app's GET, JSON and PUT task classes deliver a local server's answer to their
 * caller, tagged with the task id and, for the fragment task, a position. A refused connection
 * must be reported as the text "Exception". Each test runs its tasks, then idles the main looper
 * so that results are delivered before the assertions.
 */
package com.zalvetro.hdimagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;

import com.zalvetro.hdimagesearch.task.AsyncTaskCompleteListener;
import com.zalvetro.hdimagesearch.util.AsyncTaskCompleteListenerPosition;
import com.zalvetro.hdimagesearch.util.CustomAsynTaskGET;
import com.zalvetro.hdimagesearch.util.CustomAsynTaskJSON_PUT_forFragment;
import com.zalvetro.hdimagesearch.util.JsonParsorTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HelperTasksTest {

	public static class CallerActivity extends Activity implements AsyncTaskCompleteListener {
		/**
		 * Each result is stored as "taskId body", so a single list comparison checks the ids, the
		 * bodies and the order of delivery.
		 */
		List<String> results = new ArrayList<>();

		@Override
		public void onTaskComplete(String result, int taskId) {
			results.add(taskId + " " + result);
		}
	}

	public static class CallerFragment extends Fragment implements AsyncTaskCompleteListenerPosition {
		String result;

		@Override
		public void onTaskComplete(String result, int taskId, int position) {
			// Only the latest result is kept, as "taskId position body".
			this.result = taskId + " " + position + " " + result;
		}
	}

	CallerActivity activity;
	CallerFragment fragment = new CallerFragment();
	JSONObject json;

	@Before
	public void setUp() throws Exception {
		// Background work runs inline on the calling thread. Results are posted to the paused main
		// looper and arrive only when it is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(CallerActivity.class).setup().get();
		// commitNow adds the fragment at once, so it is attached before any test hands it to a
		// task.
		activity.getFragmentManager().beginTransaction().add(fragment, "caller").commitNow();
		json = new JSONObject().put("name", "red rose");
	}

	@Test
	public void getTasksDeliverTheBody() throws Exception {
		TestServer server = new TestServer("hello");
		new CustomAsynTaskGET(activity, 1, "Loading").execute(server.url());
		new CustomAsynTaskGET(activity, 2, "", false).execute(server.url());
		new JsonParsorTask(activity, 3).execute(server.url());
		// Idling delivers the three results in the order the tasks were started.
		shadowOf(Looper.getMainLooper()).idle();
		server.server.stop(0);
		assertEquals(Arrays.asList("1 hello", "2 hello", "3 hello"), activity.results);
		// getLatestDialog is null if no dialog was ever created, so this also requires a task to
		// have opened one, and that dialog must be closed once results are delivered.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void putTaskSendsItsJson() throws Exception {
		TestServer server = new TestServer("saved");
		new CustomAsynTaskJSON_PUT_forFragment(activity, fragment, 4, "Saving", server.url(), json, 7).execute();
		shadowOf(Looper.getMainLooper()).idle();
		server.server.stop(0);
		assertEquals("4 7 saved", fragment.result);
		assertEquals("PUT", server.method);
		// TestServer keeps the last request, so the body must equal the JSON's own serialization.
		assertEquals(json.toString(), server.body);
	}

	@Test
	public void unreachableUrlGivesException() throws Exception {
		TestServer server = new TestServer("");
		// Stopping the server first leaves its port closed, so both requests are refused.
		server.server.stop(0);
		new JsonParsorTask(activity, 5, false, true).execute(server.url());
		new CustomAsynTaskJSON_PUT_forFragment(activity, fragment, 6, "", server.url(), json, 2, false, true).execute();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the refused JsonParsorTask reports to the activity, giving exactly one entry; the
		// PUT task reports to the fragment.
		assertEquals(Arrays.asList("5 Exception"), activity.results);
		assertEquals("6 2 Exception", fragment.result);
	}
}
