package unnamed;

/** A billing request's result: Play Billing's response code and a debug message. */
public class BillingResponse {
    public int responseCode;
    public String debugMessage = "";

    @Override
    public String toString() {
        return "BillingResponse(responseCode=" + responseCode + ", debugMessage=" + debugMessage + ")";
    }
}
