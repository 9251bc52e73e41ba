/*
 * Lets the user search images by text, suggesting queries while they type and showing up to 64
 * results as cards. Each edit starts a suggestion request and shows the suggestion list. The
 * button, or a tapped suggestion, runs search(), which hides that list and starts one task over
 * eight page URLs. The task reports back through onTaskComplete, which refills the list handed to
 * the card adapter.
 */
package com.zalvetro.hdimagesearch;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo;
import com.zalvetro.hdimagesearch.pojo.ListObj;
import com.zalvetro.hdimagesearch.task.AsyncTaskCompleteListenerGoogle64;
import com.zalvetro.hdimagesearch.util.CustomAsynTaskGETForSerachGoogleImage;

import java.util.ArrayList;

/**
 * The launcher screen: a search box with suggestions, and the image results as cards.
 */
public class ImageSearchActivity extends Activity implements AsyncTaskCompleteListenerGoogle64 {

	/**
	 * Passed to the search task as its id; onTaskComplete does not check taskId.
	 */
	static final int TASK_SEARCH = 1;

	EditText editText_search;
	ListView listView_suggestion;
	/**
	 * The card adapter is built over getResultList(). onTaskComplete therefore changes that list
	 * in place (clear, then addAll) rather than replacing it, and then notifies the adapter.
	 */
	ListObj listObj = new ListObj();
	MyGoogleImageListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_search);

		editText_search = findViewById(R.id.editText_search);
		listView_suggestion = findViewById(R.id.listView_suggestion);

		adapter = new MyGoogleImageListAdapter(this, listObj.getResultList());
		((ListView) findViewById(R.id.listView_images)).setAdapter(adapter);

		findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});

		editText_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				listView_suggestion.setVisibility(View.VISIBLE);
				// Uri.encode keeps spaces and '&' from breaking the query string; "red sky"
				// becomes "red%20sky".
				new MySuggestionTask(listView_suggestion, ImageSearchActivity.this).execute(BuildConfig.BASE_URL + "suggest?q=" + Uri.encode(s.toString()));
			}
		});

		// The adapter's getItem gives null, so the tapped row's own text is read.
		listView_suggestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setText fires afterTextChanged, which shows the suggestion list again. search()
				// must run after it so that the list ends up hidden.
				editText_search.setText(((TextView) view).getText());
				search();
			}
		});
	}

	// Fetches 8 pages of 8 results, up to 64 images, for the search box's text.
	void search() {
		// The suggestions would cover the cards.
		listView_suggestion.setVisibility(View.GONE);
		String query = Uri.encode(editText_search.getText().toString());
		String[] urls = new String[8];
		for (int i = 0; i < urls.length; i++) {
			// For i = 0..7 the pages start at 0, 8, ..., 56, each asking for 8 results.
			urls[i] = BuildConfig.BASE_URL + "search?q=" + query + "&start=" + (i * 8) + "&rsz=8";
		}
		new CustomAsynTaskGETForSerachGoogleImage(this, TASK_SEARCH, "Searching...").execute(urls);
	}

	@Override
	public void onTaskComplete(ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> result, int taskId) {
		// Clearing first makes a new search replace the old cards, so an empty result leaves no
		// cards.
		listObj.getResultList().clear();
		listObj.getResultList().addAll(result);
		adapter.notifyDataSetChanged();
	}
}
