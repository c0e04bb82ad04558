package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.StandInBillingService;

/**
 * Stand-in for Play Billing's ProxyBillingActivity: the purchase screen of the flow. It asks the
 * stand-in service how the flow ends (cancelled unless a test set a payment), reports that to the
 * client and closes.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
            Bundle result = new Bundle();
            if (buyIntent == null) {
                result.putInt("RESPONSE_CODE", 6);
                result.putString("DEBUG_MESSAGE", "An internal error occurred.");
            } else {
                try {
                    result = StandInBillingService.get().finishFlow(getPackageName());
                } catch (Exception e) {
                    result.putInt("RESPONSE_CODE", 6);
                }
            }
            sendBroadcast(new Intent(StandInBillingService.PURCHASES_UPDATED).setPackage(getPackageName()).putExtras(result));
        }
        finish();
    }
}
