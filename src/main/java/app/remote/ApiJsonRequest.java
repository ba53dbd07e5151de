package app.remote;

import U3.Function1;

import android.util.Log;

import c1.VolleyLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiJsonRequest extends c1.Request {
    public final Object lock = new Object();
    public final FailureCallback listener;
    public final String body;

    public ApiJsonRequest(
        String u, 
        String body, 
        FailureCallback listener, 
        FailureCallback errorListener) {
        super(1, u, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public final byte[] r() {
        String requestBody = body;
        if (requestBody == null)
            return null;
        try {
            return requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("Volley",
                VolleyLog.a("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8"));
            return null;
        }
    }

    @Override
    public final String s() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final void g(Object response) {
        FailureCallback listener;
        
        synchronized (lock) {
            listener = this.listener;
        }
        
        if (listener != null) {
            Function1 onSuccess = listener.callback;
            onSuccess.invoke((JSONObject) response);
        }
    }

    @Override
    public final Map u() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "key=" + NetworkClient.apiKey);
        return headers;
    }

    @Override
    public final R2.i_2 z(R2.i_2 response) {
        try {
            String charset = A2.HttpHeaderParser.E((Map) response.c);
            JSONObject result = new JSONObject(new String((byte[]) response.b, charset));
            return new R2.i_2(result, A2.HttpHeaderParser.D(response));
        } catch (UnsupportedEncodingException e) {
            return new R2.i_2(new c1.ParseError(e));
        } catch (JSONException e) {
            return new R2.i_2(new c1.ParseError(e));
        }
    }
}
