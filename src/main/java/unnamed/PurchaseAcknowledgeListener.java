/*
 * Handles the callback that follows a purchase acknowledgement. On success it removes the purchase
 * from the BillingManager's subscription and in-app lists, republishes both lists through their
 * LiveData, and refreshes the SKU details state. It then posts the boolean outcome to the result
 * LiveData given at construction. The result holder, manager and purchase are captured once and
 * read again on each callback.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PurchaseAcknowledgeListener implements AcknowledgeListener {
   public final MutableLiveData result;
   public final BillingManager viewModel;
   public final Purchase purchase;

   public PurchaseAcknowledgeListener(MutableLiveData result, BillingManager viewModel, Purchase purchase) {
      this.result = result;
      this.viewModel = viewModel;
      this.purchase = purchase;
   }

   @Override
   public final void onAcknowledged(BillingResponse response, String token) {
      MutableLiveData resultLiveData = this.result;
      BillingManager viewModel = this.viewModel;
      Purchase purchase = this.purchase;
      Checks.checkNotNull(resultLiveData, "$result");
      Checks.checkNotNull(viewModel, "this$0");
      Checks.checkNotNull(purchase, "$purchase");
      Checks.checkNotNull(token, "<anonymous parameter 1>");
      // Only a response code of 0 counts as success; any other code skips the list updates and
      // only reports false.
      boolean canUse = response.responseCode == 0;
      if (canUse) {
         // Drop the handled purchase from both cached purchase lists
         Iterable purchases = (Iterable)viewModel.subsPurchases;
         Collection remaining = (Collection)(new ArrayList());
         Iterator iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            Purchase it = (Purchase)element;
            // Each cached purchase is matched by comparing its d() with the acknowledged
            // purchase's d(); every match is dropped, so duplicate entries all go at once.
            if (!Checks.areEqual(it.d(), purchase.d())) {
               remaining.add(element);
            }
         }

         // The field is replaced by a fresh mutable copy rather than edited in place, and
         // postValue allows this to run off the main thread.
         viewModel.subsPurchases = CollectionsKt.toMutableList((List)remaining);
         viewModel.purchasesLiveData.postValue(viewModel.subsPurchases);
         purchases = (Iterable)viewModel.inAppPurchases;
         remaining = (Collection)(new ArrayList());
         iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            Purchase it = (Purchase)element;
            if (!Checks.areEqual(it.d(), purchase.d())) {
               remaining.add(element);
            }
         }

         viewModel.inAppPurchases = CollectionsKt.toMutableList((List)remaining);
         viewModel.inAppLiveData.postValue(viewModel.inAppPurchases);
         // Runs only after both lists are updated, so the SKU state is recomputed from lists that
         // no longer hold this purchase.
         BillingExtensionKt.updateSkuDetailsState(viewModel, viewModel.skuDetailsList, null);
      }

      // Posted in both branches, so observers learn of failures as well as successes.
      resultLiveData.postValue((canUse));
   }
}
