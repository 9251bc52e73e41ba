package com.zalvetro.hdimagesearch;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP server on a free local port that answers every request with one body and keeps the last request.
 */
public class TestServer {

	final HttpServer server;
	volatile String method;
	volatile String body;

	public TestServer(String answer) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}
}
