package com.ironsource.c

import com.iab.omid.library.ironsrc.Omid
import com.ironsource.sdk.utils.SDKUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** The adapter version is 7 and the SDK and OMID versions come from the ironSource SDK. */
class VersionsTest {
    @Test
    fun versions() {
        assertEquals("7", b.c())
        assertEquals(SDKUtils.getSDKVersion(), b.a())
        assertEquals(Omid.getVersion(), b.b())
    }
}
