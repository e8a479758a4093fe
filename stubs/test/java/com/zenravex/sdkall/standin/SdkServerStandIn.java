/*
 * Stand-in for the SDK's own server, which can't be had here: a small HTTP server on 127.0.0.1,
 * one path a call of SdkServer, each reply computed from the request and its own small table of
 * games. An unknown game, a login without a user and an order of 0 or less are errors (HTTP 400).
 */
package com.zenravex.sdkall.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkServerStandIn {

	/** gameId: Duoku app id, app key, pay URL, loading tip, exchange ratio, currency. */
	private static final Map<String, String[]> GAMES = Map.of(
			"1001", new String[] {"5566", "k1001", "https://pay.example.com/1001", "Loading", "10", "Gold"});

	/** Every request received, by path. */
	public static final Map<String, List<JSONObject>> RECEIVED = new ConcurrentHashMap<>();

	private static final Set<String> ORDERS = ConcurrentHashMap.newKeySet();

	private static final AtomicInteger NEXT_ORDER = new AtomicInteger(1);

	private static HttpServer server;

	public static synchronized void start(int port) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", SdkServerStandIn::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		JSONObject reply;
		try {
			JSONObject request = new JSONObject(
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			RECEIVED.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(request);
			reply = answer(path, request);
		} catch (JSONException e) {
			reply = null;
		}
		byte[] body = (reply == null ? "{\"error\":\"bad request\"}" : reply.toString())
				.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static JSONObject answer(String path, JSONObject request) throws JSONException {
		String gameId = request.optString("gameId");
		String[] game = GAMES.get(gameId);
		JSONObject reply = new JSONObject();
		switch (path) {
		case "platform":
			return game == null ? null : reply.put("gameId", gameId)
					.put("platformId", request.optInt("platformId")).put("appId", game[0])
					.put("appKey", game[1]).put("payUrl", game[2]).put("loadingTip", game[3]);
		case "session":
			boolean known = !request.optString("uid").isEmpty() && !request.optString("sessionId").isEmpty();
			return reply.put("code", known ? 0 : 1);
		case "login":
			if (game == null || request.optString("userId").isEmpty()) {
				return null;
			}
			long timestamp = System.currentTimeMillis() / 1000;
			return reply.put("timestamp", timestamp)
					.put("sign", md5(request.getString("userId") + timestamp + game[1]));
		case "order":
			if (game == null || request.optInt("amount") <= 0) {
				return null;
			}
			String orderId = "XX" + NEXT_ORDER.getAndIncrement();
			ORDERS.add(orderId);
			return reply.put("orderId", orderId).put("exchangeRatio", Integer.parseInt(game[4]))
					.put("currencyName", game[5]);
		case "payresult":
			return reply.put("code", ORDERS.contains(request.optString("orderId")) ? 0 : 1);
		case "role":
			return reply.put("code", 0);
		default:
			return null;
		}
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
