/*
 * Holds a list of image search results. It starts empty, and the setter replaces it with the
 * caller's list.
 */
package com.zalvetro.hdimagesearch.pojo;

import java.util.ArrayList;

public class ListObj {
	
	private ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> resultList = new ArrayList<GoogleImagePojo.ResponseData.ResultsPojo>();

	public ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> getResultList() {
		return resultList;
	}

	public void setResultList(ArrayList<GoogleImagePojo.ResponseData.ResultsPojo> list) {
		this.resultList = list;
	}

}
