/*
 * Maps each emitted list of SKU details to list items and forwards them, sorted by ItemComparator,
 * to the wrapped collector.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class ItemMappingCollector(
	private val upstream: FlowCollector<List<ListItem>>,
	private val negated: Boolean
) : FlowCollector<List<AugmentedSkuDetails>> {
	override suspend fun emit(value: List<AugmentedSkuDetails>) {
		// Titles are cut at their first parenthesis, so "Gold (App)" becomes "Gold " with its
		// trailing space; null or bracketless titles pass through unchanged.
		val list: List<ListItem> = value.map { item ->
			// Title is cut before the first "("
			val bracketIndex = item.title?.indexOf("(") ?: -1
			ListItem(
				!item.canPurchase,
				!negated,
				item.sku,
				"",
				item.price,
				item.description,
				if (bracketIndex == -1) item.title else item.title?.substring(0, bracketIndex),
				item.type,
				item.originalJson
			)
		}
		upstream.emit(list.sortedWith(ItemComparator()))
	}
}
