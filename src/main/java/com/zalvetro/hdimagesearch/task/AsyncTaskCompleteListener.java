/*
 * Callback that receives a task's string result and the caller's task id.
 */
package com.zalvetro.hdimagesearch.task;

public interface AsyncTaskCompleteListener {
	public void onTaskComplete(String result,int taskId);
}
