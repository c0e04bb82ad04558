/*
 * Handles the Play Install Referrer connection callbacks for a ReferrerHelper owner. On an OK
 * setup it reads the referrer string, logs it and hands it to the owner's optional callback. It
 * then parses the string as a URL query and copies each present utm_source, utm_medium, utm_term,
 * utm_content and utm_campaign value into a Firebase user property prefixed with Android_. Both
 * the success path and the failure paths end the client connection.
 */
package unnamed;

import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InstallReferrerListener implements InstallReferrerStateListener
{
    public final ReferrerHelper owner;
    
    public InstallReferrerListener(final ReferrerHelper owner) {
        this.owner = owner;
    }
    
    @Override
    public void onInstallReferrerServiceDisconnected() {
        // The client is null-checked, so this is harmless when the owner holds no client.
        final InstallReferrerClient client = this.owner.referrerClient;
        if (client != null) {
            client.endConnection();
        }
    }
    
    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        // Any code other than OK skips everything but ending the connection.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            this.onInstallReferrerServiceDisconnected();
            return;
        }
        try {
            // The outer getInstallReferrer returns the details object, and its getInstallReferrer
            // returns the raw referrer string.
            final String referrerUrl = this.owner.referrerClient.getInstallReferrer().getInstallReferrer();
            LogUtils.log("referrerUrl=" + referrerUrl, null, 1);
            // The callback gets the raw string before any parsing, even when it holds no utm keys.
            final Function1<String, Unit> callback = this.owner.referrerCallback;
            if (callback != null) {
                callback.invoke(referrerUrl);
            }
            // Prefixing a fixed URL and "?" lets Uri treat the referrer as a query string. For
            // example, "utm_source=abc&utm_medium=cpc" yields utm_source "abc" and utm_medium
            // "cpc".
            final Uri uri = Uri.parse("http://example.com/pro?" + referrerUrl);
            // getQueryParameter returns null for an absent key, so that property is left
            // untouched.
            final String utmSource = uri.getQueryParameter("utm_source");
            if (utmSource != null) {
                LogUtils.log("utm_source: " + utmSource, null, 1);
                this.owner.firebaseAnalytics.setUserProperty("Android_utm_source", utmSource);
            }
            final String utmMedium = uri.getQueryParameter("utm_medium");
            if (utmMedium != null) {
                LogUtils.log("utm_medium: " + utmMedium, null, 1);
                this.owner.firebaseAnalytics.setUserProperty("Android_utm_medium", utmMedium);
            }
            final String utmTerm = uri.getQueryParameter("utm_term");
            if (utmTerm != null) {
                LogUtils.log("utm_term: " + utmTerm, null, 1);
                this.owner.firebaseAnalytics.setUserProperty("Android_utm_term", utmTerm);
            }
            final String utmContent = uri.getQueryParameter("utm_content");
            if (utmContent != null) {
                LogUtils.log("utm_content: " + utmContent, null, 1);
                this.owner.firebaseAnalytics.setUserProperty("Android_utm_content", utmContent);
            }
            final String utmCampaign = uri.getQueryParameter("utm_campaign");
            if (utmCampaign != null) {
                LogUtils.log("utm_campaign: " + utmCampaign, null, 1);
                this.owner.firebaseAnalytics.setUserProperty("Android_utm_campaign", utmCampaign);
            }
            // The connection is ended here, or below when reading fails.
            final InstallReferrerClient client = this.owner.referrerClient;
            if (client != null) {
                client.endConnection();
            }
        }
        catch (Exception ex) {
            // Any exception from reading the referrer, the callback or analytics lands here. The
            // connection still gets ended.
            ex.printStackTrace();
            this.onInstallReferrerServiceDisconnected();
        }
    }
}
