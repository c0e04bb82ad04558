/*
 * Holds remote-config defaults as key/value pairs: each MyPair pairs a config key with a default
 * value, and the value's runtime type (String, Integer, Long or Boolean) decides how readers must
 * cast it. JSON-shaped defaults are stored as raw strings and parsed only when read. The static
 * getters read the second slot of a pair. Where they parse or cast, they log any failure and fall
 * back to an empty list or false instead of throwing.
 */
package unnamed;

import co.solvaza.library.objects.MyPair;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * All state is static; INSTANCE exists only as a singleton handle and holds no fields of its own.
 */
public final class RemoteConfigDefaults {
   public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();
   public static final MyPair<String, Object> userSegmentName = new MyPair<>("user_segment_name", "");
   /**
    * A JSON array of two store screens. Each entry lists item keys ("weeklytrial", "monthly",
    * "lifetime"), and every one of them also appears as an "item" in the iapItemConfigs default,
    * so the two strings must be edited together.
    */
   public static final MyPair<String, Object> storeConfigs = new MyPair<>("android_storeConfigs", "[\n  {\n    \"name\": \"DirectStoreOnboardMay\",\n    \"trackingName\": \"DirectStoreOnboard\",\n    \"items\": [\n      \"weeklytrial\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"direct\",\n    \"enableBanner\": false\n  },\n  {\n    \"name\": \"Store\",\n    \"trackingName\": \"StoreVC\",\n    \"items\": [\n      \"weeklytrial\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"store\",\n    \"enableBanner\": true\n  }\n]");
   /**
    * Eight item entries, each with title, format, type (normal, nontrial or trial) and isPromoted.
    * The trial formats contain a %@ marker that nothing in this class replaces.
    */
   public static final MyPair<String, Object> iapItemConfigs = new MyPair<>("android_iapItemConfigs", "[\n  {\n    \"item\": \"lifetime\",\n    \"title\": \"Lifetime\",\n    \"format\": \"One time payment\",\n    \"type\": \"normal\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"monthly\",\n    \"title\": \"Monthly\",\n    \"format\": \"Auto-renewing subscription\\ncharged monthly\",\n    \"type\": \"nontrial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"monthly2\",\n    \"title\": \"Monthly\",\n    \"format\": \"Auto-renewing subscription\\ncharged monthly\",\n    \"type\": \"nontrial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"weekly\",\n    \"title\": \"Weekly\",\n    \"format\": \"Try 3-days free trial \\nThen %@ per week\",\n    \"type\": \"trial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"weekly2\",\n    \"title\": \"Weekly\",\n    \"format\": \"Try 3-days free trial \\nThen %@ per week\",\n    \"type\": \"trial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"weekly3\",\n    \"title\": \"Weekly\",\n    \"format\": \"Try 3-days free trial \\nThen %@ per week\",\n    \"type\": \"trial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"weeklytrial\",\n    \"title\": \"Weekly\",\n    \"format\": \"Try 3-days free trial \\nThen %@ per week\",\n    \"type\": \"trial\",\n    \"isPromoted\": false\n  },\n  {\n    \"item\": \"lifetime3\",\n    \"title\": \"Lifetime\",\n    \"format\": \"One time payment\",\n    \"type\": \"normal\",\n    \"isPromoted\": true\n  }\n]");
   /**
    * These finals are declared without initializers, so the static block must assign each one
    * exactly once or the class will not compile.
    */
   public static final MyPair<String, Object> dailyLiveMicroLimit;
   public static final MyPair<String, Object> dailyRecordLimit;
   public static final MyPair<String, Object> dailyMusicCastLimit;
   public static final MyPair<String, Object> reviewRequest;
   public static final MyPair<String, Object> directStoreConnectionEnable;
   public static final MyPair<String, Object> directStoreFirstEnable;
   public static final MyPair<String, Object> ratingAppLaunch;
   public static final MyPair<String, Object> subscriptionTerms;
   public static final MyPair<String, Object> onboardStoreConfigs;
   public static final MyPair<String, Object> isShowOnboard;
   public static final MyPair<String, Object> isNewPromotion;
   public static final MyPair<String, Object> openAdFrequency;
   public static final MyPair<String, Object> directStoreBenefitList;
   public static final MyPair<String, Object> subscriptionTermsV2;
   public static final MyPair<String, Object> delayTimeShowDsFirst;
   public static final MyPair<String, Object> countConnectShowReview;
   public static final MyPair<String, Object> aoaEnable;
   public static final MyPair<String, Object> interstitialTriggerTime;
   public static final MyPair<String, Object> interstitialThreshold;
   public static final MyPair<String, Object> adsBannerId;
   public static final MyPair<String, Object> adsInterstitialId;
   public static final MyPair<String, Object> adsOpenId;
   /** The store screens' links; remote config may replace them under these keys. */
   public static final MyPair<String, Object> termOfServiceUrl = new MyPair<>("term_of_service_url", "https://app-support.example/terms-of-service/");
   public static final MyPair<String, Object> privacyPolicyUrl = new MyPair<>("privacy_policy_url", "https://app-support.example/privacy-policy/");
   /** The names the settings screens read these pairs under. */
   public static final MyPair<String, Object> IAP_ITEM_CONFIGS = iapItemConfigs;
   public static final MyPair<String, Object> STORE_CONFIGS = storeConfigs;
   public static final MyPair<String, Object> REMOTE_SUBSCRIPTION_TERMS_V2;

