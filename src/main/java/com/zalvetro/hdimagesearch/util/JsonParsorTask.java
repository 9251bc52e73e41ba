/*
 * Runs a GET on params[0] on a background thread and passes the response string to the creating
 * activity with the task id. It shows a fixed "Loading..." dialog unless showLoader is false.
 * Separate flags control showing and hiding, so a dialog can be left open for a later step.
 */
package com.zalvetro.hdimagesearch.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zalvetro.hdimagesearch.task.AsyncTaskCompleteListener;

public class JsonParsorTask extends AsyncTask<String, Void, String> {

	ProgressDialog pd;
	
	boolean ShowLoader = true;
	boolean HideLoader = true;
	
	AsyncTaskCompleteListener callback;
	int taskId ;
	
	Activity act;
	
	public JsonParsorTask(Activity activity, int taskID) {
		// The activity must implement AsyncTaskCompleteListener, or construction fails with
		// ClassCastException.
		callback = (AsyncTaskCompleteListener) activity;
        this.taskId = taskID;
        this.act = activity;
	}
	
	public JsonParsorTask(Activity activity, int taskID, boolean showLoader, boolean hideLoader) {
		
		this(activity, taskID);
		this.ShowLoader = showLoader;
		this.HideLoader = hideLoader;
		
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if(ShowLoader){
			pd = ProgressDialog.show(act, "", "Loading...");
		}		
	}
	
	@Override
	protected String doInBackground(String... params) {

		return new WebAPIRequest().performGet(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// With ShowLoader false, pd stays null and the check skips the dismiss.
		if(HideLoader && pd != null){
			pd.dismiss();
		}
		callback.onTaskComplete(result, taskId);
	}
}
