/*
 * Defines the list rows of the purchase screen, each a ListItem, most of them tagged with their
 * section, along with the helpers the builder needs. Benefit rows resolve their texts through the
 * context each time the texts are read, while the other rows carry ready strings. Offers come from
 * an OffersSource, and regional prices come from the shared FairPriceTable, keyed by SKU.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The rows of the Pro purchase screen, as PurchaseItemsBuilder builds them (with named arguments).

enum class PurchaseSection { BENEFITS, REVIEWS, FAQ }

/** A review as written into the resources: author and text strings, avatar and optional logo (0 for none). */
data class ReviewItem(val author: Int, val text: Int, val avatarRes: Int, val imageRes: Int)

data class ReviewCard(val index: Int, val author: String, val text: String, val avatar: Drawable?) : ListItem

/** A benefit: its title and subtitle from string resources, or the custom texts given instead. */
class BenefitItem(
    val context: Context,
    val section: PurchaseSection,
    val number: Int,
    val icon: Drawable?,
    val title: Int = 0,
    val subtitle: Int = 0,
    val customTitle: CharSequence? = null,
    val customSubtitle: CharSequence? = null,
) : ListItem {
    /**
     * This is read again on every access. A custom title wins; otherwise title must be a real
     * string resource, since 0 makes getString throw Resources.NotFoundException.
     */
    val titleText: CharSequence get() = customTitle ?: context.getString(title)
    /**
     * The subtitle falls back to null when neither a custom text nor a resource id is set, so 0 is
     * allowed here.
     */
    val subtitleText: CharSequence? get() = customSubtitle ?: if (subtitle != 0) context.getString(subtitle) else null
}

/** A row that runs onClick (PurchaseItemsBuilder names it ActionItem). */
data class PurchaseAction(val number: Int, val title: String, val icon: Int, val onClick: ActionClick) : ListItem

/** Which of the builder's actions a row runs: 0 the story of Pro, 1 all features, 2 the common questions. */
data class ActionClick(val builder: PurchaseItemsBuilder, val kind: Int)

class PromoItem(val context: Context, val banner: CharSequence) : ListItem

data class SectionHeader(val section: PurchaseSection, val title: String) : ListItem

data class SectionFooter(val section: PurchaseSection, val number: Int) : ListItem

data class OverallRatingItem(val reviewCount: String) : ListItem

data class FaqItem(val number: Int, val question: String, val answer: String, val learnMoreUrl: String, val learnMoreText: String) : ListItem

/** The offers on sale, as billing reports them (null before it has). */
fun interface OffersSource {
    suspend fun allOffers(): AllPurchaseOffers?
}

/** A product's price in the buyer's region as a share of the base price. */
class FairPrice(val ratio: Double, val countryCode: String)

/** The regional prices by product SKU; a SKU missing here shows no fair-price row. */
object FairPriceTable {
    /**
     * A plain HashMap shared by all callers; it starts empty and is not synchronized.
     */
    @JvmField val prices: MutableMap<String, FairPrice> = HashMap()
}

/** Runs block on the IO dispatcher and gives its result. */
suspend fun <T> DispatcherSet.launchIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
