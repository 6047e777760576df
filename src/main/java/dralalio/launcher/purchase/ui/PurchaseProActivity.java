/*
 * Builds the screen in code as a vertical list inside a scroll view, then loads its rows in two
 * steps on a main-thread scope. The reviews come first and are held back; the other items follow,
 * and the reviews are inserted after their header. Only after that are the prices fetched on the
 * IO dispatcher, with one bold row added per plan. Tapping a plan row starts a checkout whose
 * resulting URL is opened, or an error row is added. Every coroutine shares one scope that
 * onDestroy cancels, so late results are dropped.
 */
package dralalio.launcher.purchase.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.BenefitItem;
import app.core.ApiRequestsKt;
import app.core.ColorConfigState;
import app.core.CoroutineScopeOwner;
import app.core.CoroutineState;
import app.core.DispatcherSet;
import app.core.FaqItem;
import app.core.FetchPricingOverviewKt;
import app.core.IconSource;
import app.core.LinkSpan;
import app.core.OverallRatingItem;
import app.core.PrefsTheme;
import app.core.PricingContext;
import app.core.ProState;
import app.core.PromoItem;
import app.core.PurchaseAction;
import app.core.PurchaseConfig;
import app.core.PurchaseFlow;
import app.core.PurchaseItemsBuilder;
import app.core.PurchaseOwner;
import app.core.PurchaseViewModel;
import app.core.ResultUtils;
import app.core.ReviewCard;
import app.core.SectionHeader;
import app.core.SignedInAccount;
import app.core.SpacerItem;
import app.core.SuspendCallContinuation;
import app.core.TaskScopes;
import app.core.ThemeStoreKt;
import app.core.UrlAction;

import com.google.firebase.messaging.FirebaseMessaging;

import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;

import example.account.SignInStandIn;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * The Pro purchase screen: the benefits, the reviews and the common questions that PurchaseItemsBuilder builds.
 * Under them each plan's price, from the backend, opens the plan's checkout for the signed-in account.
 */
public final class PurchaseProActivity extends AppCompatActivity implements CoroutineScopeOwner {
    /**
     * Created in onCreate, so getBuilder returns null until then.
     */
    private PurchaseItemsBuilder builder;
    /**
     * Every load and fetch here runs in this one scope, so cancelling it stops all of them
     * together.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public LinearLayout list;
    /**
     * Holds the first load's items until the second load's header is shown, so they can be
     * inserted after it.
     */
    private List<?> reviews;
    /** Who is signed in: nobody, unless a test signs in. */
    public final SignInStandIn accounts = new SignInStandIn();
    private static final PurchaseConfig CHECKOUT = new PurchaseConfig(new PurchaseConfig.Account("https://api.service.example/v2/account"));

