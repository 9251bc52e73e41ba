/*
 * Runs a GET on the URL in params[0] on a background thread and hands the response string to the
 * creating activity, together with the task id. A progress dialog shows the given message while
 * the request runs, unless showLoader is false. The dialog is dismissed before the callback fires.
 */
package com.zalvetro.hdimagesearch.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zalvetro.hdimagesearch.task.AsyncTaskCompleteListener;

public class CustomAsynTaskGET extends AsyncTask<String, Void, String> {

	ProgressDialog pd;
	
	String progressMsg = "";
	
	boolean ShowLoader = true;
	
	AsyncTaskCompleteListener callback;
	int taskId ;
	
	Activity act;
	
	public CustomAsynTaskGET(Activity activity, int taskID, String progressMsg) {
		// The activity must implement AsyncTaskCompleteListener, or construction fails with
		// ClassCastException.
		callback = (AsyncTaskCompleteListener) activity;
        this.taskId = taskID;
        this.act = activity;
        this.progressMsg = progressMsg;
	}
	
	public CustomAsynTaskGET(Activity activity, int taskID, String progressMsg, boolean showLoader) {
		
		this(activity, taskID, progressMsg);
		this.ShowLoader = showLoader;
		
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

		return new WebAPIRequest().performGet(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		if(ShowLoader){
			// pd exists only when ShowLoader was true in onPreExecute, so the same flag guards the
			// dismiss.
			pd.dismiss();
		}
		callback.onTaskComplete(result, taskId);
	}
}
