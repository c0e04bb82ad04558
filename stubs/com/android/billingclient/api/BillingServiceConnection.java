/*
 * Connection callbacks: on connect it ignores the IBinder, takes StandInBillingService, marks
 * every feature supported and reports OK at once, where Play Billing wraps the binder and checks
 * support first.
 */
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.StandInBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import unnamed.BillingResultPresets;
import unnamed.BillingServiceListener;

/**
 * Stand-in for the Play Billing client's service connection (the client's field h). Once bound it
 * talks to {@link StandInBillingService}; a lost connection is reported to the state listener.
 */
public class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingServiceListener stateListener;
    public boolean isDisconnected;
    private final a client;

    BillingServiceConnection(a client, BillingServiceListener stateListener) {
        this.client = client;
        this.stateListener = stateListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzi("BillingClient", "Billing service connected.");
        BillingServiceListener listener;
        synchronized (lock) {
            if (isDisconnected) return;
            listener = stateListener;
        }
        client.g = StandInBillingService.get();
        client.i = true;
        client.k = true;
        client.l = true;
        client.m = true;
        client.n = true;
        client.o = true;
        client.p = true;
        client.a = 2;
        if (listener != null) listener.onBillingSetupFinished(BillingResultPresets.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzj("BillingClient", "Billing service disconnected.");
        client.g = null;
        client.a = 0;
        BillingServiceListener listener;
        synchronized (lock) {
            if (isDisconnected) return;
            listener = stateListener;
        }
        if (listener != null) listener.onBillingServiceDisconnected();
    }
}
