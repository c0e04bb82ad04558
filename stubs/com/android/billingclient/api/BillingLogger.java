package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for the Play Billing client's internal event logger (the client's field f): it writes to logcat. */
public class BillingLogger {
    public void logEvent(Object event) {
        Log.d("BillingClient", "event: " + event);
    }

    public void logFailure(Object failure) {
        Log.w("BillingClient", "failure: " + failure);
    }
}
