/*
 * Callback that receives a merged list of image search results and the task id.
 */
package com.zalvetro.hdimagesearch.task;

import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo;

import java.util.ArrayList;

public interface AsyncTaskCompleteListenerGoogle64 {
	public void onTaskComplete(ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> result,int taskId);
}
