package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Receives purchases: those a purchase flow updated, and those a purchases query returned. */
public interface BillingUpdateListener {
    void onPurchasesUpdated(BillingResponse billingResult, List<Purchase> purchases);

    void onPurchaseHistoryResponse(BillingResponse result, List<Purchase> purchaseLists);
}
