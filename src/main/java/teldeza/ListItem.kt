package teldeza

/** A product row of the products screen; originalJson is the store's description of it. */
data class ListItem(
    val owned: Boolean,
    val canBuy: Boolean,
    val sku: String,
    val info: String,
    val price: String?,
    val description: String?,
    val title: String?,
    val type: String?,
    val originalJson: String?
)
