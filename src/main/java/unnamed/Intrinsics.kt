package unnamed

/** Kotlin's parameter check, under the name the store adapters' Java calls it by. */
object Intrinsics {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = KotlinIntrinsics.checkNotNullParameter(value, paramName)
}
