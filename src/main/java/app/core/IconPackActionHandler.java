/*
 * Routes a three-argument callback to one of eleven handlers chosen by variant, with the four
 * fields carrying fixed objects and the three call arguments carrying per-call input. Variants 0
 * to 7 react to a checked option in an icon pack settings dialog. When the chosen value differs
 * from the current config, they store a copied config, refresh the scope holder, and then either
 * play haptic feedback and launch a preview update, or rebuild a themed config in a second
 * settings object. Variant 8 picks one icon pack entry from a list and launches a load task,
 * variant 9 validates text typed into an address field, and any other variant reacts to an
 * authentication result by launching one of several coroutines. Field types are fixed only by the
 * casts in invoke, so the constructor and values used must match the variant.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.ThemeSource;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;

/**
 * All fields are final and all behaviour lives in invoke; if the fields or call arguments do not
 * have the runtime types the selected branch casts to, a ClassCastException is thrown.
 */
public final class IconPackActionHandler implements TripleFunction {

    // Selects which of the callbacks below invoke runs.
    public final int variant;
    /**
     * These four fields hold a different type in each variant; subject, for example, is the option
     * value in variants 0 to 7, the config holder in 8, the context owner in 9 and the click event
     * otherwise.
     */
    public final Object subject;
    public final Object holder;
    public final Object source;
    public final Object helper;

    /**
     * Nothing is checked here, so the caller must pass objects matching the casts of the chosen
     * variant's branch; a mismatch only surfaces when invoke runs.
     */
    public IconPackActionHandler(Object subject, Object holder, Object source, Object helper, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.holder = holder;
        this.source = source;
        this.helper = helper;
    }

    /**
     * Fixes variant 8; settings goes into holder and the action into source, which is the field
     * layout the variant 8 branch reads back.
     */
    public IconPackActionHandler(AnyconsConfigHolder configHolder, SuspendAction suspendAction, EntryProvider entryProvider,
            IconPackSettings settings) {
        this.variant = 8;
        this.subject = configHolder;
        this.source = suspendAction;
        this.helper = entryProvider;
        this.holder = settings;
    }

    /**
     * Fixes variant 9; the accepted text is later written into result's config, and the input must
     * differ from currentAddress.
     */
    public IconPackActionHandler(IconPackSettings result, ContextOwner contextOwner, String currentAddress,
            AddressValidator validator) {
        this.variant = 9;
        this.holder = result;
        this.subject = contextOwner;
        this.source = currentAddress;
        this.helper = validator;
    }

