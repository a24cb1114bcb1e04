/*
 * Declares the reads and writes on stored product details that SkuDetailsDaoImpl carries out in
 * SQL; SkuDao is another name for the same class.
 */
package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the AugmentedSkuDetails table of LocalBillingDb.
 */
abstract class SkuDetailsDao {
    abstract fun find(sku: String): AugmentedSkuDetails?

    abstract fun insert(details: AugmentedSkuDetails)

    abstract fun updateSkuState(sku: String, canPurchase: Boolean)

    abstract fun getSkuDetails(): Flow<List<AugmentedSkuDetails>>
}

typealias SkuDao = SkuDetailsDao
