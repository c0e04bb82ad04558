// Stand-in for Google Mobile Ads' query.QueryInfo (not served here): the signals of a request; the
// callers only hold it.
package com.google.android.gms.ads.query;

public final class QueryInfo {
}
