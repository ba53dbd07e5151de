// Stands in for Play Billing's Purchase, with the field names the code uses: a = the original JSON, b = the signature,
// c = the parsed JSON; a() = the product ids.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public String getOriginalJson() {
        return a;
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    // A stored state of 4 is pending; anything else counts as purchased (1).
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : PurchaseState.PENDING;
    }

    public interface PurchaseState {
        int PENDING = 2;
    }
}
