/*
 * Mirrors one page of search JSON: responseData wraps a results list of thumbnail paths and sizes,
 * and responseStatus holds the status code. A reply without responseData leaves getResponseData()
 * null under Gson. Width and height are Strings, so numeric JSON values are kept as text.
 */
package com.zalvetro.hdimagesearch.pojo;

import java.util.ArrayList;

/**
 * Gson model of one page of the image search API's JSON response.
 */
public class GoogleImagePojo {

	private ResponseData responseData;
	private int responseStatus;

	public ResponseData getResponseData() {
		return responseData;
	}

	public int getResponseStatus() {
		return responseStatus;
	}

	public static class ResponseData {

		private ArrayList<ResultsPojo> results;

		public ArrayList<ResultsPojo> getResults() {
			return results;
		}

		public static class ResultsPojo {

			private String tbUrl;
			private String width;
			private String height;

			public String getTbUrl() {
				return tbUrl;
			}

			public String getWidth() {
				return width;
			}

			public String getHeight() {
				return height;
			}
		}
	}
}
