package co.solvaza.library.objects

import androidx.annotation.Keep

/** The remote "force update" config: when and how the app asks for an update. */
@Keep
data class ForceUpdateModel(
    val isShowPopup: Boolean = false,
    val isForceUpdate: Boolean = false,
    val isRequire: Boolean = false,
    val endVersion: Int = 1,
    val type: String = "",
    val version: Int = 1,
    val url: String = ""
)
