/*
 * Turns one request into one reply synchronously. It fills a JSON object through putParams, POSTs
 * it as UTF-8 to DianJinPlatform.sServerUrl, reads the body, sets error_code and lets the reply
 * class parse the rest. It blocks on the network, so call it off the main thread.
 */
package com.Talterel.other;

import com.Talterel.DianJinPlatform;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ResponseFactory {

	/**
	 * Posts the request's JSON to the server and parses the reply into a new responseClass. A
	 * failed connection or an unreadable reply gives error code -1.
	 */
	public static ApiResponse execute(ApiRequest request, Class<? extends ApiResponse> responseClass) {
		ApiResponse response;
		try {
			response = responseClass.newInstance();
		} catch (Exception e) {
			// responseClass needs an accessible no-argument constructor; otherwise this throws
			// before any network use.
			throw new IllegalArgumentException(e);
		}
		final HttpClient client = new DefaultHttpClient();
		try {
			JSONObject params = new JSONObject();
			request.putParams(params);
			HttpPost post = new HttpPost(DianJinPlatform.sServerUrl);
			post.setEntity(new StringEntity(params.toString(), "UTF-8"));
			String body = EntityUtils.toString(client.execute(post).getEntity(), "UTF-8");
			// error_code is required: a body without it goes to the catch and gives -1, and parse
			// is skipped.
			response.setErrorCode(new JSONObject(body).getInt("error_code"));
			response.parse(body);
		} catch (Exception e) {
			Logger.warn("ResponseFactory", "request failed: " + e);
			response.setErrorCode(-1);
		} finally {
			// Each call creates its own client and shuts it down here, closing its connections.
			client.getConnectionManager().shutdown();
		}
		return response;
	}
}
