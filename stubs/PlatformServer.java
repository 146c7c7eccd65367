/*
 * Stand-in for the offer-wall platform's ad server, which cannot be had here. It answers the SDK's
 * JSON commands from the small app catalog in stubs/catalog.json, keeps sessions, a public key and
 * a balance in memory, and serves the icon and APK files in stubs/files. Not part of the SDK.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformServer implements HttpHandler {
	public static final int UNKNOWN_APP = 3, EMPTY_MESSAGE = 4, NOTHING_TO_WITHDRAW = 5, UNKNOWN_COMMAND = 6;

	private final HttpServer server;
	private final JSONArray catalog;
	private final Set<String> sessions = new HashSet<String>();
	private final String publicKey = UUID.randomUUID().toString();
	private double balance;

	/** Starts serving on 127.0.0.1:port; port 0 takes a free one. */
	public PlatformServer(int port) throws Exception {
		catalog = new JSONArray(new String(Files.readAllBytes(new File("stubs/catalog.json").toPath()), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		PlatformServer server = new PlatformServer(Integer.parseInt(args[0]));
		System.out.println("stand-in platform server at " + server.getUrl());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				JSONObject request = new JSONObject(new String(readAll(exchange), "UTF-8"));
				body = answer(request, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/")
						.toString().getBytes("UTF-8");
			} else {
				File file = new File("stubs/files", new File(exchange.getRequestURI().getPath()).getName());
				body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				status = file.isFile() ? 200 : 404;
			}
		} catch (JSONException e) {
			body = e.toString().getBytes("UTF-8");
			status = 400;
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int len; (len = exchange.getRequestBody().read(buffer)) != -1;) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}

	synchronized JSONObject answer(JSONObject request, String files) throws JSONException {
		int command = request.getInt("command");
		JSONObject reply = new JSONObject();
		String session = request.optString("session_key");
		if (command == 2001) {
			if (!publicKey.equals(request.optString("public_key"))) {
				return reply.put("error_code", 1001).put("public_key", publicKey);
			}
			sessions.add(session);
		} else if (!sessions.contains(session)) {
			return reply.put("error_code", 2);
		}
		int code = 0;
		JSONObject app;
		switch (command) {
		case 2001:
		case 2005:
			break;
		case 2006:
			reply.put("action", (int) Math.round(request.getDouble("rate") * 100));
			break;
		case 2021:
			int count = request.getInt("count");
			JSONArray page = new JSONArray();
			for (int i = (request.getInt("page") - 1) * count; i >= 0 && i < catalog.length() && page.length() < count; i++) {
				page.put(withUrls(catalog.getJSONObject(i), files));
			}
			reply.put("app_list", page).put("total", catalog.length());
			break;
		case 2002:
			app = find("adv_id", request.getInt("adv_id"));
			if (app == null) {
				code = UNKNOWN_APP;
			} else {
				balance += app.getJSONObject("award_action_list").getDouble("money");
			}
			break;
		case 2007:
			app = find("adv_id", request.getInt("task_id"));
			if (request.optString("message_content").length() == 0) {
				code = EMPTY_MESSAGE;
			} else if (app == null) {
				code = UNKNOWN_APP;
			} else {
				JSONObject reward = app.getJSONObject("award_action_list");
				reply.put("desc", reward.getString("desc")).put("money", reward.getDouble("money"));
			}
			break;
		case 2003:
			reply.put("balance", balance);
			break;
		case 2004:
			if (balance == 0) {
				code = NOTHING_TO_WITHDRAW;
			}
			balance = 0;
			break;
		case 2009:
			JSONArray installed = request.getJSONArray("app_list");
			JSONArray records = new JSONArray();
			for (int i = 0; i < installed.length(); i++) {
				app = find("app_key", installed.getString(i));
				if (app != null) {
					records.put(withUrls(app, files));
				}
			}
			reply.put("app_list", records);
			break;
		default:
			code = UNKNOWN_COMMAND;
		}
		return reply.put("error_code", code);
	}

	private JSONObject find(String key, Object value) throws JSONException {
		for (int i = 0; i < catalog.length(); i++) {
			if (String.valueOf(value).equals(catalog.getJSONObject(i).getString(key))) {
				return catalog.getJSONObject(i);
			}
		}
		return null;
	}

	/** A copy of the catalog entry whose file names are made URLs on this server. */
	private static JSONObject withUrls(JSONObject entry, String files) throws JSONException {
		JSONObject app = new JSONObject(entry.toString());
		app.put("app_icon", files + entry.getString("app_icon"));
		app.put("app_package", files + entry.getString("app_package"));
		JSONArray shots = new JSONArray();
		for (int i = 0; i < entry.getJSONArray("app_screenshot").length(); i++) {
			shots.put(files + entry.getJSONArray("app_screenshot").getString(i));
		}
		return app.put("app_screenshot", shots);
	}
}
