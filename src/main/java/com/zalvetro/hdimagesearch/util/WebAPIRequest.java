package com.zalvetro.hdimagesearch.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Plain HTTP requests; each returns the response body, or "Exception" when the request fails.
 */
public class WebAPIRequest {

	public String performGet(String url) {
		try {
			InputStream in = new URL(url).openStream();
			return read(in);
		} catch (Exception e) {
			e.printStackTrace();
			return "Exception";
		}
	}

	private String read(InputStream in) {
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String body = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return body;
	}
}
