/*
 * Turns scanned QR text into a map with an "sn" key and, where one is found, a "pwd" key. It tries
 * JSON first, then URI query parameters. As a last resort it treats the whole text as the serial
 * number and pairs it with a fixed default password.
 */
package panda.app.householdpowerplants.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeParser {

    public static HashMap<String, String> parseCredentials(String content) {
        HashMap<String, String> result = new HashMap<>();

        try {
            // A JSON object missing either key also throws JSONException. That discards the
            // partial map and falls through to URI parsing.
            JSONObject json = new JSONObject(content);
            result.put("sn", json.getString("sn"));
            result.put("pwd", json.getString("pwd"));
        } catch (JSONException je) {
            //无定义，容错处理
            result = parseCredentialsFromUri(content);

            // The fallback runs only when the URI gave nothing. A URI with sn but no pwd returns a
            // map holding just sn.
            if (result.size() == 0) {
                result.put("sn", content);
                result.put("pwd", "12345678");

            }
        }

        return result;
    }

    /**
     * Lowercase parameter names win over uppercase ones; for example, a query of SN=A1&pwd=p gives
     * sn A1 and pwd p. Any exception, such as get(0) on an empty list or an opaque URI, ends
     * parsing but keeps what was already put.
     */
    private static HashMap<String, String> parseCredentialsFromUri(String content){
        HashMap<String, String> result = new HashMap<>();
        try {
            Uri uri = Uri.parse(content);
            String scheme = uri.getScheme();

            String sn = "";
            if(uri.getQueryParameters("sn") == null || uri.getQueryParameters("sn").size() <= 0) {
                sn = uri.getQueryParameters("SN").get(0);
            }else {
                sn = uri.getQueryParameters("sn").get(0);
            }
            if(!TextUtils.isEmpty(sn)) {
                result.put("sn", sn);
            }

            String pwd = "";
            if(uri.getQueryParameters("pwd") == null || uri.getQueryParameters("pwd").size() <= 0) {
                pwd = uri.getQueryParameters("PWD").get(0);
            }else {
                pwd = uri.getQueryParameters("pwd").get(0);
            }
            if(!TextUtils.isEmpty(pwd)) {
                result.put("pwd", pwd);
            }
        }catch (Exception e){

        }
        return result;
    }
}
