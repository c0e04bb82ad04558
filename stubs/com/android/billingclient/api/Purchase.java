package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase: the purchase JSON and its signature. The app calls it both
 * under the library's obfuscated member names (a() order id, b() products, c() purchase time,
 * d() token, e() auto-renewing; fields a json, b signature, c parsed json) and under the public
 * getter names.
 */
public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    public String a() {
        String orderId = c.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public List<String> b() {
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

    public long c() {
        return c.optLong("purchaseTime");
    }

    public String d() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public boolean e() {
        return c.optBoolean("autoRenewing");
    }

    public String getOrderId() {
        return a();
    }

    public List<String> getProducts() {
        return b();
    }

    public long getPurchaseTime() {
        return c();
    }

    public String getPurchaseToken() {
        return d();
    }

    public String getPackageName() {
        return c.optString("packageName");
    }

    /** 2 pending (the JSON's 4), otherwise 1 purchased. */
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String getSignature() {
        return b;
    }

    public String getOriginalJson() {
        return a;
    }
}
