package unnamed;

import com.android.billingclient.api.c;

import java.util.List;

/** Receives the product details that a product query returns. */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(BillingResponse billingResult, List<c> skuDetailsList);
}
