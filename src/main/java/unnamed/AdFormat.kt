package unnamed

/** An ad format, with the short name its analytics events carry (as in "ad_inter_impr"). */
enum class AdFormat(val type: String) {
    INTER("inter"), REWARD("reward"), OPEN("open"), BANNER("banner")
}
