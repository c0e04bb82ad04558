// Stand-in for Google UMP's UserMessagingPlatform (not served here). Consent is not required,
// unless the system property "stubs.ump.formRequired" is "true": then ads may not be requested
// until the consent form has been shown, and showing it counts as the user's consent.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static final String FORM_REQUIRED = "stubs.ump.formRequired";

    private static final StubConsentInformation INFORMATION = new StubConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (INFORMATION.formRequired()) {
                INFORMATION.consentGiven = true;
            }
            listener.onConsentFormDismissed(null);
        });
    }

    /** The privacy options form: showing it counts as the user's consent, as the first form does. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        loadAndShowConsentFormIfRequired(activity, listener);
    }

    private static final class StubConsentInformation implements ConsentInformation {
        boolean consentGiven;

        boolean formRequired() {
            return Boolean.parseBoolean(System.getProperty(FORM_REQUIRED));
        }

        @Override
        public boolean canRequestAds() {
            return !formRequired() || consentGiven;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return formRequired() ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }
    }
}
