package unnamed;

import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once setup succeeds, reads the install referrer, hands it to the owner's callback and copies UTM
 * fields into analytics user properties.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener
{
    public final ReferrerHelper owner;
    
    public InstallReferrerListener(final ReferrerHelper owner) {
        this.owner = owner;
    }
    
    @Override
    public void onInstallReferrerServiceDisconnected() {
        final InstallReferrerClient client = this.owner.referrerClient;
        if (client != null) {
            client.endConnection();
        }
    }
    
    @Override
    public void onInstallReferrerSetupFinished(final int n) {
        // Any code other than 0 (InstallReferrerResponse.OK) skips everything but ending the
        // connection.
        if (n != 0) {
            this.onInstallReferrerServiceDisconnected();
            return;
        }
        try {
            // A null referrer client throws here and is caught below, so nothing is logged to
            // analytics.
            final ReferrerDetails installReferrer = this.owner.referrerClient.getInstallReferrer();
            final String installReferrer2 = installReferrer.getInstallReferrer();
            LogUtils.log("referrerUrl=" + installReferrer2, null, 1);
            final Function1<String, Unit> callback = this.owner.referrerCallback;
            // The callback is optional and gets the raw referrer string before any parsing.
            if (callback != null) {
                callback.invoke(installReferrer2);
            }
            // The referrer is a bare query string; a placeholder URL prefix lets Uri parse it.
            // Example: "utm_source=ads&utm_medium=cpc" gives utm_source "ads", utm_medium "cpc".
            final Uri parse = Uri.parse("http://example.com/pro?" + installReferrer2);
            final String queryParameter = parse.getQueryParameter("utm_source");
            // Absent parameters are skipped, so an existing user property is never overwritten
            // with null.
            if (queryParameter != null) {
                final FirebaseAnalytics analytics = this.owner.firebaseAnalytics;
                LogUtils.log("utm_source: " + queryParameter, null, 1);
                analytics.setUserProperty("Android_utm_source", queryParameter);
            }
            final String queryParameter2 = parse.getQueryParameter("utm_medium");
            if (queryParameter2 != null) {
                final FirebaseAnalytics analytics2 = this.owner.firebaseAnalytics;
                LogUtils.log("utm_medium: " + queryParameter2, null, 1);
                analytics2.setUserProperty("Android_utm_medium", queryParameter2);
            }
            final String queryParameter3 = parse.getQueryParameter("utm_term");
            if (queryParameter3 != null) {
                final FirebaseAnalytics analytics3 = this.owner.firebaseAnalytics;
                LogUtils.log("utm_term: " + queryParameter3, null, 1);
                analytics3.setUserProperty("Android_utm_term", queryParameter3);
            }
            final String queryParameter4 = parse.getQueryParameter("utm_content");
            if (queryParameter4 != null) {
                final FirebaseAnalytics analytics4 = this.owner.firebaseAnalytics;
                LogUtils.log("utm_content: " + queryParameter4, null, 1);
                analytics4.setUserProperty("Android_utm_content", queryParameter4);
            }
            final String queryParameter5 = parse.getQueryParameter("utm_campaign");
            if (queryParameter5 != null) {
                final FirebaseAnalytics analytics5 = this.owner.firebaseAnalytics;
                LogUtils.log("utm_campaign: " + queryParameter5, null, 1);
                analytics5.setUserProperty("Android_utm_campaign", queryParameter5);
            }
            // The connection is ended here, or below when reading fails.
            final InstallReferrerClient client = this.owner.referrerClient;
            if (client != null) {
                client.endConnection();
            }
        }
        catch (Exception ex) {
            // Any failure is printed and dropped, so the listener never throws.
            ex.printStackTrace();
            this.onInstallReferrerServiceDisconnected();
        }
    }
}
