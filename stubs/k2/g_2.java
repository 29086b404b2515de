// Stand-in for Volley's JSON object request: posts a JSON body and parses the reply as an object.
package k2;

import j2.o;
import j2.r_2;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class g_2 extends o<JSONObject> {
    private final String body;
    private final r_2.b_2<JSONObject> listener;

    public g_2(String url, JSONObject jsonRequest, r_2.b_2<JSONObject> listener, r_2.a_2 errorListener) {
        super(url, errorListener);
        this.body = jsonRequest == null ? null : jsonRequest.toString();
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected JSONObject parseNetworkResponse(byte[] data) throws JSONException {
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
