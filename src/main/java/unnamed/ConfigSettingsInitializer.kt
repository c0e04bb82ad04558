package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Remote config settings: fetch at most once an hour. */
object ConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600)
    }
}
