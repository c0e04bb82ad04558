package unnamed

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics

/** Reads the install referrer once and copies its utm_* parameters into analytics user properties. */
class ReferrerHelper(val app: Application, @JvmField val firebaseAnalytics: FirebaseAnalytics) {
    @JvmField
    val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(app).build()

    @JvmField
    var referrerCallback: @JvmSuppressWildcards ((String) -> Unit)? = null
}
