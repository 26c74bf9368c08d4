/*
 * Runs one GET request off the main thread and reports the body to a ResponseListener. requestJson
 * stores the listener and starts a FetchTask, which appends URL-encoded parameters to the endpoint
 * and reads a 200 response into a String. deliverResult then calls onSuccess with it, or onError
 * when the result is null. The listener is one field, so a second requestJson on the same fetcher
 * replaces it for any task still pending.
 */
package panda.app.householdpowerplants.map.service;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpFetcher {
	private String tag = getClass().getSimpleName();

	private ResponseListener listener;

	private void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	/**
	 * doInBackground runs on a worker thread and onPostExecute on the main thread, so listener
	 * callbacks arrive on the main thread.
	 */
	private class FetchTask extends AsyncTask<Object, Object, String> {

		@Override
		protected String doInBackground(Object... params) {
			return doRequest(params);
		}

		@Override
		protected void onPostExecute(String result) {
			deliverResult(result);
		}

		protected String doRequest(Object... params) {

			String result = null;
			String endpoint = null;
			HashMap<String, String> data = null;

			// get endpoint and params
			for (Object p : params) {
				// Arguments are picked by type, not position: the last String becomes the endpoint
				// and the last Map becomes the query data.
				if (p instanceof String) {
					endpoint = (String) p;
				}

				if (p instanceof Map) {
					data = (HashMap<String, String>) p;
				}
			}

			try {
				StringBuilder sb = new StringBuilder();
				int i = 0;
				// Joins key=value pairs with "&", encoding only the values as UTF-8, so query
				// "solar farm" becomes query=solar+farm. Pair order follows HashMap iteration, and
				// null data throws here, which ends as a null result.
				for (String key : data.keySet()) {
					if (i > 0) {
						sb.append("&");
					}

					String value = data.get(key);
					sb.append(String.format("%s=%s", key, URLEncoder.encode(value, "utf-8")));
					i++;
				}

				// build params
				endpoint += sb.toString();

				// set connection
				HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(5000);
				conn.setUseCaches(false);

				conn.setRequestMethod("GET");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.addRequestProperty("Connection", "Keep-Alive");

				conn.connect();

				// Any status other than 200, and any exception such as a timeout after 5000 ms,
				// leaves result null, which deliverResult turns into onError.
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					result = readStream(conn.getInputStream());
					conn.disconnect();
				} else {
					conn.disconnect();
					result = null;
				}

			} catch (Exception e) {
				result = null;
			}

			return result;
		}

		protected void deliverResult(String result) {
			if(listener != null) {
				if(result != null) {
					listener.onSuccess(result);
				} else {
					listener.onError();
				}
			}
		}

	}

	public void requestJson(String endpoint, HashMap<String, String> data, ResponseListener listener) {
		setListener(listener);
		new FetchTask().execute(endpoint, data);
	}

	/**
	 * Copies the stream in 1024-byte chunks, closes both streams and decodes the bytes with the
	 * platform default charset; a read failure returns null.
	 */
	public String readStream(InputStream is) {
		String res = null;
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int i = 0;
			while ((i = is.read(buffer)) != -1){
				bo.write(buffer,0,i);
			}
			bo.close();
			is.close();

			byte[] array = bo.toByteArray();
			res = new String(array);
		} catch(Exception e){
		}

		return res;
	}

	public interface ResponseListener {
		void onSuccess(String result);
		void onError();
	}

}
