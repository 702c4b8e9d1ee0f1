package com.gardafen.util;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {

	/** Sends a GET to url and returns the reply's body as text. */
	public static String get(String url) throws ClientProtocolException, IOException {
		// A new client per call. The shutdown in finally closes its connections even when execute
		// or reading throws.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			// UTF-8 applies only when the reply's Content-Type names no charset.
			return EntityUtils.toString(client.execute(new HttpGet(url)).getEntity(), "UTF-8");
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
