package unnamed

/** A purchase's type as the Play Developer API reports it (test, promo, rewarded); unknown codes give DEFAULT. */
enum class PurchaseType(val value: Int) {
    DEFAULT(-1),
    TEST(0),
    PROMO(1),
    REWARDED(2);

    companion object {
        fun fromValue(value: Int): PurchaseType = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