   static {
      // Boxed as Integer, so a reader must cast these three limits and reviewRequest to Integer,
      // not Long.
      dailyLiveMicroLimit = new MyPair<>("android_dailyLiveMicroLimit", 4);
      dailyRecordLimit = new MyPair<>("android_dailyRecordLimit", 4);
      dailyMusicCastLimit = new MyPair<>("android_dailyMusicCastLimit", 5);
      reviewRequest = new MyPair<>("android_review_request", 2);
      // These flags hold the String "true", not a Boolean; a Boolean cast like the one in
      // isAoaEnabled would throw ClassCastException on them.
      directStoreConnectionEnable = new MyPair<>("android_directstore_connection_enable", "true");
      directStoreFirstEnable = new MyPair<>("android_directstore_first_enable", "true");
      ratingAppLaunch = new MyPair<>("android_rating_app_launch", "true");
      // HTML text with <br /> breaks and bullet entities. The markers %@w, %@m and %@l sit next to
      // the weekly, monthly and lifetime plans and are not filled in here.
      subscriptionTerms = new MyPair<>("android_subscription_terms", "Premium Subscriptions:<br /> &#8226;&nbsp;&nbsp; Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.<br /> &#8226;&nbsp;&nbsp; Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.<br /> &#8226;&nbsp;&nbsp; Users can subscribe to three different plans: weekly (%@w), and monthly (%@m) auto-renewing subscriptions.<br /> &#8226;&nbsp;&nbsp; Alternatively, users can purchase the full app (Lifetime) for a one-time payment of (%@l). All updates and new features are received.<br /> &#8226;&nbsp;&nbsp; Payment will be charged to your Google Account at confirmation of purchase.<br /> &#8226;&nbsp;&nbsp; Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.<br /> &#8226;&nbsp;&nbsp; Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.<br /> &#8226;&nbsp;&nbsp; Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.<br /> &#8226;&nbsp;&nbsp; Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.<br /> 1. On your Android phone or tablet, open the Google Play Store .<br /> 2. Check if you’re signed in to the correct Google Account.<br /> 3. Tap Menu Subscriptions.<br /> 4. Select the subscription you want to cancel.<br /> 5. Tap Cancel subscription.<br /> 6. Follow the instructions.");
      // Same shape and items as storeConfigs; the only difference is the first entry's
      // trackingName.
      onboardStoreConfigs = new MyPair<>("onboard_storeConfigs", "[\n  {\n    \"name\": \"DirectStoreOnboardMay\",\n    \"trackingName\": \"DirectStoreOnboardMay\",\n    \"items\": [\n      \"weeklytrial\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"direct\",\n    \"enableBanner\": false\n  },\n  {\n    \"name\": \"Store\",\n    \"trackingName\": \"StoreVC\",\n    \"items\": [\n      \"weeklytrial\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"store\",\n    \"enableBanner\": true\n  }\n]");
      isShowOnboard = new MyPair<>("is_show_onboard", "true");
      // Unlike the string flags above, this flag is a real Boolean.
      isNewPromotion = new MyPair<>("is_new_promotion", true);
      // A Long literal, so a reader must cast to Long; an Integer cast would throw.
      openAdFrequency = new MyPair<>("open_ad_frequency", 2L);
      // A JSON array of two strings; getDirectStoreBenefits turns it into a two-element list.
      directStoreBenefitList = new MyPair<>("direct_store_benefit_list", "[   \"Unlimited Premium Access\",\"All Updates & New Features Forever\" ]");
      // Each array element is one line of terms, with the named markers %{subCount}, %{subList},
      // %{lifetimeName} and %{lifetimePrice} in place of the positional %@ markers used by
      // subscriptionTerms.
      subscriptionTermsV2 = new MyPair<>("subscription_terms_2", "[\"-  Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.\",\"-  Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.\",\"-  Users can subscribe to %{subCount} different plans: %{subList} auto-renewing subscriptions.\",\"-  Alternatively, users can purchase the full app (%{lifetimeName}) for a one-time payment of (%{lifetimePrice}). All updates and new features are received.\",\"-  Payment will be charged to your Google Account at confirmation of purchase.\",\"-  Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.\",\"-  Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.\",\"-  Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.\",\"-  Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.\",\"    1. On your Android phone or tablet, open the Google Play Store .\",\"    2. Check if you’re signed in to the correct Google Account.\",\"    3. Tap Menu Subscriptions.\",\"    4. Select the subscription you want to cancel.\",\"    5. Tap Cancel subscription.\",\"    6. Follow the instructions.\"]");
      // This assignment has to stay after subscriptionTermsV2 is assigned; before that point,
      // reading the blank final by simple name is a compile error.
      REMOTE_SUBSCRIPTION_TERMS_V2 = subscriptionTermsV2;
      delayTimeShowDsFirst = new MyPair<>("android_delay_time_show_ds_first", 2000L);
      countConnectShowReview = new MyPair<>("count_connect_show_review", 2);
      // Stored as Boolean false, which is exactly the type isAoaEnabled casts to.
      aoaEnable = new MyPair<>("AOA_enable", false);
      // A JSON object with a numeric "time" and a comma-separated "triggers" list. All five
      // trigger names are also keys in interstitialThreshold, so adding a trigger here calls for a
      // matching entry there.
      interstitialTriggerTime = new MyPair<>("interstitial_trigger_time", "{\"time\":30000,\"triggers\":\"switchScreen,songPlay,afterConnect,skip_ds_ob,skip_ds_inapp\"}");
      // Each trigger maps to a "first" and an "after" count; switchScreen and the two skip_ds
      // triggers use 2, while afterConnect and songPlay use 1.
      interstitialThreshold = new MyPair<>("interstitial_threshold", "{\n  \"switchScreen\": {\n    \"first\": 2,\n    \"after\": 2\n  },\n  \"afterConnect\": {\n    \"first\": 1,\n    \"after\": 1\n  },\n  \"songPlay\": {\n    \"first\": 1,\n    \"after\": 1\n  },\n  \"skip_ds_ob\": {\n    \"first\": 2,\n    \"after\": 2\n  },\n  \"skip_ds_inapp\": {\n    \"first\": 2,\n    \"after\": 2\n  }\n}");
      adsBannerId = new MyPair<>("ads_banner_id", "YOUR_BANNER_AD_UNIT_ID");
      adsInterstitialId = new MyPair<>("ads_interstitial_id", "YOUR_INTERSTITIAL_AD_UNIT_ID");
      adsOpenId = new MyPair<>("ads_open_id", "YOUR_APP_OPEN_AD_UNIT_ID");
   }

