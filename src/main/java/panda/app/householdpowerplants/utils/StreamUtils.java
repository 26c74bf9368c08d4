/*
 * Reads a whole stream, such as a raw resource, into a String with a named charset, returning ""
 * for a null stream or on any read error.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtils {

	/** 从raw中读取String */
	public static String readRawResource(Context context, int rawResId) {
		return readStreamUtf8(context.getResources().openRawResource(rawResId));
	}

	public static String readStreamUtf8(InputStream in) {
		return readStream(in, "utf-8");
	}

	public static String readStream(InputStream in, String charsetName) {
		String res = "";
		if (in != null) {
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(in, charsetName));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = br.readLine()) != null) {
					// Each line gets "\n" appended, so "\r\n" endings become "\n" and non-empty
					// output always ends with a newline.
					sb.append(line + "\n");
				}
				in.close();
				res = sb.toString();
			} catch (UnsupportedEncodingException e) {
			} catch (IOException e) {
			}
		}
		return res;
	}

}
