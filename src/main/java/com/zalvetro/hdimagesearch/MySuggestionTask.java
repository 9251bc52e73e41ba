/*
 * Fetches suggestions for the URL in params[0] on a background thread and then sets a new
 * MySuggestionListAdapter on the given list view. The response is read as a JSON array, and only
 * strings inside its nested arrays are collected. If parsing throws JSONException, null is
 * returned and the list view keeps its current adapter.
 */
package com.zalvetro.hdimagesearch;

import android.os.AsyncTask;
import android.widget.ListView;

import com.zalvetro.hdimagesearch.util.WebAPIRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MySuggestionTask extends AsyncTask<String, Integer, ArrayList<String>> {

	ListView listview;
	int counterPosition = 0;
	ImageSearchActivity imageSearchActivity;
	public MySuggestionTask(ListView listview,ImageSearchActivity activity) {

		this.listview = listview;
		imageSearchActivity = activity;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ArrayList<String> doInBackground(String... params) {

		// Only the first parameter is used as the URL; any further parameters are ignored.
		String res = new WebAPIRequest().performGet(params[0]);

		ArrayList<String> suggestionList = new ArrayList<String>();

		try {
			if (res != "Exception") {
				JSONArray jsonArray = new JSONArray(res);
				
				System.out.println("jsonobj "+jsonArray);
				System.out.println("jsonobj length "+jsonArray.length());
				
				for (int i=0; i <jsonArray.length(); i++) {
					System.out.println("jsonobj.get(i) "+jsonArray.get(i));
					System.out.println("jsonobj.get(i) "+(jsonArray.get(i).equals(new JSONArray())));
					
					// Suggestions are collected from every nested array
					if(jsonArray.get(i) instanceof JSONArray){
						JSONArray ary = (JSONArray)jsonArray.get(i);
						for(int j=0;j<ary.length();j++){
						suggestionList.add(ary.getString(j));
						}
					}
				
				}
				
				for(int i=0;i<suggestionList.size();i++)
				System.out.println("aaaa  " + suggestionList.get(i));

				return suggestionList;

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return null;

	}

	@Override
	protected void onPostExecute(ArrayList<String> result) {

		super.onPostExecute(result);
		
		// A null result leaves the current adapter in place, so earlier suggestions stay visible.
		if (result != null) {

			listview.setAdapter(new MySuggestionListAdapter(imageSearchActivity,result));
		}
	}
}
