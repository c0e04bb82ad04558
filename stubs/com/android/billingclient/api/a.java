package com.android.billingclient.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.StandInBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.BillingClientBase;
import unnamed.BillingEventListener;
import unnamed.BillingResponse;
import unnamed.BillingResultPresets;
import unnamed.BillingServiceListener;
import unnamed.BillingUpdateListener;
import unnamed.PendingPurchasesConfig;

/**
 * Stand-in for the Play Billing client implementation under the obfuscated name the app's billing
 * code uses, which reads its fields directly: a state (0 disconnected, 1 connecting, 2 connected,
 * 3 closed), b library version, c main-thread handler, d purchases-updated receiver, e context,
 * f logger, g billing service, h service connection, i/k/l/m/n/o/p/s supported features, t
 * request executor. It binds to the Play Store and then talks to {@link StandInBillingService}.
 */
public class a extends BillingClientBase {
    public volatile int a;
    public final String b = "7.1.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final PurchasesUpdatedReceiver d;
    public final Context e;
    public final BillingLogger f = new BillingLogger();
    public volatile StandInBillingService g;
    public BillingServiceConnection h;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean s;
    public ExecutorService t;
    private final BillingUpdateListener purchasesListener;

    public a(PendingPurchasesConfig config, Context context, BillingUpdateListener listener, BillingEventListener alternativeListener) {
        this.e = context.getApplicationContext();
        this.purchasesListener = listener;
        this.d = new PurchasesUpdatedReceiver(this.e, listener);
    }

    @Override
    public boolean isReady() {
        return a == 2 && g != null && h != null;
    }

    @Override
    public void startConnection(BillingServiceListener listener) {
        if (isReady()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(BillingResultPresets.OK);
            return;
        }
        if (a == 1) {
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(BillingResultPresets.DEVELOPER_ERROR);
            return;
        }
        if (a == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(BillingResultPresets.SERVICE_DISCONNECTED);
            return;
        }
        a = 1;
        h = new BillingServiceConnection(this, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        if (!e.bindService(intent, h, Context.BIND_AUTO_CREATE)) {
            a = 0;
            zzb.zzi("BillingClient", "Billing service unavailable on device.");
            listener.onBillingSetupFinished(BillingResultPresets.BILLING_UNAVAILABLE);
        }
    }

    /** The handler that answers go to: the caller's looper, or the main one. */
    public Handler c() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /** Reports a result to the purchases listener on the main thread. */
    public void d(BillingResponse result) {
        c.post(() -> purchasesListener.onPurchasesUpdated(result, null));
    }

    /** The result for a request that could not be scheduled. */
    public BillingResponse e() {
        return a == 0 || a == 3 ? BillingResultPresets.SERVICE_DISCONNECTED : BillingResultPresets.ERROR;
    }

    /** Runs a request on the executor; the timeout action runs if it has not ended in time. Null if it could not start. */
    public <T> Future<T> g(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            if (t == null) {
                t = Executors.newCachedThreadPool();
            }
            Future<T> future = t.submit(request);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            zzb.zzk("BillingClient", "Async task throws exception!", ex);
            return null;
        }
    }
}
