/*
 * Callback that receives a string result, the task id and a caller-supplied position.
 */
package com.zalvetro.hdimagesearch.util;

public interface AsyncTaskCompleteListenerPosition {
	public void onTaskComplete(String result,int taskId,int position);
}
