package com.ironsource.sdk.e.a;

import com.iab.omid.library.ironsrc.Omid;

/**
 * Stand-in for ironSource's obfuscated OMID holder com.ironsource.sdk.e.a.a, absent from
 * mediation-sdk 8.10.0: the OMID library version, read from the OMID library the SDK carries.
 */
public class a {
    public static final String OMID_LIB_VERSION = Omid.getVersion();
}
