/*
 * Sends a JSON string as the body of a Volley POST and parses the reply into a JSONObject. Each
 * request carries a JSON content type and an Authorization header built from NetworkClient.apiKey.
 * A parsed object goes to the Function1 held in the listener's onFailure field. Encoding or JSON
 * errors become a ParseError, which Volley routes to the error listener given to the base class.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiJsonRequest extends Request {
    public final Object lock = new Object();
    public final FailureCallback listener;
    public final String body;

    public ApiJsonRequest(
        String u, 
        String body, 
        FailureCallback listener, 
        FailureCallback errorListener) {
        // Method code 1 is POST in Volley's Request.Method; errorListener is handed to the base
        // Request, which reports network and parse errors to it.
        super(1, u, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        String requestBody = body;
        // A null body makes Volley send the POST with no body.
        if (requestBody == null)
            return null;
        try {
            return requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            // Returning null here also sends no body, after logging the failure.
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final void deliverResponse(Object response) {
        FailureCallback listener;
        
        // Reads the listener under lock, then calls it outside the lock so the callback never runs
        // while the lock is held.
        synchronized (lock) {
            listener = this.listener;
        }
        
        if (listener != null) {
            Function1 onSuccess = listener.onFailure;
            // The cast holds because parseNetworkResponse only builds a success result from a
            // JSONObject.
            onSuccess.invoke((JSONObject) response);
        }
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        // The header value is "key=" followed by the decoded apiKey.
        headers.put("Authorization", "key=" + NetworkClient.apiKey);
        return headers;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the response's Content-Type header, falling back to UTF-8 when
            // none is given.
            String charset = HttpHeaderParser.parseCharset(response.headers, "utf-8");
            JSONObject result = new JSONObject(new String(response.data, charset));
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure paths return a ParseError, so a reply that is not a JSON object reaches
            // the error listener, not the success callback.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
