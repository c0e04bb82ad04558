/*
 * An analytics event named vulcan_in_app_purchase that records one in-app purchase. The
 * constructor builds the event's parameter map from four named fields merged with the caller's
 * extra info, and keeps every field. Equality, hashing and the text form all use the same five
 * values.
 */
package unnamed;

import java.util.Map;

public final class InAppPurchaseEvent extends AnalyticsEvent {

    public final String itemName;
    public final String dsCondition;
    public final Map<String, String> extraInfo;
    public final String paymentState;
    public final String purchaseType;

    public InAppPurchaseEvent(String itemName, String dsCondition, Map<String, String> extraInfo, String paymentState, String purchaseType) {
        // The four fixed keys are mapped first and extraInfo is merged over them; the trailing
        // arguments go to the superclass constructor as given.
        super("vulcan_in_app_purchase", MapUtils.merge(MapUtils.mapOf(new ConfigPair("item_name", itemName), new ConfigPair("ds_condition", dsCondition), new ConfigPair("payment_state", paymentState), new ConfigPair("purchase_type", purchaseType)), extraInfo), null, null, null, null, null, null, null, 508, null);
        // Only these three parameters are checked, so itemName and dsCondition may be null;
        // hashCode seeds a null itemName as 0.
        Checks.checkParameterNotNull(extraInfo, "extraInfo");
        Checks.checkParameterNotNull(paymentState, "paymentState");
        Checks.checkParameterNotNull(purchaseType, "purchaseType");
        this.itemName = itemName;
        this.dsCondition = dsCondition;
        this.extraInfo = extraInfo;
        this.paymentState = paymentState;
        this.purchaseType = purchaseType;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise another InAppPurchaseEvent is equal only
        // when all five fields match.
        if (this != other) {
            if (!(other instanceof InAppPurchaseEvent)) {
                return false;
            }
            InAppPurchaseEvent inAppPurchaseEvent = (InAppPurchaseEvent) other;
            if (!Checks.areEqual(this.itemName, inAppPurchaseEvent.itemName) || !Checks.areEqual(this.dsCondition, inAppPurchaseEvent.dsCondition) || !Checks.areEqual(this.extraInfo, inAppPurchaseEvent.extraInfo) || !Checks.areEqual(this.paymentState, inAppPurchaseEvent.paymentState) || !Checks.areEqual(this.purchaseType, inAppPurchaseEvent.purchaseType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The seed from itemName is folded with dsCondition, extraInfo, paymentState and then
        // purchaseType, and the running value is scaled by 31 at each step.
        int hashCode = this.itemName == null ? 0 : this.itemName.hashCode();
        return this.purchaseType.hashCode() + HashHelper.combine(this.paymentState, (this.extraInfo.hashCode() + HashHelper.combine(this.dsCondition, hashCode * 31, 31)) * 31, 31);
    }

    @Override
    public String toString() {
        // The text form is labelled VulcanInAppPurchase rather than with the class name, lists the
        // five fields in declaration order and ends with ')'.
        StringBuilder sb = StringBuilderFactory.newBuilder("VulcanInAppPurchase(itemName=");
        sb.append(this.itemName);
        sb.append(", dsCondition=");
        sb.append(this.dsCondition);
        sb.append(", extraInfo=");
        sb.append(this.extraInfo);
        sb.append(", paymentState=");
        sb.append(this.paymentState);
        sb.append(", purchaseType=");
        return BuilderText.finish(sb, this.purchaseType, ')');
    }
}
