/*
 * Calls run one at a time, in the order they were made, on one background thread. Each public
 * method names a path and a reply class; post queues the work, exchange builds the JSON and maps
 * the reply, and deliver hands the result to the listener. After release no request is made and
 * each later call gets onFailure at once.
 */
package com.zenravex.sdkall.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenravex.sdkall.frame.eneity.GameInfo;
import com.zenravex.sdkall.frame.eneity.LoginResponse;
import com.zenravex.sdkall.frame.eneity.LoginResult;
import com.zenravex.sdkall.frame.eneity.OrderRequest;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PaymentParams;
import com.zenravex.sdkall.frame.eneity.RequestParams;
import com.zenravex.sdkall.frame.eneity.RoleInfo;
import com.zenravex.sdkall.frame.listener.ResultListener;
import com.zenravex.sdkall.frame.util.ConfigReader;
import com.zenravex.sdkall.frame.util.StatisticsLogger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the SDK's own server, whose address is the manifest's xx_server_url: each call posts
 * the public fields of its parts as one JSON object to a path of its own, off the UI thread. A
 * reply of HTTP 200 becomes the type the caller casts it to and goes to onSuccess; a network fault
 * or an error reply goes to onFailure. Listeners are answered on the main thread.
 */
public class SdkServer {

	/**
	 * Read once from the manifest. The path is appended with no separator, so the value needs its
	 * own trailing slash; a missing key gives a URL starting with null, which fails and reaches
	 * onFailure.
	 */
	private final String baseUrl;

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Sent as sdkVersion in every request; while it is unset, putOpt leaves that key out.
	 */
	private String versionName;

	SdkServer(Context context) {
		baseUrl = ConfigReader.readValue(context, "xx_server_url");
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void requestPlatformInfo(GameInfo game, ResultListener listener) {
		post("platform", GameInfo.class, listener, game);
	}

	public void verifyLogin(GameInfo game, ResultListener listener) {
		post("login", LoginResponse.class, listener, game);
	}

	public void sendRequest(RequestParams params, GameInfo game, ResultListener listener) {
		post("session", LoginResult.class, listener, game, params);
	}

	public void requestOrder(GameInfo game, OrderRequest order, ResultListener listener) {
		post("order", PaymentParams.class, listener, game, order);
	}

	public void notifyPayResult(PayResult result, ResultListener listener) {
		post("payresult", LoginResult.class, listener, result);
	}

	public void submitRoleInfo(RoleInfo role, GameInfo game) {
		post("role", LoginResult.class, null, game, role);
	}

	boolean isReleased() {
		return executor.isShutdown();
	}

	/** Ends this client; a call after it fails, and SdkServerProvider hands out a new one. */
	public void release() {
		// Queued requests are dropped without answering their listeners, and a running one is
		// interrupted where its I/O allows.
		executor.shutdownNow();
	}

	private void post(final String path, final Class<?> replyType,
			final ResultListener listener, final Object... parts) {
		// A shut-down executor would reject the task, so onFailure is posted directly instead.
		if (isReleased()) {
			deliver(listener, null);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Object reply = null;
				// A bad URL, a network error, a body that is not JSON or a reply class without a
				// public no-argument constructor is logged and leaves reply null.
				try {
					reply = exchange(path, replyType, parts);
				} catch (Exception e) {
					StatisticsLogger.log(path + " failed: " + e);
				}
				deliver(listener, reply);
			}
		});
	}

	private Object exchange(String path, Class<?> replyType, Object[] parts) throws Exception {
		JSONObject request = new JSONObject();
		request.putOpt("sdkVersion", versionName);
		// Later parts overwrite same-named keys of earlier ones. putOpt skips null values, so a
		// null field neither adds a key nor removes an earlier one.
		for (Object part : parts) {
			if (part != null) {
				for (Field field : part.getClass().getFields()) {
					request.putOpt(field.getName(), field.get(part));
				}
			}
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(request.toString().getBytes("UTF-8"));
			out.close();
			// Any other code, other 2xx codes included, is logged and answered with onFailure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				StatisticsLogger.log(path + " answered HTTP " + connection.getResponseCode());
				return null;
			}
			JSONObject reply = new JSONObject(read(connection.getInputStream()));
			Object result = replyType.getConstructor().newInstance();
			for (Field field : replyType.getFields()) {
				String name = field.getName();
				// A key absent from the reply leaves the field at 0 or null, and reply keys
				// without a matching public field are ignored.
				if (!reply.has(name)) {
					continue;
				}
				// Only int and long fields are read as numbers and every other field gets a
				// string, so {"sign":"ab","timestamp":17} fills LoginResponse with sign ab and
				// timestamp 17.
				if (field.getType() == int.class) {
					field.setInt(result, reply.getInt(name));
				} else if (field.getType() == long.class) {
					field.setLong(result, reply.getLong(name));
				} else {
					field.set(result, reply.getString(name));
				}
			}
			return result;
		} finally {
			connection.disconnect();
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The whole body is collected before decoding, so a UTF-8 character split across two
			// 4096-byte reads is decoded intact.
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	private void deliver(final ResultListener listener, final Object reply) {
		if (listener == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Null stands for release, a network error and a non-200 code alike, so the
				// listener cannot tell them apart; success always carries status 0.
				if (reply == null) {
					listener.onFailure();
				} else {
					listener.onSuccess(reply, 0);
				}
			}
		});
	}
}
