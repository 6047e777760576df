/*
 * Drives PurchaseProActivity and checks the list it shows. The tests cover the order of the
 * benefit, review and question rows, and how feature flags change which items PurchaseItemsBuilder
 * builds. They also cover the fair-price item, and plan rows whose prices come from the backend
 * and whose click opens a checkout only for a signed-in account. The list fills in asynchronously,
 * so tests wait with StandIns.await, and suspend builder calls run through a Continuation whose
 * result is polled. A test that changes the default format locale restores it in finally.
 */
package dralalio.launcher.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.core.AllPurchaseOffers;
import app.core.BenefitItem;
import app.core.ColorConfigState;
import app.core.CoroutineState;
import app.core.DispatcherSet;
import app.core.FairPrice;
import app.core.FairPriceTable;
import app.core.IconSource;
import app.core.LinkSpan;
import app.core.OfferDetails;
import app.core.PrefsTheme;
import app.core.ProState;
import app.core.PurchaseAction;
import app.core.PurchaseItemsBuilder;
import app.core.PurchaseViewModel;
import app.core.SectionHeader;
import app.core.SpacerItem;
import app.core.SuspendCallContinuation;

import dralalio.launcher.StandIns;
import example.service.api.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseProActivityTest {
    private static List<String> texts(PurchaseProActivity activity) {
        // Only direct children of the list that are TextViews are collected, in order, so indexes
        // into the result count text rows only.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.list.getChildCount(); i++) {
            if (activity.list.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) activity.list.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /** Runs a suspend call of the builder as the screen does, off the blocked main thread, and gives its result. */
    private static Object run(Function<Continuation<Object>, Object> call) throws InterruptedException {
        // A one-element array lets the anonymous continuation hand its result back to this method.
        Object[] result = new Object[1];
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // Gives the call the main dispatcher as its context.
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        // A suspend call either returns its value directly or returns COROUTINE_SUSPENDED and
        // later delivers the value through resumeWith.
        Object direct = call.apply(done);
        if (direct != CoroutineState.COROUTINE_SUSPENDED) return direct;
        // Waits until resumeWith has stored something, then returns that raw stored object.
        StandIns.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void theScreenShowsTheBenefitsTheReviewsUnderTheirHeaderAndTheQuestions() throws Exception {
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // The help-center row is the last to appear, so waiting for it waits for the whole list.
        StandIns.await(() -> texts(activity).contains("Visit help center"));

        List<String> texts = texts(activity);
        assertEquals("Access all themes", texts.get(0));
        int header = texts.indexOf("What people say");
        // Each of the 8 reviews takes two text rows, so with the header at index h the reviews
        // fill h+1 to h+16 and the questions header is at h+17; for example, header 10 puts the
        // questions header at 27.
        assertEquals(texts.indexOf("Frequently asked questions"), header + 1 + 8 * 2);
        assertEquals("Alex M.", texts.get(header + 1));
        assertTrue(texts.contains("Why does Pro cost this much?"));

        TextView link = row(activity, "Visit help center");
        ((Spanned) link.getText()).getSpans(0, 1, LinkSpan.class)[0].onClick(link);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://help.product.example", opened.getDataString());
    }

    /**
     * The flag store answers from the given map, and a key missing from the map gives null from
     * get. Overall rating is switched off, so no rating item is built.
     */
    private static PurchaseItemsBuilder builder(PurchaseProActivity activity, Map<String, Boolean> flags) {
        PurchaseViewModel model = new PurchaseViewModel() {
            @Override
            public FlagStore getStore() {
                return flags::get;
            }

            @Override
            public boolean getOverallRatingEnabled() {
                return false;
            }
        };
        return new PurchaseItemsBuilder(activity, true, model, new ProState() { }, new IconSource() { },
                new DispatcherSet() { }, (ColorConfigState) new PrefsTheme());
    }

    @Test
    public void theFlagsPickTheShortBenefitsTheGuaranteeAndHelpInsteadOfTheQuestions() throws Exception {
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        PurchaseItemsBuilder builder = builder(activity, Map.of("purchase_screen_use_short_benefits_text", true,
                "purchase_screen_show_satisfaction_guarantee", true, "purchase_screen_show_story_of_pro", false,
                "purchase_screen_show_discover_all_features", false, "purchase_screen_show_help_in_sheet", false,
                "purchase_screen_show_faq", false));
        // The builder call is wrapped with the continuation; run returns the item list directly or
        // after it resumes.
        List<?> items = (List<?>) run(c -> new SuspendCallContinuation(() -> builder, c, 1)
                .invoke(CoroutineScopeKt.MainScope(), c));

        List<String> titles = new ArrayList<>();
        // Maps each item kind to a short label, with a spacer shown as "-"; items of any other
        // kind are left out.
        for (Object item : items) {
            if (item instanceof BenefitItem) titles.add(((BenefitItem) item).getTitleText().toString());
            if (item instanceof SpacerItem) titles.add("-");
            if (item instanceof PurchaseAction) titles.add(((PurchaseAction) item).getTitle());
            if (item instanceof SectionHeader) titles.add(((SectionHeader) item).getTitle());
        }
        // Short benefit titles, then the guarantee, a spacer, the help action and the review
        // header; there are no story, feature or FAQ items.
        assertEquals(List.of("All themes", "More customization", "Productivity tools", "Support development", "Satisfaction guarantee",
                "-", "Common questions", "What people say"), titles);
    }

    @Test
    public void aFairPriceShowsOnlyForAKnownSkuRoundedDownWithItsFlag() throws Exception {
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        PurchaseItemsBuilder builder = builder(activity, Map.of());
        AllPurchaseOffers offers = new AllPurchaseOffers(null, () -> new OfferDetails("pro_yearly"), null, true);

        // With no entry for pro_yearly in FairPriceTable, buildFairPrices gives null, so no item
        // is shown.
        assertNull(run(c -> builder.buildFairPrices(o -> offers, c)));
        FairPriceTable.prices.put("pro_yearly", new FairPrice(0.456, "de"));
        BenefitItem item = (BenefitItem) run(c -> builder.buildFairPrices(o -> offers, c));
        assertEquals("Fair prices · \uD83C\uDDE9\uD83C\uDDEA", item.getTitleText().toString());
        // A factor of 0.456 shows as 45%: 45.6 is rounded down, not to 46.
        assertTrue(item.getSubtitleText().toString().startsWith("Prices in your region are 45% of the base price."));
        // The same known price with the fair-price flag set to false gives null again.
        assertNull(run(c -> builder(activity, Map.of("purchase_screen_show_fair_prices_item", false))
                .buildFairPrices(o -> offers, c)));
    }

    /** The first row whose text starts with text, or null. */
    private static TextView row(PurchaseProActivity activity, String text) {
        // Returns the first text row whose text starts with the prefix, so a plan can be found
        // without knowing its full text.
        for (int i = 0; i < activity.list.getChildCount(); i++) {
            View row = activity.list.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getText().toString().startsWith(text)) return (TextView) row;
        }
        return null;
    }

    @Test
    public void aPlanShowsTheBackendsPriceInTheFormattingLocaleAndOpensTheCheckoutOnlyWhenSignedIn() throws Exception {
        // Gives the backend whose checkouts map the test later reads.
        BackendServer backend = StandIns.backend();
        Locale before = Locale.getDefault(Locale.Category.FORMAT);
        // The German format uses a decimal comma and puts the euro sign after the number, as the
        // next assertions expect.
        Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
        try {
            PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
            StandIns.await(() -> row(activity, "yearly · 29,99") != null);
            assertTrue(row(activity, "monthly · 4,99").getText().toString().endsWith("€"));

            // Before sign-in, clicking a plan shows the error row and the backend records no
            // checkout.
            row(activity, "monthly").performClick();
            StandIns.await(() -> row(activity, "If the problem continues") != null);
            assertTrue(backend.checkouts.isEmpty());

            // After sign-in, the same click starts an ACTION_VIEW intent with the checkout URL the
            // backend stored for that account.
            activity.accounts.signIn("account-9");
            row(activity, "monthly").performClick();
            StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent checkout = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, checkout.getAction());
            assertEquals(backend.checkouts.get("account-9"), checkout.getDataString());

            // A region with no currency of its own (Latin America) is priced in dollars.
            Locale.setDefault(Locale.Category.FORMAT, Locale.forLanguageTag("es-419"));
            PurchaseProActivity latin = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
            StandIns.await(() -> row(latin, "yearly · ") != null);
            // The same yearly price appears with a decimal point in this locale.
            assertTrue(row(latin, "yearly · ").getText().toString().contains("29.99"));
        } finally {
            // Puts back the locale the test started with, so later tests format as before.
            Locale.setDefault(Locale.Category.FORMAT, before);
        }
    }
}
