/*
 * Fetches several image-search URLs one after another on a background thread. Each response is
 * parsed with Gson, and the results of every response with status 200 are merged into one list.
 * The list goes to the creating activity with the task id. Separate show and hide flags let a
 * dialog stay open after this task finishes. The list is empty when no URL is given or no response
 * succeeds.
 */
package com.zalvetro.hdimagesearch.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo;
import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo.ResponseData;
import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo.ResponseData.ResultsPojo;
import com.zalvetro.hdimagesearch.task.AsyncTaskCompleteListenerGoogle64;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAsynTaskGETForSerachGoogleImage extends AsyncTask<String, Void, ArrayList<ResultsPojo>> {

	ProgressDialog pd;
	
	String progressMsg = "";
	
	boolean ShowLoader = true;
	boolean HideLoader = true;
	
	AsyncTaskCompleteListenerGoogle64 callback;
	int taskId ;
	
	Activity act;
	
	public CustomAsynTaskGETForSerachGoogleImage(Activity activity, int taskID, String progressMsg) {
		// The activity must implement AsyncTaskCompleteListenerGoogle64, or construction fails
		// with ClassCastException.
		callback = (AsyncTaskCompleteListenerGoogle64) activity;
        this.taskId = taskID;
        this.act = activity;
        this.progressMsg = progressMsg;
	}
	
	/**
	 * If hideLoader is false, a dialog shown by this task stays open after the callback fires.
	 */
	public CustomAsynTaskGETForSerachGoogleImage(Activity activity, int taskID, String progressMsg, boolean showLoader, boolean hideLoader) {
		
		this(activity, taskID, progressMsg);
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
	protected ArrayList<ResultsPojo> doInBackground(String... params) {

		
		ArrayList<ResultsPojo> listImages = new ArrayList<ResultsPojo>();
		
		// Each URL is fetched in turn and its results are appended to one list
		for(int i=0;i<params.length;i++){
			
		String result = new WebAPIRequest().performGet(params[i]);
		
		try {
			
			JSONObject jsonObject = new JSONObject(result);
			
			
			
			GoogleImagePojo response = new Gson().fromJson(jsonObject.toString(), GoogleImagePojo.class);
			
			System.out.println("Status "+response.getResponseStatus());
			
			// Responses with any other status add nothing, but the loop still goes on to the next
			// URL.
			if(response.getResponseStatus() == 200){
			ResponseData res = response.getResponseData();
			
			ArrayList<ResultsPojo> tempList = res.getResults();
			
			for(int k=0;k<tempList.size();k++){
				listImages.add(tempList.get(k));
			}
			
			}
			
		} catch (JSONException e) {
			// A failed parse skips only this URL; results already collected are kept.
			e.printStackTrace();
		}}
		
		return listImages;
	}

	@Override
	protected void onPostExecute(ArrayList<ResultsPojo> result) {
		super.onPostExecute(result);
		
		// pd is null when ShowLoader was false, so the null check avoids a crash.
		if(HideLoader && pd != null){
			pd.dismiss();
		}
		callback.onTaskComplete(result, taskId);
	}
}
