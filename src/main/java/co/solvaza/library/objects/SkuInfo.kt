package co.solvaza.library.objects

import unnamed.SkuDetailsItem

/** A product as the store lists show it: the billing product and its entry of the IAP item config, if any. */
class SkuInfo(val sku: SkuDetailsItem, val iapItem: IAPItem?) {
    val displayName: String? get() = iapItem?.title

    val isPromoted: Boolean get() = iapItem?.isPromoted ?: false
}
