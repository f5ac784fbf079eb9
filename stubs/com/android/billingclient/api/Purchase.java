/*
 * Stand-in for Play Billing's Purchase: its JSON (field c). purchaseState holds the API value
 * (1 PURCHASED, 2 PENDING). Tests build one with Purchase.of(productId, token, state, acknowledged).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public static Purchase of(String productId, String purchaseToken, int purchaseState, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject();
            json.put("productIds", new JSONArray().put(productId));
            json.put("purchaseToken", purchaseToken);
            json.put("purchaseState", purchaseState);
            json.put("acknowledged", acknowledged);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState", 1);
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    /** The stand-in store records an acknowledgement. */
    public void markAcknowledged() {
        try {
            c.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
