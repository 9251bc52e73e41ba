// Stand-in for the image search web API that the app was written for, which can't be reached here.
// It searches the image files of one folder, by file name, and serves them:
//   GET /search?q=WORDS&start=N&rsz=8  a page of the images whose names hold every word
//   GET /images/NAME                   the image's bytes
//   GET /suggest?q=TEXT                the image names that begin with TEXT
// Start: java stubs/ImageSearchServer.java [port] [folder]   (defaults: 8080 and stubs/images)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImageSearchServer {

	static File folder;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		folder = new File(args.length > 1 ? args[1] : "stubs/images");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/search", ImageSearchServer::search);
		server.createContext("/images/", ImageSearchServer::image);
		server.createContext("/suggest", ImageSearchServer::suggest);
		server.start();
		System.out.println("Image search stand-in on http://localhost:" + port + "/ serving " + folder);
	}

	static void search(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String q = query.getOrDefault("q", "").trim().toLowerCase();
		if (q.isEmpty()) {
			send(exchange, "application/json", "{\"responseStatus\":400}".getBytes(StandardCharsets.UTF_8));
			return;
		}
		List<String> matches = new ArrayList<>();
		for (String name : images()) {
			if (Arrays.stream(q.split("\\s+")).allMatch(name.toLowerCase()::contains)) {
				matches.add(name);
			}
		}
		int start = Integer.parseInt(query.getOrDefault("start", "0"));
		int end = Math.min(matches.size(), start + Integer.parseInt(query.getOrDefault("rsz", "8")));
		StringBuilder results = new StringBuilder();
		for (int i = start; i < end; i++) {
			BufferedImage image = ImageIO.read(new File(folder, matches.get(i)));
			results.append(i > start ? "," : "").append("{\"tbUrl\":\"/images/")
					.append(URLEncoder.encode(matches.get(i), StandardCharsets.UTF_8).replace("+", "%20"))
					.append("\",\"width\":").append(image.getWidth()).append(",\"height\":").append(image.getHeight()).append("}");
		}
		send(exchange, "application/json", ("{\"responseData\":{\"results\":[" + results + "]},\"responseStatus\":200}").getBytes(StandardCharsets.UTF_8));
	}

	static void image(HttpExchange exchange) throws IOException {
		String name = new File(exchange.getRequestURI().getPath()).getName();
		if (!images().contains(name)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(new File(folder, name).toPath()));
	}

	static void suggest(HttpExchange exchange) throws IOException {
		String text = query(exchange).getOrDefault("q", "");
		LinkedHashSet<String> names = new LinkedHashSet<>();
		for (String name : images()) {
			String shown = name.substring(0, name.lastIndexOf('.')).replace('-', ' ').replace('_', ' ');
			if (shown.toLowerCase().startsWith(text.toLowerCase())) {
				names.add(quote(shown));
			}
		}
		send(exchange, "application/json", ("[" + quote(text) + ",[" + String.join(",", names) + "]]").getBytes(StandardCharsets.UTF_8));
	}

	// The folder's image files, in name order.
	static List<String> images() {
		List<String> names = new ArrayList<>();
		String[] all = folder.list();
		Arrays.sort(all);
		for (String name : all) {
			String type = URLConnection.guessContentTypeFromName(name);
			if (type != null && type.startsWith("image/")) {
				names.add(name);
			}
		}
		return names;
	}

	static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
