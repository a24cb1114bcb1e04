package teldeza

/**
 * A row of AugmentedSkuDetails: a product as the store describes it, and whether it can be bought.
 */
data class AugmentedSkuDetails(
    @JvmField val canPurchase: Boolean,
    @JvmField val sku: String,
    @JvmField val type: String?,
    @JvmField val price: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val originalJson: String?
)
