/*
 * Models an interstitial ad impression as an analytics event named "ad_inter_impr". Its parameter
 * map starts with the ads condition under the "ads_condition" key and then gains every extraInfo
 * entry. Both constructor arguments are also kept as fields, so equality, hashing and the string
 * form depend on those two values alone.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdInterstitialImpression extends AnalyticsEvent {
    @NotNull
    public final String adsCondition;

    @NotNull
    public final Map<String, String> extraInfo;

    public AdInterstitialImpression(@NotNull String adsCondition, @NotNull Map<String, String> extraInfo) {
        // MapsKt.plus adds the extraInfo entries after the base map, so an "ads_condition" key
        // inside extraInfo replaces the value built from adsCondition.
        super("ad_inter_impr", MapsKt.plus(SingletonMaps.mapOf(new ConfigPair<String, String>("ads_condition", adsCondition)), extraInfo), null, null, null, null, null, null, null, 508,
                null);
        Intrinsics.checkNotNullParameter(adsCondition, "adsCondition");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.adsCondition = adsCondition;
        this.extraInfo = extraInfo;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdInterstitialImpression)) {
            return false;
        }
        AdInterstitialImpression otherEvent = (AdInterstitialImpression)other;
        if (!Intrinsics.areEqual(this.adsCondition, otherEvent.adsCondition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraInfo, otherEvent.extraInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the same two fields that equals compares, with a multiplier of 31, so
        // equal events always hash alike.
        int hash = this.adsCondition.hashCode();
        return hash * 31 + this.extraInfo.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AdInterstitialImpression(adsCondition=" + this.adsCondition + ", extraInfo=" + this.extraInfo + ')';
    }
}
