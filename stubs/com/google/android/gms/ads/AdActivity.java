// Stand-in for Google Mobile Ads' AdActivity (not served here): the SDK's own full-screen activity.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
