/*
 * Callback that receives a list of image search results and the id of the task that produced it.
 */
package com.zalvetro.hdimagesearch.task;

import com.zalvetro.hdimagesearch.pojo.GoogleImagePojo;

import java.util.ArrayList;

public interface SizeTaskCompleteListener {
	public void onTaskComplete(ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> result,int taskId);
}