    /** No remote flags reach this build: every flag is unset, so each takes its default. */
    private static final PurchaseViewModel MODEL = new PurchaseViewModel() {
        @Override
        public FlagStore getStore() {
            // Returns null for every key.
            return key -> null;
        }

        @Override
        public boolean getOverallRatingEnabled() {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        ColorConfigState theme = ThemeStoreKt.fromGraph(JvmClassMappingKt.getKotlinClass(PrefsTheme.class));
        builder = new PurchaseItemsBuilder(this, true, MODEL, new ProState() { }, new IconSource() { }, new DispatcherSet() { }, theme);
        // Starts the first of the two loads; the second is started only from loaded.
        run(0);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the views go away, so pending calls end with cancellation and never add
        // rows.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public PurchaseItemsBuilder getBuilder() {
        return builder;
    }

    /** Loads the reviews (index 0), then the rest of the screen (1), and shows them. */
    private void run(int index) {
        // Used only when the load suspends; it later resumes with the load's result.
        Continuation<Object> shown = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return scope.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A failed result throws here, so loaded is only ever handed a list.
                ResultUtils.throwOnFailure(result);
                loaded(index, (List<?>) result);
            }
        };
        // The call either returns its value directly or returns the suspended marker and later
        // resumes shown. Exactly one of these two paths calls loaded.
        Object result = new SuspendCallContinuation(this, shown, index).invoke(scope, shown);
        if (result != CoroutineState.COROUTINE_SUSPENDED) {
            loaded(index, (List<?>) result);
        }
    }

    private void loaded(int index, List<?> items) {
        // Index 0's items are stored, not shown, and the second load starts. Only index 1's items
        // are drawn below.
        if (index == 0) {
            reviews = items;
            run(1);
            return;
        }
        for (Object item : items) {
            show(item);
            // The reviews go under their header (or the overall rating standing for it).
            if (item instanceof OverallRatingItem || item instanceof SectionHeader && ((SectionHeader) item).getSection().name().equals("REVIEWS")) {
                for (Object review : reviews) {
                    show(review);
                }
            }
        }
        // The prices in the formatting locale's currency; the device's push token goes with them.
        PricingContext pricing = new PricingContext(accounts, c -> FirebaseMessaging.getInstance().getToken().getResult(), () -> null,
                ApiRequestsKt.client);
        // Prices are requested only after every item is shown, so the plan rows always end the
        // list. A failure, or a result of any other type, adds no rows.
        background((s, c) -> FetchPricingOverviewKt.fetchPricingOverview(pricing, c), result -> {
            if (!(result instanceof PricingOverviewResponse)) return;
            for (Map.Entry<String, String> plan : ((PricingOverviewResponse) result).getPrices().entrySet()) {
                // Each plan is one bold row showing its key and value joined by the
                // concatenation_middot string. Every such row starts the same checkout.
                text(getString(R.string.concatenation_middot, plan.getKey(), plan.getValue()), true).setOnClickListener(v -> checkout());
            }
        });
    }

    /** Opens the checkout the backend makes for the signed-in account; signed out, it refuses and the failure shows. */
    private void checkout() {
        SignedInAccount account = accounts.currentAccount();
        // With no account the token is empty rather than null, so the flow still runs.
        String token = account == null ? "" : account.token;
        // The token is given twice: to the owner's provider, which returns the same captured value
        // on every call, and to the flow itself.
        PurchaseFlow flow = new PurchaseFlow(new PurchaseOwner(ApiRequestsKt.client, c -> token), token, CHECKOUT, null);
        background((s, c) -> flow.invoke(TaskScopes.of(s), c), url -> {
            // Only a String result is treated as the checkout URL. A failure arrives as a
            // Throwable and adds the error row instead.
            if (url instanceof String) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) url)));
            } else {
                text(getText(R.string.purchase_failed_contact_developer), false);
            }
        });
    }

    /** Runs a suspend call on the IO dispatcher and hands its result, or what it failed with, to then on the main thread. */
    private void background(Function2<CoroutineScope, Continuation<? super Object>, Object> call, Consumer<Object> then) {
        // The Deferred is never awaited; its completion handler delivers the result instead.
        Deferred<Object> result = BuildersKt.async(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, call);
        result.invokeOnCompletion(failure -> {
            // A cancellation, such as the one from onDestroy, delivers nothing. Any other failure
            // is passed on as the Throwable itself. getCompleted is reached only when failure is
            // null, after the job has finished.
            if (!(failure instanceof CancellationException)) {
                runOnUiThread(() -> then.accept(failure != null ? failure : result.getCompleted()));
            }
            return Unit.INSTANCE;
        });
    }

    private void show(Object item) {
        // Each item type becomes one or more text rows; an unknown type adds nothing.
        if (item instanceof BenefitItem) {
            BenefitItem benefit = (BenefitItem) item;
            icon(text(benefit.getTitleText(), true), benefit.getIcon());
            if (benefit.getSubtitleText() != null) {
                text(benefit.getSubtitleText(), false);
            }
        } else if (item instanceof PurchaseAction) {
            PurchaseAction action = (PurchaseAction) item;
            // This icon is a resource id resolved here, whereas a benefit already supplies a
            // Drawable.
            icon(text(action.getTitle(), false), getDrawable(action.getIcon()));
        } else if (item instanceof SpacerItem) {
            View spacer = new View(this);
            // The spacer is 1 px wide; only its fixed height makes the gap.
            list.addView(spacer, new LinearLayout.LayoutParams(1, ((SpacerItem) item).getFixedHeight()));
        } else if (item instanceof SectionHeader) {
            text(((SectionHeader) item).getTitle(), true);
        } else if (item instanceof OverallRatingItem) {
            text(((OverallRatingItem) item).getReviewCount(), true);
        } else if (item instanceof ReviewCard) {
            ReviewCard review = (ReviewCard) item;
            icon(text(review.getAuthor(), true), review.getAvatar());
            text(review.getText(), false);
        } else if (item instanceof FaqItem) {
            FaqItem faq = (FaqItem) item;
            text(faq.getQuestion(), true);
            text(faq.getAnswer(), false);
            SpannableString link = new SpannableString(faq.getLearnMoreText());
            // One span covers the whole learn-more text, from 0 to its length.
            link.setSpan(new LinkSpan(new UrlAction(8, this, faq.getLearnMoreUrl())), 0, link.length(), 0);
            // Without a movement method the link is drawn, but taps do not reach the span.
            text(link, false).setMovementMethod(LinkMovementMethod.getInstance());
        } else if (item instanceof PromoItem) {
            text(((PromoItem) item).getBanner(), true);
        }
    }

    /** The row's icon, 32 dp wide, before its text. */
    private void icon(TextView row, Drawable icon) {
        if (icon != null) {
            // Converts 32 dp to pixels. At density 2.0 this gives 64 px, and the padding below is
            // 64 / 4 = 16 px.
            int size = Math.round(32 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            row.setCompoundDrawablePadding(size / 4);
            // Relative placement puts the icon on the left in left-to-right layouts and on the
            // right in right-to-left ones.
            row.setCompoundDrawablesRelative(icon, null, null, null);
        }
    }

    /**
     * Adds the row to the list at once and returns it, so callers can attach an icon, a listener
     * or a movement method.
     */
    private TextView text(CharSequence value, boolean bold) {
        TextView view = new TextView(this);
        view.setText(value);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        list.addView(view);
        return view;
    }
}
