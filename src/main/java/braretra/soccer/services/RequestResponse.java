/*
 * Sends one JSON-over-HTTP request with Apache HttpClient and returns the response body as a
 * string. requestAndResponse hands the URL, body and task type to doResponse, which builds a fresh
 * client with fixed timeouts, sends a POST, GET or PUT, and throws unless the status is 200. The
 * body is then read whole by inputStreamToString. IO and state errors are printed and rethrown,
 * never swallowed.
 */
package braretra.soccer.services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class RequestResponse {

	/**
	 * Returns the full body text; any failure in sending, a non-200 status or an error while
	 * reading reaches the caller as an exception.
	 */
	public static String requestAndResponse(String urlString, String json,
			int taskType) throws Exception {
		String data = "";
		// server response
		HttpResponse response = doResponse(urlString, taskType, json);

		if (response != null) {
			try {
				data = inputStreamToString(response.getEntity().getContent());
			} catch (IllegalStateException e) {
				e.printStackTrace();
				throw e;
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
		return data;
	}

	private static HttpParams getHttpParams() {

		HttpParams httpParams = new BasicHttpParams();

		// Both values are milliseconds: 30 seconds to connect and 50 seconds of silence while
		// reading before the call fails.
		HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
		HttpConnectionParams.setSoTimeout(httpParams, 50000);

		return httpParams;
	}

	// taskType: 1 = POST, 2 = GET, 3 = PUT
	private static HttpResponse doResponse(String url, int taskType, String json)
			throws Exception {

		// Use our connection and data timeouts as parameters for our
		// DefaultHttpClient
		HttpClient httpclient = new DefaultHttpClient(getHttpParams());

		HttpResponse response = null;
		StringEntity se = null;
		// With null json no entity is built, so GET calls pass null while POST and PUT need a
		// body.
		if (null != json) {
			se = new StringEntity(json);
		}
		switch (taskType) {
		case 1:
			try {
				HttpPost httppost = new HttpPost(url);
				httppost.setHeader("Content-type", "application/json");
				// assign string entity to the post call
				se.setContentType(new BasicHeader("Content-Type",
						"application/json"));
				httppost.setEntity(se);
				// execute
				response = httpclient.execute(httppost);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
			break;

		case 2:
			try {
				HttpGet httpget = new HttpGet(url);
				// execute
				response = httpclient.execute(httpget);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
			break;
		case 3:
			try {
				HttpPut httpput = new HttpPut(url);
				httpput.setHeader("Content-type", "application/json");
				// assign string entity to the put call
				se.setContentType(new BasicHeader("Content-Type",
						"application/json"));
				httpput.setEntity(se);
				// execute
				response = httpclient.execute(httpput);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
			break;
		default:
			break;
		}

		// check 200 OK for success
		final int statusCode = response.getStatusLine().getStatusCode();

		// Any other status, such as 201 or 404, becomes a bare Exception with no message, and the
		// response body is not read.
		if (statusCode != HttpStatus.SC_OK) {
			throw new Exception();
		}

		return response;
	}

	private static String inputStreamToString(InputStream is)
			throws IOException {

		// do not use String for the StringBuilder since the string becomes
		// immutable after each addition which leads to performance degradation
		StringBuilder total = new StringBuilder();

		BufferedReader rd = new BufferedReader(new InputStreamReader(is));

		String line;
		try {
			// readLine drops line terminators, so a body of two lines "a" and "b" comes back as
			// "ab".
			while ((line = rd.readLine()) != null) {
				total.append(line);
			}
			rd.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		return total.toString();
	}
}
