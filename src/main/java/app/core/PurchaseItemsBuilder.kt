/*
 * Builds the item lists for the Pro purchase screen: review cards, benefit rows with optional
 * action rows, the reviews and FAQ sections, and an optional fair-price row. Which rows appear,
 * and their wording, depend on nullable flags read from viewModel.store, and each check decides
 * for itself whether a missing flag counts as on or off. Icons are loaded on the Main dispatcher
 * through the shared cache, after the drawable resource is wrapped by dispatchers.launchIO.
 * buildReviewsAndFaqs calls buildBenefits, so the benefit rows sit after the optional promo banner
 * and before the review and FAQ rows.
 */
package app.core

import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.math.RoundingMode
import app.core.IconLoadOptions as TaskDispatcher
import app.core.PurchaseAction as ActionItem
import app.core.ResourceIconLoader as ApiClient
import app.core.UrlAction as LinkTarget
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Every string and drawable lookup goes through activity; proState is read only when
 * showOverallRating is false, and then it is cast to ProductCatalog.
 */
class PurchaseItemsBuilder(
    val activity: PurchaseProActivity,
    val showOverallRating: Boolean,
    val viewModel: PurchaseViewModel,
    val proState: ProState,
    val iconSource: IconSource,
    val dispatchers: DispatcherSet,
    colorConfigState: ColorConfigState,
) {
    /**
     * One icon loader shared by loadReviews and loadIcon, capped at four parallel tasks;
     * colorConfigState is used only here as its onSliceExecutedHandler and is not kept as a
     * property.
     */
    val cache: ApiClient = ApiClient(TaskDispatcher(maxParallelism = 4, onSliceExecutedHandler = colorConfigState))

    suspend fun loadReviews(): List<ReviewCard> {
        val avatarShape = AvatarShape.CIRCLE

        // English copy of the activity, used to detect whether a review text was translated
        val localizedActivity = LocalizedContext(activity, 0)
        // The current configuration is copied before the locale is switched, so every other
        // setting such as density, orientation and uiMode stays the same and only the language
        // differs from activity.
        val englishConfig = Configuration()
        englishConfig.setTo(activity.resources.configuration)
        englishConfig.setLocale(Locale.ENGLISH)
        localizedActivity.applyConfiguration(englishConfig)

        // Eight fixed entries in display order; an imageRes of 0 marks an entry with no second
        // image layer, and the position in this list, not the numeric suffix of the resource
        // names, becomes each card's index.
        val rawReviews = listOf(
            ReviewItem(
                author = R.string.review_author_0,
                text = R.string.review_text_0,
                avatarRes = R.drawable.review_author_0,
                imageRes = 0,
            ),
            ReviewItem(
                author = R.string.review_author_5,
                text = R.string.review_text_5,
                avatarRes = R.drawable.quote_author_david_pierce,
                imageRes = R.drawable.logo_the_verge,
            ),
            ReviewItem(
                author = R.string.review_author_1,
                text = R.string.review_text_1,
                avatarRes = R.drawable.review_author_1,
                imageRes = 0,
            ),
            ReviewItem(
                author = R.string.review_author_2,
                text = R.string.review_text_2,
                avatarRes = R.drawable.review_author_2,
                imageRes = 0,
            ),
            ReviewItem(
                author = R.string.review_author_7,
                text = R.string.review_text_7,
                avatarRes = R.drawable.quote_author_lewis_hilsenteger,
                imageRes = R.drawable.logo_unbox_therapy,
            ),
            ReviewItem(
                author = R.string.review_author_3,
                text = R.string.review_text_3,
                avatarRes = R.drawable.review_author_3,
                imageRes = 0,
            ),
            ReviewItem(
                author = R.string.review_author_6,
                text = R.string.review_text_6,
                avatarRes = R.drawable.quote_author_marton_barcza,
                imageRes = R.drawable.logo_tech_altar,
            ),
            ReviewItem(
                author = R.string.review_author_4,
                text = R.string.review_text_4,
                avatarRes = R.drawable.review_author_4,
                imageRes = 0,
            ),
        )

        val cards = mutableListOf<ReviewCard>()
        for (cardIndex in rawReviews.indices) {
            val item = rawReviews[cardIndex]

            // Avatars load one after another, each call suspending until its Main-dispatcher block
            // returns; the result is a layered icon whose first layer is the avatar with forceTint
            // set and whose optional second layer is an untinted image.
            val avatar = CoroutineLauncher.runOn(Dispatcher.Main) {
                val iconSources = mutableListOf<IconSource>()

                iconSources.add(dispatchers.launchIO {
                    IconSource.Res(item.avatarRes, forceTint = true, tintColor = null)
                })

                // Zero is the no-image value, so those entries produce a single-layer icon in
                // avatarShape.
                if (item.imageRes != 0) {
                    iconSources.add(
                        dispatchers.launchIO {
                            IconSource.Res(item.imageRes, forceTint = false, tintColor = null)
                        }
                    )
                }
                val avatarIcon = IconSource.Layered(iconSources, avatarShape)
                cache.loadIcon(avatarIcon, widthPx = null)
            }

            val originalText: String
            val translatedText: String

            originalText = localizedActivity.getString(item.text)
            translatedText = activity.getString(item.text)
            // Equal strings mean the review reads the same under the English configuration and the
            // current one, for example when the user already runs English, so no marker is added;
            // otherwise the translated text is combined with the quote_translated label through
            // concatenation_parentheses.
            val text = if (originalText == translatedText) {
                translatedText
            } else {
                StringFormatter.format(activity, R.string.concatenation_parentheses, 0, R.string.quote_translated, translatedText, null)
            }

            // index is the loop position, so the cards keep the order of rawReviews.
            cards.add(
                ReviewCard(
                    index = cardIndex,
                    author = activity.getString(item.author),
                    text = text,
                    avatar = avatar,
                )
            )
        }

        return cards
    }

    /**
     * Same loading path as the review avatars, but for one drawable without forced tint; it
     * returns whatever the cache yields, which may be null.
     */
    suspend fun loadIcon(@DrawableRes icon: Int): Drawable? {
        return CoroutineLauncher.runOn(Dispatcher.Main) {
            cache.loadIcon(
                dispatchers.launchIO {
                    IconSource.Res(icon, forceTint = false, tintColor = null)
                },
                widthPx = null,
            )
        }
    }

    /**
     * benefitNumber is post-incremented on every add, so the rows get consecutive numbers starting
     * at zero in insertion order.
     */
    suspend fun buildBenefits(): List<Any> {
        val builder = ValueUtils.newList<Any>()

        val flags = viewModel.store
        val section = PurchaseSection.BENEFITS

        var benefitNumber = 0
        // Only an explicit true picks the four short titles without subtitles, numbered 0 to 3;
        // false or a missing flag falls through to the five long rows with subtitles, numbered 0
        // to 4.
        if (flags.getFlag("purchase_screen_use_short_benefits_text") == true) {
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_brush),
                    title = R.string.purchase_pro_benefit_themes_access_short,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_suggestion),
                    title = R.string.purchase_pro_benefit_customization_short,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_flash),
                    title = R.string.purchase_pro_benefit_productivity_tools_short,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_heart),
                    title = R.string.purchase_pro_benefit_support_short,
                )
            )
        } else {
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_brush),
                    title = R.string.purchase_pro_benefit_themes_access,
                    subtitle = R.string.purchase_pro_benefit_themes_access_summary,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_suggestion),
                    title = R.string.purchase_pro_benefit_themes_customization,
                    subtitle = R.string.purchase_pro_benefit_themes_customization_summary,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_flash),
                    title = R.string.purchase_pro_benefit_boost_your_productivity,
                    subtitle = R.string.purchase_pro_benefit_boost_your_productivity_summary,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_folder),
                    title = R.string.purchase_pro_benefit_stay_organized,
                    subtitle = R.string.purchase_pro_benefit_stay_organized_summary,
                )
            )
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_heart),
                    title = R.string.purchase_pro_benefit_support_development_v2,
                    subtitle = R.string.purchase_pro_benefit_support_development_summary,
                )
            )
        }
        // Also needs an explicit true; when it is set, the guarantee row takes the next number, 4
        // after the short set or 5 after the long one.
        if (flags.getFlag("purchase_screen_show_satisfaction_guarantee") == true) {
            builder.add(
                BenefitItem(
                    activity,
                    section = section,
                    number = benefitNumber++,
                    icon = loadIcon(R.drawable.ic_ip_act_smiley),
                    title = R.string.purchase_satisfaction_guarantee_title,
                    subtitle = R.string.purchase_satisfaction_guarantee_summary,
                )
            )
        }

        // These two checks use != false, so a missing flag counts as shown, unlike the help flag,
        // which is checked with == false.
        val showStory = flags.getFlag("purchase_screen_show_story_of_pro") != false
        val showDiscover = flags.getFlag("purchase_screen_show_discover_all_features") != false
        // The spacer is added exactly when at least one of the three action rows below will be,
        // since the condition repeats their three tests. Its height is 8 dp in pixels, e.g.
        // density 2.75 gives 22.0, which rounds to 22 px.
        if (showStory || showDiscover || flags.getFlag("purchase_screen_show_help_in_sheet") == false) {
            builder.add(
                SpacerItem(
                    number = benefitNumber++,
                    fixedHeight = (activity.resources.displayMetrics.density * 8.0).roundToInt(),
                )
            )
        }

        if (showStory) {
            // Each ActionClick gets this builder and a distinct index, 0, 1 or 2, one per action
            // row.
            builder.add(
                ActionItem(
                    benefitNumber++,
                    title = activity.getString(R.string.story_of_pro),
                    icon = R.drawable.ic_ip_cat_news,
                    onClick = ActionClick(this, 0),
                )
            )
        }
        if (showDiscover) {
            builder.add(
                ActionItem(
                    benefitNumber++,
                    title = activity.getString(R.string.purchase_pro_button_all_features),
                    icon = R.drawable.ic_ip_act_suggestion,
                    onClick = ActionClick(this, 1),
                )
            )
        }
        // Only an explicit false adds the help row here; a true or missing flag leaves it out of
        // this list.
        if (flags.getFlag("purchase_screen_show_help_in_sheet") == false) {
            builder.add(
                ActionItem(
                    benefitNumber++,
                    title = activity.getString(R.string.button_common_questions),
                    icon = R.drawable.ic_ip_act_help,
                    onClick = ActionClick(this, 2),
                )
            )
        }
        return ValueUtils.build(builder)
    }

    suspend fun buildReviewsAndFaqs(): List<Any> {
        val builder = ValueUtils.newList<Any>()
        val flags = viewModel.store

        // The promo banner is considered only when the overall rating is off, and then proState is
        // read as a ProductCatalog; a null banner adds nothing.
        val banner = if (!showOverallRating) (proState as ProductCatalog).banner else null
        if (banner != null) {
            builder.add(PromoItem(activity, banner))
        }

        // benefits

        builder.addAll(buildBenefits())

        run {

            val header= SectionHeader( PurchaseSection.REVIEWS, activity.getString(R.string.purchase_pro_review_header))
            // The reviews section is one leading row, either the overall rating or the plain
            // header, followed by a footer numbered 1.
            builder.addAll(ValueUtils.build(ValueUtils.newList<Any>().apply {
                add(
                    if (viewModel.overallRatingEnabled) {
                        // The review count is the fixed 100000, formatted with the default
                        // locale's grouping (for example 100,000 in English) and then inserted
                        // into overall_rating_description_v2.
                        OverallRatingItem(
                            reviewCount = activity.getString(R.string.overall_rating_description_v2, NumberFormat.getNumberInstance().format(100_000)),
                        )
                    } else {
                        header
                    }
                )
                SpannableStringBuilder().apply {
                    append(activity.getString(R.string.purchase_pro_review_disclaimer), StyleSpan(Typeface.ITALIC), 0)
                }
                add(SectionFooter(PurchaseSection.REVIEWS, number = 1))
            }))
        }


        // faq
        val faqs = if ((flags.getFlag("purchase_screen_show_faq") ?: true)) {
            // The FAQ block is built unless the flag is explicitly false; a missing flag counts as
            // true.
            val faqBuilder = ValueUtils.newList<Any>()
            faqBuilder.add(SectionHeader(PurchaseSection.FAQ, activity.getString(R.string.pro_faq_header)))

            // FAQ 1: price of Pro
            if (flags.getFlag("purchase_screen_faq_replace_price_item") ?: false) {
                // The first question has two wordings, chosen by the replace flag, where a missing
                // flag means false; both variants keep number 1 and link to the same price
                // article.
                faqBuilder.add(
                    FaqItem(
                        number = 1,
                        question = activity.getString(R.string.pro_faq_why_charge_for_pro_question),
                        answer = activity.getString(R.string.pro_faq_why_charge_for_pro_answer),
                        learnMoreUrl = "https://help.product.example/article/104-price-of-pro",
                        learnMoreText = activity.getString(R.string.button_learn_more),
                    )
                )
            } else {
                faqBuilder.add(
                    FaqItem(
                        number = 1,
                        question = activity.getString(R.string.pro_faq_pro_expensive_question),
                        answer = activity.getString(R.string.pro_faq_pro_expensive_answer),
                        learnMoreUrl = "https://help.product.example/article/104-price-of-pro",
                        learnMoreText = activity.getString(R.string.button_learn_more),
                    )
                )
            }

            // FAQ 2: How to cancel purchase?
            faqBuilder.add(
                FaqItem(
                    number = 2,
                    question = activity.getString(R.string.pro_faq_cancel_question),
                    answer = activity.getString(R.string.pro_faq_cancel_answer),
                    learnMoreUrl = "https://support.google.com/googleplay/answer/7018481",
                    learnMoreText = activity.getString(R.string.pro_faq_cancel_button),
                )
            )

            // FAQ 3: Purchase failed
            faqBuilder.add(
                FaqItem(
                    number = 3,
                    question = activity.getString(R.string.pro_faq_purchase_failed_question),
                    answer = activity.getString(R.string.pro_faq_purchase_failed_answer),
                    learnMoreUrl = "https://support.google.com/googleplay/answer/1267137",
                    learnMoreText = activity.getString(R.string.pro_faq_purchase_failed_action),
                )
            )

            // FAQ 4: More questions
            faqBuilder.add(
                FaqItem(
                    number = 4,
                    question = activity.getString(R.string.pro_faq_more_questions_question),
                    answer = activity.getString(R.string.pro_faq_more_questions_answer),
                    learnMoreUrl = "https://help.product.example",
                    learnMoreText = activity.getString(R.string.pro_faq_more_questions_action),
                )
            )

            // The FAQ rows are built as their own list and appended after the review rows, so
            // turning them off removes the header and all four questions together.
            ValueUtils.build(faqBuilder)
        } else {
            emptyList()
        }
        builder.addAll(faqs)

        // The final order is the optional banner, the benefit rows, the review rows, then the FAQ
        // rows.
        return ValueUtils.build(builder)
    }

    suspend fun buildFairPrices(offers: OffersSource): BenefitItem? {
        // Null is returned in four cases: the flag is explicitly false, there are no offers, none
        // of monthly, yearly or lifetime exists, or the SKU is missing from FairPriceTable; a
        // missing flag does not hide the row.
        if ((viewModel.store.getFlag("purchase_screen_show_fair_prices_item") == false)) {
            return null
        }

        val allOffers = offers.allOffers()
        if (allOffers == null) {
            return null
        }
        // Monthly wins over yearly, and yearly over lifetime, so a catalog holding only yearly and
        // lifetime offers looks up the yearly SKU.
        val firstOffer = (allOffers.monthly ?: allOffers.yearly ?: allOffers.lifetime)
        if (firstOffer == null) {
            return null
        }
        val sku = firstOffer.details.sku

        val fairPrice = FairPriceTable.prices[sku] ?: return null
        // FLOOR stops the shown percentage from rounding up: a ratio of 0.456 scales to 45.6 and
        // prints as 45%, not 46%.
        val percentFormat = NumberFormat.getPercentInstance()
        percentFormat.roundingMode = RoundingMode.FLOOR
        val ratioString = percentFormat.format(fairPrice.ratio)

        // Although named title, this text becomes the row's customSubtitle: the fair-price
        // sentence, a line break, then a question mark, a narrow no-break space and the learn-more
        // text.
        val title = SpannableStringBuilder().apply {
            append(activity.getString(R.string.purchase_pro_fair_prices_text, ratioString))
            append('\n')

            val infoIcon = this@PurchaseItemsBuilder.activity.getDrawable(R.drawable.ic_unthemed_launch)
            val span = ScaledImageSpan(infoIcon, 1.2f, true)

            // start is the index of the question mark and the space sits at start + 1, so the
            // learn-more text begins at start + 2; with start 30 and a 10-character text, the link
            // covers 32 up to 42.
            val start: Int = length
            val text = this@PurchaseItemsBuilder.activity.getText(R.string.button_learn_more)
            append("?")
            append('\u202F') // narrow no-break space
            append(text)

            // The link span covers only the learn-more text and opens the price-localization
            // article through LinkTarget.
            setSpan(
                LinkSpan(LinkTarget(8, this@PurchaseItemsBuilder.activity, "https://help.product.example/article/139-price-localization")),
                start + 2,
                start + 2 + text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            // The ScaledImageSpan built from ic_unthemed_launch covers only the single
            // question-mark character.
            setSpan( span, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Each letter of the country code is turned into a regional indicator code point; for
        // "de", the uppercase 'D' (68) becomes 68 + 127462 - 65 = 127465, U+1F1E9, and 'E' becomes
        // U+1F1EA.
        val subtitle = buildString {
            // regional indicator symbols: 'A' maps to U+1F1E6
            val flagCharacters = fairPrice.countryCode.uppercase(Locale.ENGLISH).map {
                it.code + 127_462 - 'A'.code
            }

            // appendCodePoint is needed because each value lies above U+FFFF and takes two UTF-16
            // chars.
            flagCharacters.map {
                appendCodePoint(it)
            }
        }

        // number is Int.MAX_VALUE, larger than any counter value buildBenefits assigns, and
        // customTitle joins the fair-price title and the flag string through concatenation_middot.
        return BenefitItem(
            activity,
            section = PurchaseSection.BENEFITS,
            number = Int.MAX_VALUE,
            icon = loadIcon(R.drawable.ic_ip_act_hand_waving),
            customTitle = StringFormatter.format(activity, R.string.concatenation_middot, R.string.purchase_pro_fair_prices_title, 0, null, subtitle),
            customSubtitle = title,
        )
    }

    companion object {

    }
}