   /**
    * Parses the benefit list string as a JSON array, then maps each element to its string with
    * JsonElementToStringMapper. With the default value this returns ["Unlimited Premium Access",
    * "All Updates & New Features Forever"].
    */
   public static List<String> getDirectStoreBenefits() {
      List benefits;
      try {
         benefits = Logger.mapToList(Logger.parseJsonArray((String)directStoreBenefitList.getSecond()), JsonElementToStringMapper.INSTANCE);
      } catch (Exception e) {
         Logger.logException(e);
         benefits = CollectionsKt.emptyList();
      }

      return benefits;
   }

   /**
    * Casts the stored value to Boolean and unboxes it; the default gives false.
    */
   public static boolean isAoaEnabled() {
      boolean enabled;
      try {
         enabled = ((Boolean)aoaEnable.getSecond()).booleanValue();
      } catch (Exception e) {
         Logger.logException(e);
         enabled = false;
      }

      return enabled;
   }

   /**
    * toString() means a non-String value still comes back as text; no try block wraps this call or
    * the one in getPrivacyPolicyUrl.
    */
   public static String getTermOfServiceUrl() {
      return termOfServiceUrl.getSecond().toString();
   }

   public static String getPrivacyPolicyUrl() {
      return privacyPolicyUrl.getSecond().toString();
   }
}
