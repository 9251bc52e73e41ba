/*
 * Callback that receives a task's string result and the caller's task id.
 */
package com.zalvetro.hdimagesearch.util;

public interface JsonTaskCompleteListener {
	public void onTaskComplete(String result,int taskId);
}
