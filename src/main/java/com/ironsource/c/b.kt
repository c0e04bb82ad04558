package com.ironsource.c

import com.ironsource.sdk.utils.SDKUtils

/**
 * A class to return different important version numbers of the sdk
 */
object b {
    /**
     * A method to return the sdk version
     * @return the sdk version
     */
    @JvmStatic
    fun a(): String = SDKUtils.getSDKVersion()

    /**
     * A method to return the omid version
     */
    @JvmStatic
    fun b(): String = com.ironsource.sdk.e.a.a.OMID_LIB_VERSION

    /**
     * A method to return the adapter version
     */
    @JvmStatic
    fun c(): String = "7"
}
