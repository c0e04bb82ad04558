/*
 * Registers itself on construction for PURCHASES_UPDATED broadcasts, unexported from API 33, and
 * turns each one's response code, message and paired purchase and signature lists into one
 * listener call; destroy unregisters it.
 */
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.android.vending.billing.StandInBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingResponse;
import unnamed.BillingUpdateListener;

/**
 * Stand-in for the Play Billing client's purchases-updated broadcast receiver (the client's field
 * d): the end of a purchase flow reaches the app's listener through it.
 */
public class PurchasesUpdatedReceiver extends BroadcastReceiver {
    private final Context context;
    private final BillingUpdateListener listener;

    PurchasesUpdatedReceiver(Context context, BillingUpdateListener listener) {
        this.context = context;
        this.listener = listener;
        IntentFilter filter = new IntentFilter(StandInBillingService.PURCHASES_UPDATED);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void destroy() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingResponse result = new BillingResponse();
        result.responseCode = zzb.zzb(extras, "BillingClient");
        result.debugMessage = zzb.zzf(extras, "BillingClient");
        List<Purchase> purchases = null;
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras == null ? null : extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data != null && signatures != null) {
            purchases = new ArrayList<>();
            for (int i = 0; i < data.size() && i < signatures.size(); i++) {
                try {
                    purchases.add(new Purchase(data.get(i), signatures.get(i)));
                } catch (Exception e) {
                    zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
