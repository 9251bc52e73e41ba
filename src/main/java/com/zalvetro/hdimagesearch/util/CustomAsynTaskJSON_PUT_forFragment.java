/*
 * Sends a PUT with the stored JSON body to the stored URL on a background thread. The response
 * goes to a fragment, together with the task id and the position given at construction, so the
 * fragment can tell which row the reply belongs to. The progress dialog, shown unless showLoader
 * is false, is attached to the activity because it needs an Activity context. The values passed to
 * execute are not used.
 */
package com.zalvetro.hdimagesearch.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONObject;

public class CustomAsynTaskJSON_PUT_forFragment extends AsyncTask<String, Void, String> {

	ProgressDialog pd;
	
	private String progressMsg = "";
	
	boolean ShowLoader = true;
	boolean HideLoader = true;
	
	AsyncTaskCompleteListenerPosition callback;
	int taskId ;
	
	Activity act;
	
	String  url;
	JSONObject jsonObject;
	int position;
	
	public CustomAsynTaskJSON_PUT_forFragment(Activity activity, Fragment fragment,  int taskID, String progressMsg, String URL, JSONObject jsonObject, int position) {
		// The fragment, not the activity, must implement AsyncTaskCompleteListenerPosition, or
		// construction fails with ClassCastException.
		callback = (AsyncTaskCompleteListenerPosition) fragment;
        this.taskId = taskID;
        this.act = activity;
        this.url = URL;
        this.position = position;
        this.jsonObject = jsonObject;
        this.progressMsg = progressMsg;
	}
	
	public CustomAsynTaskJSON_PUT_forFragment(Activity activity, Fragment fragment, int taskID, String progressMsg, String URL, JSONObject jsonObject, int position, boolean showLoader, boolean hideLoader) {
		
		this(activity, fragment, taskID, progressMsg, URL, jsonObject, position);
		this.ShowLoader = showLoader;
		this.HideLoader = hideLoader;
		
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if(ShowLoader){
			pd = ProgressDialog.show(act, "", progressMsg);
		}		
	}
	
	@Override
	protected String doInBackground(String... params) {

		// The request uses only the URL and body captured in the constructor.
		return new WebAPIRequest().performPut(url, jsonObject);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// The null check covers the case where no dialog was shown because ShowLoader was false.
		if(HideLoader && pd != null){
			pd.dismiss();
		}
		callback.onTaskComplete(result, taskId, position);
	}
}
