/*
 * Opens the Play Store subscriptions page from the manage-subscriptions screen, and points it at
 * one product when the activity lists exactly one subscription.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.solvaza.sonoscontroller.views.settings.ManageSubscriptionsActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ManageSubscriptionsClickListener implements View.OnClickListener {
    public final ManageSubscriptionsActivity activity;

    public ManageSubscriptionsClickListener(ManageSubscriptionsActivity manageSubscriptionsActivity) {
        this.activity = manageSubscriptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageSubscriptionsActivity manageSubscriptionsActivity = this.activity;
        Intrinsics.checkNotNullParameter(manageSubscriptionsActivity, "this$0");
        String sku = null;
        // With exactly one subscription, open the store page for that SKU
        if (manageSubscriptionsActivity.skuInfos.size() == 1) {
            sku = CollectionsKt.first(manageSubscriptionsActivity.skuInfos).getSku().getSkuDetails().getProductId();
        }
        try {
            String url = "https://play.google.com/store/account/subscriptions";
            // A null or empty product id keeps the general URL; otherwise, for example, product id
            // abc in package com.x gives the query sku=abc&package=com.x.
            if (!(sku == null || sku.length() == 0)) {
                url = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + manageSubscriptionsActivity.getPackageName();
            }
            manageSubscriptionsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
