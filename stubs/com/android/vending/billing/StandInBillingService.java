package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Store's billing service that the Play Billing client talks to. It lists
 * product details from a small catalogue file (system property {@code play.billing.catalogue},
 * default {@code stubs/play-billing-catalogue.tsv}; columns: id, type, price text, currency code,
 * billing period) and answers unpaid: nothing is owned, and a purchase flow ends cancelled, unless
 * a test's own call ({@link #payNextFlow}) makes the next flow end paid.
 */
public final class StandInBillingService {
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    private static final String TAG = "StandInBillingService";
    private static StandInBillingService instance;

    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private List<String[]> catalogue;
    private String[] flowProduct;
    private String[] nextPayment;

    public static synchronized StandInBillingService get() {
        if (instance == null) {
            instance = new StandInBillingService();
        }
        return instance;
    }

    /** Forgets owned purchases, a started flow and a set payment (tests start from here). */
    public synchronized void reset() {
        owned.clear();
        catalogue = null;
        flowProduct = null;
        nextPayment = null;
    }

    /** A test's call: the next purchase flow ends paid, with this order id and token. */
    public synchronized void payNextFlow(String orderId, String purchaseToken) {
        nextPayment = new String[]{orderId, purchaseToken};
    }

    private List<String[]> catalogue() {
        if (catalogue == null) {
            catalogue = new ArrayList<>();
            File file = new File(System.getProperty("play.billing.catalogue", "stubs/play-billing-catalogue.tsv"));
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    if (line.trim().isEmpty() || line.startsWith("#")) continue;
                    String[] columns = line.split("\t", -1);
                    if (columns.length >= 4) catalogue.add(columns);
                }
            } catch (IOException e) {
                Log.w(TAG, "No product catalogue at " + file, e);
            }
        }
        return catalogue;
    }

    private static long micros(String priceText) {
        String digits = priceText.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0L : new BigDecimal(digits).movePointRight(6).longValue();
    }

    /** The catalogue's details of the asked products whose id and type match. */
    public synchronized List<c> productDetails(String packageName, List<d.b> products) {
        List<c> result = new ArrayList<>();
        for (d.b product : products) {
            for (String[] row : catalogue()) {
                if (!row[0].equals(product.a) || !row[1].equals(product.b)) continue;
                long price = micros(row[2]);
                if ("inapp".equals(row[1])) {
                    result.add(new c(row[0], row[1], row[0], packageName,
                            new ProductDetails.OneTimePurchaseOfferDetails(row[2], price, row[3], row[0] + ":offer"), null));
                } else {
                    String period = row.length > 4 ? row[4] : "";
                    ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                            Collections.singletonList(new ProductDetails.PricingPhase(row[2], price, row[3], period)));
                    result.add(new c(row[0], row[1], row[0], packageName, null,
                            Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(row[0] + ":offer", phases))));
                }
            }
        }
        return result;
    }

    /** The owned purchases of a product type. */
    public synchronized List<Purchase> purchases(String productType) throws JSONException {
        List<Purchase> result = new ArrayList<>();
        for (JSONObject json : owned.values()) {
            if (productType.equals(json.optString("type"))) {
                result.add(new Purchase(json.toString(), ""));
            }
        }
        return result;
    }

    /** 0 once the owned purchase is acknowledged, 8 (item not owned) for an unknown token. */
    public synchronized int acknowledge(String purchaseToken) throws JSONException {
        JSONObject json = owned.get(purchaseToken);
        if (json == null) return 8;
        json.put("acknowledged", true);
        return 0;
    }

    /** Starts a flow for a catalogue product: response 0 and a buy intent, or 4 (item unavailable). */
    public synchronized Bundle buyIntent(Context context, String productId, String productType) {
        Bundle bundle = new Bundle();
        boolean known = false;
        for (String[] row : catalogue()) {
            known |= row[0].equals(productId) && row[1].equals(productType);
        }
        if (!known) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "Item is unavailable for purchase.");
            return bundle;
        }
        flowProduct = new String[]{productId, productType};
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").setPackage(context.getPackageName());
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** Ends the started flow: cancelled (1) with no purchase, or paid (0) when a test set a payment. */
    public synchronized Bundle finishFlow(String packageName) throws JSONException {
        Bundle bundle = new Bundle();
        if (flowProduct == null) {
            bundle.putInt("RESPONSE_CODE", 6);
            return bundle;
        }
        if (nextPayment == null) {
            flowProduct = null;
            bundle.putInt("RESPONSE_CODE", 1);
            return bundle;
        }
        JSONObject json = new JSONObject();
        json.put("orderId", nextPayment[0]);
        json.put("packageName", packageName);
        json.put("productId", flowProduct[0]);
        json.put("productIds", new JSONArray(Collections.singletonList(flowProduct[0])));
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", nextPayment[1]);
        json.put("acknowledged", false);
        json.put("autoRenewing", "subs".equals(flowProduct[1]));
        json.put("type", flowProduct[1]);
        owned.put(nextPayment[1], json);
        flowProduct = null;
        nextPayment = null;
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(json.toString())));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("")));
        return bundle;
    }
}
