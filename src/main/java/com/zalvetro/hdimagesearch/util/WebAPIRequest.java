/*
 * Both request methods pass the response stream to read(), which returns it as one UTF-8 string. A
 * response with an empty body gives "", not "Exception".
 */
package com.zalvetro.hdimagesearch.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Plain HTTP requests; each returns the response body, or "Exception" when the request fails.
 */
public class WebAPIRequest {

	public String performGet(String url) {
		try {
			// openStream sends a GET. For an HTTP error status (400 and up), HttpURLConnection
			// throws when the body is opened, so that case also returns "Exception".
			return read(new URL(url).openStream());
		} catch (Exception e) {
			e.printStackTrace();
			return "Exception";
		}
	}

	public String performPut(String url, JSONObject json) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			OutputStream out = connection.getOutputStream();
			out.write(json.toString().getBytes("UTF-8"));
			// Closing the output ends the request body; getInputStream then sends the request and
			// waits for the reply.
			out.close();
			return read(connection.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return "Exception";
		}
	}

	private String read(InputStream in) {
		// "\\A" matches only at the start of input, so next() returns the whole stream as one
		// token. An empty stream has no token, hence the hasNext check.
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String body = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return body;
	}
}
