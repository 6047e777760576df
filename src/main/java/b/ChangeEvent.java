/*
 * Runs one of 29 numbered actions on an untyped target, chosen by the index fixed when the
 * instance is built, so one class can serve many callback sites. Some branches set flags, refresh,
 * close or dispose a target, or write punctuation to a printer. Others fill preference dialogs and
 * icon-pack lists, and one returns a locale's language tag. Index 7 registers many bindings with a
 * registry and hands later indices to the dispatcher alongside the bindings. Those later branches
 * each append one type key to a binding's modules. Every branch except 5 returns the same result
 * marker, and any error thrown is rethrown unchanged.
 */
package b;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import app.core.*;
import dralalio.launcher.savesystem.Database;

import java.util.Collection;
import java.util.Locale;

/**
 * Each instance is a stateless selector, so `new ChangeEvent(2)` can be created and passed on
 * wherever an ActionCallback is expected, as case 4 and case 7 do.
 */
public final class ChangeEvent implements ActionCallback {
  /**
   * Chooses the branch of dispatch and never changes after construction; indices outside 0 to 28,
   * negatives included, fall to the default branch.
   */
  public final int caseIndex;

  public ChangeEvent(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  /**
   * The target's runtime type must match the chosen case, because each branch casts it first; a
   * mismatch raises ClassCastException, which the catch block rethrows. Most cases return
   * OperationType.RESULT, but case 5 returns a String instead.
   */
  @Override
  public final Object dispatch(Object target) {
    // The try covers every branch, so checked and unchecked throwables alike leave through rethrow
    // without being wrapped.
    try {
    // Each case declares its own local variables inside braces, so the same names such as receiver
    // and configurer can be reused across cases.
    switch (caseIndex) {
    case 0: {
      FlagHolder callback = (FlagHolder) target;
      // All three flags are set together, with no reads first, so calling this twice leaves the
      // holder in the same state.
      callback.flagA = true;
      callback.flagB = true;
      callback.flagC = true;
      break;
    }
    case 1: {
      Refreshable receiver = (Refreshable) target;
      receiver.refresh();
      break;
    }
    case 2: {
      Printer receiver = (Printer) target;
      // Writing the dot comes before close, so the character lands inside the region that case 4
      // opened.
      TypeCodec.writeChar(receiver, '.');
      receiver.close();
      break;
    }
    case 3: {
      // Only the cast runs here, so the one observable effect is a ClassCastException when the
      // target is not a Printer.
      Printer receiver = (Printer) target;
      break;
    }
    case 4: {
      Printer receiver = (Printer) target;
      // Traced together with case 2, the printer receives ':' and opens, then the nested callback
      // writes '.' and closes, giving ":" followed by "." inside one open and close pair.
      TypeCodec.writeChar(receiver, ':');
      receiver.open();
      // A fresh instance with index 2 is passed as the callback, so the closing step is done by
      // this same class rather than inline.
      TypeCodec.writeWith(receiver, new ChangeEvent(2));
      break;
    }
    case 5: {
      // The cast means a null target would reach toLanguageTag and raise NullPointerException,
      // which is rethrown as is.
      Locale instance = (Locale) target;
      // Produces the BCP 47 form of the locale, so for example Locale.US yields "en-US" with a
      // hyphen rather than the underscore of toString.
      return instance.toLanguageTag();
    }
    case 6: {
      PreferenceDialog configurer = (PreferenceDialog) target;
      // The context is read once from the dialog and reused for both text lookups below.
      Context context = configurer.context;
      // The message is built from two string resources and the dialog itself through formatText
      // before being set.
      PrefItemFactory.setMessage(configurer, Appenders.formatText(context, R.string.root_access_denied, configurer, R.string.root_access_denied_lock_screen_text), 6);
      // The help button is configured with a DialogButtonConfig; the trailing integers are passed
      // through unchanged.
      PrefItemFactory.configureDialog(configurer, context.getText(R.string.button_help), null, false, false, new DialogButtonConfig(3, 3, null), 30);
      // Clearing the dismiss listener after configuring means closing the dialog triggers no
      // follow-up callback from this branch.
      configurer.setDismissListener(null);
      break;
    }
    case 7: {
      Registry registry = (Registry) target;
      // Register every binding with the registry
      Binding binding;
      Lookup wrapped;
      // Bindings whose value comes from an InstanceFactory use kind 1 and are registered directly
      // as a Lookup with a zero second argument.
      binding = new Binding(
              TypeKey.keyOf(Database.class),
              null,
              new InstanceFactory(16),
              1);
      registry.register(new Lookup(binding, 0));

      binding = new Binding(
              TypeKey.keyOf(Cache.class),
              null,
              new InstanceFactory(14),
              1);
      registry.register(new Lookup(binding, 0));

      binding = new Binding(
              TypeKey.keyOf(SettingsSnapshot.class),
              null,
              new InstanceFactory(15),
              1);
      registry.register(new Lookup(binding, 0));

      binding = new Binding(
              TypeKey.keyOf(Storage.class),
              null,
              new InstanceFactory(17),
              1);
      registry.register(new Lookup(binding, 0));

      // This is the only binding backed by a ScopedValue on the default scope, with kind 2, and it
      // is registered through a ProviderAdapter instead of a Lookup.
      binding = new Binding(
              TypeKey.keyOf(AppSettings.class),
              null,
              new ScopedValue(21, DispatcherProvider.defaultScope()),
              2);
      registry.register(new ProviderAdapter(binding));

      binding = new Binding(
              TypeKey.keyOf(SharedPreferences.class),
              null,
              new InstanceFactory(18),
              1);
      registry.register(new Lookup(binding, 0));

      binding = new Binding(
              TypeKey.keyOf(PackageManager.class),
              null,
              new InstanceFactory(19),
              1);
      registry.register(new Lookup(binding, 0));

      // Slot and Creator bindings go through createAndRegister, and the returned Lookup is then
      // paired with the registry in a Binder and dispatched.
      binding = new Binding(
              TypeKey.keyOf(ShortcutStore.class),
              null,
              new Slot(5),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      // A null second argument means no extra callback is supplied for this binding; the entries
      // that pass a ChangeEvent supply one of indices 8 to 23 instead.
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(GdprConsentPersister.class),
              null,
              new Slot(6),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(WidgetStore.class),
              null,
              new Slot(7),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(NotificationStore.class),
              null,
              new Slot(8),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(AnalyticsPreferences.class),
              null,
              new Creator(23),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      // Index 15 selects the branch that appends the Events key to a Binding's modules.
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(15));

      binding = new Binding(
              TypeKey.keyOf(CategoryStore.class),
              null,
              new Creator(24),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(16));

      binding = new Binding(
              TypeKey.keyOf(PrefKeys.class),
              null,
              new Slot(9),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(LogStore.class),
              null,
              new Slot(10),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      // This binding alone is started as a new job and bound under the ResultSink key instead of
      // being dispatched through a Binder.
      JobBinder.bind(SignInUtils.startNewJob(registry, wrapped, null), TypeKey.keyOf(ResultSink.class));

      binding = new Binding(
              TypeKey.keyOf(ProfileStore.class),
              null,
              new Slot(11),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(SurveyStore.class),
              null,
              new Creator(25),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(17));

      binding = new Binding(
              TypeKey.keyOf(PageStore.class),
              null,
              new Slot(12),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(ClockSource.class),
              null,
              new Creator(26),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(18));

      binding = new Binding(
              TypeKey.keyOf(WallpaperFlow.class),
              null,
              new Creator(27),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(19));

      binding = new Binding(
              TypeKey.keyOf(HapticsManager.class),
              null,
              new Slot(13),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(SoundPlayer.class),
              null,
              new Creator(28),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(20));

      binding = new Binding(
              TypeKey.keyOf(UpdateChecker.class),
              null,
              new Creator(29),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(21));

      binding = new Binding(
              TypeKey.keyOf(MediaCache.class),
              null,
              new InstanceFactory(20),
              1);
      registry.register(new Lookup(binding, 0));

      // The coroutine Dispatchers class is registered as a key here like any other type, backed by
      // an InstanceFactory.
      binding = new Binding(
              TypeKey.keyOf(Dispatchers.class),
              null,
              new InstanceFactory(21),
              1);
      registry.register(new Lookup(binding, 0));

      binding = new Binding(
              TypeKey.keyOf(Haptics.class),
              null,
              new Slot(2),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(IconCache.class),
              null,
              new Slot(3),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(DialogController.class),
              null,
              new Slot(0),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(22));

      binding = new Binding(
              TypeKey.keyOf(LauncherState.class),
              null,
              new Slot(1),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(23));

      binding = new Binding(
              TypeKey.keyOf(ItemDao.class),
              null,
              new InstanceFactory(13),
              1);
      registry.register(new Lookup(binding, 0));

      // From here the Creator entries pass indices 8 to 14 in order, matching the branches that
      // add NoteStore through FeedbackSender keys.
      binding = new Binding(
              TypeKey.keyOf(SearchIndex.class),
              null,
              new Creator(16),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(8));

      binding = new Binding(
              TypeKey.keyOf(AppInfoCache.class),
              null,
              new Creator(17),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(9));

      binding = new Binding(
              TypeKey.keyOf(ColorPalette.class),
              null,
              new Creator(18),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(10));

      binding = new Binding(
              TypeKey.keyOf(FontLoader.class),
              null,
              new Creator(19),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(11));

      binding = new Binding(
              TypeKey.keyOf(ActionDispatcher.class),
              null,
              new Creator(20),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(12));

      binding = new Binding(
              TypeKey.keyOf(LocaleManager.class),
              null,
              new Creator(21),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(13));

      binding = new Binding(
              TypeKey.keyOf(NetworkMonitor.class),
              null,
              new Slot(4),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), null);

      binding = new Binding(
              TypeKey.keyOf(ErrorReporter.class),
              null,
              new Creator(22),
              1);
      wrapped = SignInUtils.createAndRegister(binding, registry);
      DispatcherProvider.dispatch(new Binder(registry, wrapped), new ChangeEvent(14));
      break;
    }
    case 8: {
      // Cases 8 through 23, 28 and the default share this shape: cast to Binding, then replace
      // modules with the collection returned by addToCollection.
      Binding configured = (Binding) target;
      // The result is assigned back to modules, since addToCollection returns the collection to
      // keep rather than relying on in-place change.
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(NoteStore.class));
      break;
    }
    case 9: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Backup.class));
      break;
    }
    case 10: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Converter.class));
      break;
    }
    case 11: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(IconSource.class));
      break;
    }
    case 12: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(RenderTarget.class));
      break;
    }
    case 13: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(CrashLogger.class));
      break;
    }
    case 14: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(FeedbackSender.class));
      break;
    }
    case 15: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Events.class));
      break;
    }
    case 16: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Timer.class));
      break;
    }
    case 17: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Tracker.class));
      // Among the module-adding branches, this is the only one that also sets flagged on the
      // binding.
      configured.flagged = true;
      break;
    }
    case 18: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(AccountStore.class));
      break;
    }
    case 19: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Alarm.class));
      break;
    }
    case 20: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(ThemeSource.class));
      break;
    }
    case 21: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Repository.class));
      break;
    }
    case 22: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(ThreadPool.class));
      break;
    }
    case 23: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(ExecutorHolder.class));
      break;
    }
    case 24: {
      // Disposal is delegated entirely to the target; nothing else in this branch touches it.
      Disposable instance = (Disposable) target;
      instance.dispose();
      break;
    }
    case 25: {
      // Builds a yes or no question dialog whose message has a bold warning line followed by a
      // plain description.
      PreferenceDialog configurer = (PreferenceDialog) target;
      Context context = configurer.context;
    
      // Set title
      configurer.setTitle(context.getText(R.string .support_dialog_treat_google_accounts_as_one_question));
    
      // Create message
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // One StyleSpan instance is created for the single bold range; a span object can only be
      // attached once per builder.
      StyleSpan span = new StyleSpan(Typeface.BOLD);
      // The builder is still empty here, so st is 0 and the bold range starts at the first
      // character.
      int st = builder.length();
      builder
          .append(context.getText(R.string .support_dialog_treat_google_accounts_as_one_warning))
          .append('\n');
      // With a 10-character warning plus its newline, the span covers 0 to 11; inclusive-exclusive
      // means text appended later at the end does not grow the bold range.
      builder.setSpan(span, st, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      // Appending the description only after setSpan keeps it outside the bold range, because the
      // span's end is exclusive.
      builder
          .append(context.getText(R.string .support_dialog_treat_google_accounts_as_one_warning_description))
          .append('\n');
    
      // Configure
      PrefItemFactory.setMessage(configurer, new SpannedString(builder), 6);
    
      // The yes button is set through configureDialog and the no button through showErrorDialog,
      // so each answer gets its own call.
      PrefItemFactory.configureDialog(configurer, context.getText(R.string .button_yes), null, false, false, null, 62);
      // The integer arguments in these calls are passed through as given and are not computed
      // here.
      PrefItemFactory.showErrorDialog(configurer, context.getText(R.string .button_no), null, 6);
      break;
    }
    case 26: {
      // Builds a list of three explanatory actions, each with a title, a description and an icon
      // loaded through the repository.
      IconPackRepository configurer = (IconPackRepository) target;
      Context context = configurer.context;
    
      // Set title
      configurer.setHeader(context.getText(R.string .support_dialog_thanks), null);
    
      // Add options
      PrefItemFactory.addNeutralAction(configurer, new Object(), context.getText(R.string .support_dialog_drafted_email), context.getText(R.string .support_dialog_drafted_email_description), configurer.loadIcon(R.drawable.ic_ip_act_mail), null, false, 880);
      // Each action receives its own new Object, so no two actions share the same first argument.
      PrefItemFactory.addNeutralAction(configurer, new Object(), context.getText(R.string .support_dialog_watch_inbox), context.getText(R.string .support_dialog_watch_inbox_description), configurer.loadIcon(R.drawable.ic_ip_act_eye), null, false, 880);
      PrefItemFactory.addNeutralAction(configurer, new Object(), context.getText(R.string .support_dialog_do_not_send_additional_emails), context.getText(R.string .support_dialog_do_not_send_additional_emails_description), configurer.loadIcon(R.drawable.ic_ip_act_prohibit), null, false, 880);
      // The closing entry adds the contact text as a message after the three actions, so it
      // appears in the order the calls are made.
      PrefItemFactory.addMessage(configurer, context.getText(R.string .purchase_failed_button_contact), null, 6);
      break;
    }
    case 27: {
      // Same layout as case 26 but with two actions, a yes message and a separate negative button
      // for no.
      IconPackRepository configurer = (IconPackRepository) target;
      Context context = configurer.context;
    
      // Set title
      configurer.setHeader(context.getText(R.string .support_dialog_multiple_google_accounts_question), null);
    
      // Add options
      PrefItemFactory.addNeutralAction(configurer, new Object(), context.getText(R.string .support_dialog_multiple_google_accounts), context.getText(R.string .support_dialog_multiple_google_accounts_description), configurer.loadIcon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 880);
      PrefItemFactory.addNeutralAction(configurer, new Object(), context.getText(R.string .support_dialog_past_purchases), context.getText(R.string .support_dialog_past_purchases_description), configurer.loadIcon(R.drawable.ic_ip_act_credit_card), null, false, 880);
      PrefItemFactory.addMessage(configurer, context.getText(R.string .button_yes), null, 6);
      // The negative button is set directly on the repository, while yes goes through addMessage,
      // so the two answers are configured by different calls.
      configurer.setNegativeButton(context.getText(R.string .button_no), null);
      break;
    }
    case 28: {
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(Notifier.class));
      break;
    }
    default: {
      // Any index not matched above lands here, so an unexpected index silently adds the
      // PreferenceStore3 key rather than failing, and still needs a Binding target.
      Binding configured = (Binding) target;
      configured.modules = CollectionUtils.addToCollection((Collection) configured.modules, TypeKey.keyOf(PreferenceStore3.class));
      break;
    }
    }
    // Reached after every branch except case 5, so callers must not rely on the return value to
    // carry data.
    return OperationType.RESULT;
    } catch (Throwable thrown) {
      // The throw keyword satisfies the compiler's need for a RuntimeException, but rethrow itself
      // throws, so the original throwable propagates with its type and stack trace intact.
      throw rethrow(thrown);
    }
  }

  /**
   * Java erases the generic T, so the cast never checks anything, letting a checked exception
   * escape without being declared or wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