    /**
     * Each branch casts the fields and the three arguments to its own types; variant 9 returns
     * whether the entered text was accepted, every other branch returns NoResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                AnyconsConfig.Material.Shade shade = (AnyconsConfig.Material.Shade) this.subject;
                IconPackSettings iconPackSettings = (IconPackSettings) this.holder;
                DialogBuilder dialogBuilder = (DialogBuilder) this.source;
                ContextHolder contextHolder = (ContextHolder) this.helper;
                ScopeHolder scopeHolder = (ScopeHolder) first;
                View view = (View) second;
                // Only a checked state acts; an unchecked callback leaves the config untouched.
                if (((Boolean) third).booleanValue()) {
                    // The stored config must already be a Material config for this option to
                    // apply; any other type throws ClassCastException here.
                    AnyconsConfig.Material anyconsConfigCopier = (AnyconsConfig.Material)iconPackSettings.config;
                    // The reference comparison skips the copy, refresh, haptic effect and preview
                    // when the currently stored shade is picked again.
                    if (shade != anyconsConfigCopier.shade) {
                        // A new copy carrying the shade replaces the config instead of mutating
                        // it, so the comparison above sees the new value on the next call.
                        iconPackSettings.config = AnyconsConfigCopier.copyWith(anyconsConfigCopier, shade, null, 2);
                        // Refresh follows the store, so the new config is already in place when it
                        // runs.
                        scopeHolder.refresh();
                        ((HapticFeedbackImpl) dialogBuilder.dispatcher).createEffect(1, new IndexFunction(10)).perform(view);
                        // The preview update is launched on the scope holder's scope after the
                        // haptic effect has been performed on the view passed as the second
                        // argument.
                        ContextSwitcher.launch(scopeHolder.scope, null, 0, new PreviewUpdateTask(contextHolder, scopeHolder, null, 1), 3);
                    }
                }
                return NoResult.INSTANCE;
            case 1:
                // Same flow as variant 0 for the Material thickness: only a checked, changed value
                // is copied in, followed by refresh, haptic effect and preview launch.
                AnyconsConfig.Material.Thickness outlineThickness = (AnyconsConfig.Material.Thickness) this.subject;
                IconPackSettings iconPackSettings2 = (IconPackSettings) this.holder;
                DialogBuilder dialogBuilder2 = (DialogBuilder) this.source;
                ContextHolder contextHolder2 = (ContextHolder) this.helper;
                ScopeHolder scopeHolder2 = (ScopeHolder) first;
                View view2 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.Material anyconsConfigCopier2 = (AnyconsConfig.Material)iconPackSettings2.config;
                    if (outlineThickness != anyconsConfigCopier2.thickness) {
                        iconPackSettings2.config = AnyconsConfigCopier.copyWith(anyconsConfigCopier2, null, outlineThickness, 1);
                        scopeHolder2.refresh();
                        ((HapticFeedbackImpl) dialogBuilder2.dispatcher).createEffect(1, new ActionDispatcher2(5, outlineThickness)).perform(view2);
                        ContextSwitcher.launch(scopeHolder2.scope, null, 0, new PreviewUpdateTask(contextHolder2, scopeHolder2, null, 2), 3);
                    }
                }
                return NoResult.INSTANCE;
            case 2:
                // Same flow for the Outline fill type; the stored config must be an Outline
                // config.
                AnyconsConfig.Outline.FillType fillType = (AnyconsConfig.Outline.FillType) this.subject;
                IconPackSettings iconPackSettings3 = (IconPackSettings) this.holder;
                DialogBuilder dialogBuilder3 = (DialogBuilder) this.source;
                ContextHolder contextHolder3 = (ContextHolder) this.helper;
                ScopeHolder scopeHolder3 = (ScopeHolder) first;
                View view3 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.Outline outlineConfigCopier = (AnyconsConfig.Outline)iconPackSettings3.config;
                    if (fillType != outlineConfigCopier.fillType) {
                        iconPackSettings3.config = OutlineConfigCopier.copyWith(outlineConfigCopier, fillType, null, 2);
                        scopeHolder3.refresh();
                        ((HapticFeedbackImpl) dialogBuilder3.dispatcher).createEffect(1, new IndexFunction(8)).perform(view3);
                        ContextSwitcher.launch(scopeHolder3.scope, null, 0, new PreviewUpdateTask(contextHolder3, scopeHolder3, null, 5), 3);
                    }
                }
                return NoResult.INSTANCE;
            case 3:
                // Outline thickness follows the same flow, with the new value passed as the third
                // copyWith argument rather than the second.
                AnyconsConfig.Outline.Thickness outlineThickness2 = (AnyconsConfig.Outline.Thickness) this.subject;
                IconPackSettings iconPackSettings4 = (IconPackSettings) this.holder;
                DialogBuilder dialogBuilder4 = (DialogBuilder) this.source;
                ContextHolder contextHolder4 = (ContextHolder) this.helper;
                ScopeHolder scopeHolder4 = (ScopeHolder) first;
                View view4 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.Outline outlineConfigCopier2 = (AnyconsConfig.Outline)iconPackSettings4.config;
                    if (outlineThickness2 != outlineConfigCopier2.thickness) {
                        iconPackSettings4.config = OutlineConfigCopier.copyWith(outlineConfigCopier2, null, outlineThickness2, 1);
                        scopeHolder4.refresh();
                        ((HapticFeedbackImpl) dialogBuilder4.dispatcher).createEffect(1, new ActionDispatcher2(3, outlineThickness2)).perform(view4);
                        ContextSwitcher.launch(scopeHolder4.scope, null, 0, new PreviewUpdateTask(contextHolder4, scopeHolder4, null, 6), 3);
                    }
                }
                return NoResult.INSTANCE;
            case 4:
                // OutlineChroma palette, same flow; here the new value is the third argument of
                // copyWith.
                AnyconsConfig.OutlineChroma.ColorPalette colorPalette = (AnyconsConfig.OutlineChroma.ColorPalette) this.subject;
                IconPackSettings iconPackSettings5 = (IconPackSettings) this.holder;
                DialogBuilder dialogBuilder5 = (DialogBuilder) this.source;
                ContextHolder contextHolder5 = (ContextHolder) this.helper;
                ScopeHolder scopeHolder5 = (ScopeHolder) first;
                View view5 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.OutlineChroma outlineChromaConfigCopier = (AnyconsConfig.OutlineChroma)iconPackSettings5.config;
                    if (colorPalette != outlineChromaConfigCopier.palette) {
                        iconPackSettings5.config = OutlineChromaConfigCopier.copyWith(outlineChromaConfigCopier, null, colorPalette, 1);
                        scopeHolder5.refresh();
                        ((HapticFeedbackImpl) dialogBuilder5.dispatcher).createEffect(1, new IndexFunction(9)).perform(view5);
                        ContextSwitcher.launch(scopeHolder5.scope, null, 0, new PreviewUpdateTask(contextHolder5, scopeHolder5, null, 3), 3);
                    }
                }
                return NoResult.INSTANCE;
            case 5:
                // OutlineChroma thickness goes in as the second copyWith argument, the reverse of
                // the Material and Outline thickness variants.
                AnyconsConfig.OutlineChroma.Thickness outlineChromaThickness = (AnyconsConfig.OutlineChroma.Thickness) this.subject;
                IconPackSettings iconPackSettings6 = (IconPackSettings) this.holder;
                DialogBuilder dialogBuilder6 = (DialogBuilder) this.source;
                ContextHolder contextHolder6 = (ContextHolder) this.helper;
                ScopeHolder scopeHolder6 = (ScopeHolder) first;
                View view6 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.OutlineChroma outlineChromaConfigCopier2 = (AnyconsConfig.OutlineChroma)iconPackSettings6.config;
                    if (outlineChromaThickness != outlineChromaConfigCopier2.thickness) {
                        iconPackSettings6.config = OutlineChromaConfigCopier.copyWith(outlineChromaConfigCopier2, outlineChromaThickness, null, 2);
                        scopeHolder6.refresh();
                        ((HapticFeedbackImpl) dialogBuilder6.dispatcher).createEffect(1, new ActionDispatcher2(4, outlineChromaThickness)).perform(view6);
                        ContextSwitcher.launch(scopeHolder6.scope, null, 0, new PreviewUpdateTask(contextHolder6, scopeHolder6, null, 4), 3);
                    }
                }
                return NoResult.INSTANCE;
            case 6:
                // The Dots variants differ from 0 to 5: there is no haptic effect or preview
                // launch, and source is a second settings object whose config is rebuilt from the
                // new one.
                AnyconsConfig.Dots.Shape dotsShape = (AnyconsConfig.Dots.Shape) this.subject;
                IconPackSettings iconPackSettings7 = (IconPackSettings) this.holder;
                IconPackSettings iconPackSettings8 = (IconPackSettings) this.source;
                DotsConfigHolder dotsConfigHolder = (DotsConfigHolder) this.helper;
                ScopeHolder scopeHolder7 = (ScopeHolder) first;
                View view7 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.Dots dotsConfigCopier = (AnyconsConfig.Dots)iconPackSettings7.config;
                    if (dotsShape != dotsConfigCopier.shape) {
                        iconPackSettings7.config = DotsConfigCopier.copyWith(dotsConfigCopier, dotsShape, null, 2);
                        scopeHolder7.refresh();
                        // The second settings object receives a ThemedIconConfig wrapping the Dots
                        // config just stored, with colors resolved from the color state and the
                        // current theme colors; colorState must be a ThemeSource or the cast
                        // throws.
                        iconPackSettings8.config = new ThemedIconConfig((SerializableConfig)iconPackSettings7.config, ThemeColors.resolve(dotsConfigHolder.colorState), ((ThemeSource) dotsConfigHolder.colorState).getTheme().colors, null, 0, 8);
                        return NoResult.INSTANCE;
                    }
                }
                // Reached when the option is unchecked or the shape is unchanged; nothing is
                // written in either case.
                return NoResult.INSTANCE;
            case 7:
                AnyconsConfig.Dots.ColorPalette colorPalette2 = (AnyconsConfig.Dots.ColorPalette) this.subject;
                IconPackSettings iconPackSettings9 = (IconPackSettings) this.holder;
                IconPackSettings iconPackSettings10 = (IconPackSettings) this.source;
                DotsConfigHolder dotsConfigHolder2 = (DotsConfigHolder) this.helper;
                ScopeHolder scopeHolder8 = (ScopeHolder) first;
                View view8 = (View) second;
                if (((Boolean) third).booleanValue()) {
                    AnyconsConfig.Dots dotsConfigCopier2 = (AnyconsConfig.Dots)iconPackSettings9.config;
                    if (colorPalette2 != dotsConfigCopier2.palette) {
                        // The palette is the third copyWith argument, while the shape variant
                        // passes its value second.
                        iconPackSettings9.config = DotsConfigCopier.copyWith(dotsConfigCopier2, null, colorPalette2, 1);
                        scopeHolder8.refresh();
                        // Same rebuild as the shape variant, done after the store so the wrapper
                        // takes the palette just chosen.
                        iconPackSettings10.config = new ThemedIconConfig((SerializableConfig)iconPackSettings9.config, ThemeColors.resolve(dotsConfigHolder2.colorState), ((ThemeSource) dotsConfigHolder2.colorState).getTheme().colors, null, 0, 8);
                    }
                }
                return NoResult.INSTANCE;

            case 8:
                AnyconsConfigHolder anyconsConfigHolder = (AnyconsConfigHolder) this.subject;
                SuspendAction suspendAction = (SuspendAction) this.source;
                EntryProvider entryProvider = (EntryProvider) this.helper;
                IconPackSettings iconPackSettings12 = (IconPackSettings) this.holder;
                ReferenceHolder referenceHolder = (ReferenceHolder) first;
                BreakerDecision JOBPermanentState = (BreakerDecision) second;
                Iterable<Object> iterable = (List) third;
                // skipLoad is a one-shot flag: when it is set, this call only clears it and
                // returns, so exactly one list update is ignored and the next one loads an entry.
                if (anyconsConfigHolder.skipLoad) {
                    anyconsConfigHolder.skipLoad = false;
                    return NoResult.INSTANCE;
                }
                ArrayList<Object> entries = new ArrayList<>();
                // Only IconPackItem items are candidates; other element types in the list are
                // ignored.
                for (Object item : iterable) {
                    if (item instanceof IconPackItem) {
                        entries.add(item);
                    }
                }
                // One entry is chosen from a copy of the filtered list and handed to the load
                // task; behaviour when no IconPackItem is present depends on pickOne.
                IconPackItem randomEntry = (IconPackItem) CollectionJoiner.pickOne(CollectionJoiner.copyOf(entries));
                // The chosen entry, the settings and the reference holder from the call are handed
                // to an EntryLoadTask launched on the action's scope.
                ContextSwitcher.launch(suspendAction.scope, null, 0, new EntryLoadTask(suspendAction, entryProvider, iconPackSettings12, randomEntry, referenceHolder, null, 5), 3);
                return NoResult.INSTANCE;
            case 9:
                ContextOwner contextOwner = (ContextOwner) this.subject;
                String emailAddress = (String) this.source;
                IconPackSettings iconPackSettings11;
                iconPackSettings11 = (IconPackSettings) this.holder;
                AddressValidator emailValidator;
                emailValidator = (AddressValidator) this.helper;

                DialogHolder dialogHolder = (DialogHolder) first;
                TextInputLayout textInputLayout = (TextInputLayout) second;
                EditText editText = (EditText) third;
                // Calling getClass dereferences contextOwner, so a null owner throws
                // NullPointerException before any text is read.
                contextOwner.getClass();
                String iStringText = InputTexts.readText(editText);
                if (ValueChecks.isSame(iStringText, emailAddress) || !emailValidator.isValid(iStringText)) {
                    // Equality is tested first, so input equal to the current address reports the
                    // same-address error even if the validator would also refuse it.
                    int m = ValueChecks.isSame(iStringText, emailAddress) ? R.string.account_error_same_address : R.string.account_error_invalid_email_address;
                    textInputLayout.setError(contextOwner.context.getString(m));
                    // Nulling the text marks the rejection, and both the store and the return
                    // below rely on it.
                    iStringText = null;
                }
                // The holder's config receives the accepted text, or null after a rejection, so a
                // value from an earlier attempt is overwritten either way.
                iconPackSettings11.config = iStringText;
                // Entering the current address, for example, sets the same-address error, stores
                // null and returns false.
                return Boolean.valueOf(iStringText != null);
            default:
                ClickEvent clickEvent = (ClickEvent) this.subject;
                AccountHost accountHost = (AccountHost) this.holder;
                // The account host supplies both the preference store, read for the logged-in
                // flag, and the scope that every task below is launched on.
                AccountPreferences preferenceStore = accountHost.preferences;
                TaskScope coroutineScope = accountHost.coroutineScope;
                String rawValue = (String) this.source;
                EntryProvider entryProvider2 = (EntryProvider) this.helper;
                ReferenceHolder accountStateHolder = (ReferenceHolder) first;
                BreakerDecision JOBPermanentState2 = (BreakerDecision) second;
                AuthResult authResult = (AuthResult) third;
                // The reference holder is cleared for every result; results that are not
                // AuthSuccess then return without launching anything.
                accountStateHolder.value = null;
                if (authResult instanceof AuthSuccess) {
                    AuthToken authToken = ((AuthSuccess) authResult).token;
                    // A success without a token starts a sign-in request for the event's account;
                    // the caller class name is included only when the event is an ErrorEvent.
                    if (authToken == null) {
                        String callerClassName = clickEvent instanceof ErrorEvent ? ((ErrorEvent) clickEvent).caller.element.getClassName() : null;
                        ContextSwitcher.launch(coroutineScope, null, 0, new HandleEventCoroutine(accountHost, clickEvent, new SignInRequest(null, clickEvent.account.address, callerClassName), null, 21), 3);
                    } else {
                        String tokenValue = authToken.getValue();
                        SerializableConfig parsedConfig = null;
                        try {
                            parsedConfig = ConfigParser.parse(tokenValue);
                        } catch (SerializationException e) {
                            // An unparsable token leaves the config null.
                        }
                        // An enabled parsed config takes this path; a null or disabled one falls
                        // through to the expiry and login check.
                        if (parsedConfig != null && parsedConfig.enabled) {
                            // With an enabled config but no logged-in flag, only the login task is
                            // launched.
                            if (!((SettingsRepository) preferenceStore).getSettings().loggedIn) {
                                ContextSwitcher.launch(coroutineScope, null, 0, new ShowLoginTask(accountHost, null, 5), 3);
                            } else if (tokenValue.equals(rawValue) && (clickEvent instanceof ErrorEvent)) {
                                if (clickEvent.isRetryable()) {
                                    ContextSwitcher.launch(coroutineScope, null, 0, new ReloadTask(accountHost, clickEvent, null, 1), 3);
                                }
                            } else {
                                ErrorEvent errorEvent2 = clickEvent instanceof ErrorEvent ? (ErrorEvent) clickEvent : null;
                                // Any other enabled case reports the token through an ErrorInfo
                                // with an empty third field, naming the caller class only for
                                // ErrorEvent events.
                                ContextSwitcher.launch(coroutineScope, null, 0, new HandleEventCoroutine(accountHost, clickEvent, new ErrorInfo(0, tokenValue, "", clickEvent.account.address, errorEvent2 != null ? errorEvent2.caller.element.getClassName() : null), null, 22), 3);
                            }
                        } else if (!authToken.isExpired() || ((SettingsRepository) preferenceStore).getSettings().loggedIn) {
                            // A disabled or unparsable token reaches SignInTask when it is not
                            // expired or the user is logged in; only an expired token while logged
                            // out reaches the final branch.
                            ContextSwitcher.launch(coroutineScope, null, 0, new SignInTask(accountHost, entryProvider2, clickEvent, rawValue, tokenValue, accountStateHolder, null, 6), 3);
                        } else {
                            // An expired token in the logged-out state launches a
                            // LauncherTaskCoroutine on the host scope.
                            ContextSwitcher.launch(coroutineScope, null, 0, new LauncherTaskCoroutine(accountHost, null, 9), 3);
                        }
                    }
                }
                // This branch only launches coroutines, so the returned value never carries their
                // outcome.
                return NoResult.INSTANCE;
        }
    }
}
