/*
 * Implements one ActionCallback whose apply method runs a different action for each integer kind
 * chosen at construction, casting its single argument to whatever type that branch needs. Branches
 * fill in dialogs and diagnostic screens, start view animations, test single characters, register
 * bindings against a host, delete table rows, register JSON adapters by name, or format a map
 * entry. Kind 18 hands new dispatchers of kinds 19 and 20 to DispatcherProvider, so those kinds
 * later run on registration requests. Any throwable raised inside a branch leaves apply unchanged
 * and undeclared through sneakyThrow.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Collection;
import java.util.Map;

/**
 * Single callback class whose behaviour is selected by {@code kind}.
 */
public final class ActionDispatcher implements ActionCallback {
  
  /**
   * Chooses the branch of apply: kinds 0 to 28 have their own cases, and every other value,
   * including negatives, falls to the default map-entry formatter. Because it is final, one
   * instance always runs the same branch.
   */
  public final int kind;

	/**
	 * Accepts any int without checking it; an unknown kind only shows up when apply casts its
	 * argument to Map.Entry.
	 */
	public ActionDispatcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Returns Unit for branches run for their effects, a Long for kind 2, a Boolean for the
	 * character tests, and other objects for kinds 9, 10, 11 and the default, so callers must know
	 * which kind they hold before using the result. A wrong argument type raises
	 * ClassCastException from the branch's cast.
	 */
	@Override
	public final Object apply(Object obj) {
		// Every throwable, checked or not, is caught below and rethrown as the same object, so
		// this try adds no wrapping.
		try {
      int kind = this.kind;
      // Shared return value for the branches that run only for their effects.
      Unit unit = Unit.INSTANCE;
      switch (kind) {
        case 0: {
          AnimatedView view = (AnimatedView) obj;
          AnimationConfig.Companion.getClass();
          view.animate(0.1f, 3, 0);
          return unit;
        }
        case 1: {
          AnimatedView view = (AnimatedView) obj;
          AnimationConfig.Companion.getClass();
          view.animate(0.1f, 3, 0);
          // Kind 1 repeats kind 0's call and then makes a second one whose last argument is 500
          // instead of 0.
          view.animate(0.1f, 3, 500);
          return unit;
        }
        case 2: {
          // The only branch that returns a number; autoboxing turns it into a Long.
          return 400L;
        }
        case 3: {
          DialogBuilder dialog = (DialogBuilder) obj;
          Context context = dialog.context;
          // Title first, then a message item, then the two checkbox tiles in this order, so the
          // HOME tile is added before the ALL tile.
          dialog.setTitle(context.getText(R.string.pop_up_location_selection_title), null);
          DialogBuilders.addMessageItem(
              dialog, context.getText(R.string.pop_up_location_selection_prompt), false, 14);
          final CharSequence label = context.getText(R.string.pop_up_location_selection_favorites);
          final TripleFunction icon = dialog.loadIcon(R.drawable.ic_ip_act_star);
          ListMode homeTarget = ListMode.HOME;
          // The two tiles differ only in target, label and icon; every other argument, including
          // the trailing 1012, is the same.
          DialogBuilders.addCheckboxTile(
                  dialog,
                  homeTarget,
                  label,
                  null,
                  icon,
                  null,
                  null,
                  false,
                  false, null, null, 1012);
          final CharSequence label1 = context.getText(R.string.pop_up_location_selection_all_apps);
          final TripleFunction icon1 = dialog.loadIcon(R.drawable.ic_ip_act_alphabet);
          ListMode rowTarget = ListMode.ALL;
          DialogBuilders.addCheckboxTile(
                  dialog,
                  rowTarget,
                  label1,
                  null,
                  icon1,
                  null,
                  null,
                  false,
                  false, null, null, 1012);
          return unit;
        }
        case 4: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          Context context = screen.context;
          // The message is built by Appenders.format from two string resources, and the dialog
          // then gets a single okay label; kind 22 follows the same two steps with other strings.
          DialogBuilders.setMessage(
              screen,
              Appenders.format(context, R.string.error_unknown, screen, R.string.error_font_invalid),
              6);
          DialogBuilders.configureDialog(
              screen,
              context.getText(R.string.button_okay),
              null,
              false,
              false, null, 62);
          return unit;
        }
        case 5: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          screen.setTitle(screen.context.getText(R.string.downloading_fonts_title));
          // Name and layout are set before refresh; busy is cleared only after refresh returns,
          // and stays unchanged if refresh throws.
          screen.name = "FONT_CHOOSER";
          DialogBuilders.applyDefaultLayout(screen);
          screen.refresh();
          screen.busy = false;
          return unit;
        }
        case 6: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          // Unlike the other screens, the title and message here are literal text rather than
          // resources.
          screen.setTitle("Haptics Playground");
          DialogBuilders.setMessage(screen, "No vibrator found", 6);
          return unit;
        }
        case 7: {
          // Kind 7 never returns: a null argument makes throw null raise NullPointerException, and
          // any other argument raises ClassCastException.
          if (obj == null) {
            throw null;
          }
          throw new ClassCastException();
        }
        case 8: {
          final TouchEventHandler touchEventHandler = (TouchEventHandler) obj;
          touchEventHandler.onTouch();
          return unit;
        }
        case 9: {
          final PreferenceDelegate preferenceDelegate = (PreferenceDelegate) obj;
          // Returns the delegate's target field as it is, not Unit.
          return preferenceDelegate.target;
        }
        case 10: {
          IconRequest iconRequest = (IconRequest) obj;
          // Kinds 10 and 11 run identical code: they build a room from the request's source with
          // the secondary box background and wrap it with iconOf.
          return DialogBuilderExtensions.iconOf(
              RoomBuilderFactory.createRoom(iconRequest.source, R.drawable.box_background_secondary));
        }
        case 11: {
          IconRequest iconRequest = (IconRequest) obj;
          return DialogBuilderExtensions.iconOf(
              RoomBuilderFactory.createRoom(iconRequest.source, R.drawable.box_background_secondary));
        }
        case 12: {
          final char ch = (Character) obj;
          // Kinds 12 to 17 are single-character predicates; the argument must be a boxed
          // Character, and a null one fails with NullPointerException when it is unboxed.
          return ch == '-';
        }
        case 13: {
          final char ch = (Character) obj;
          return ch == '-';
        }
        case 14: {
          final char ch = (Character) obj;
          // Accepts the letter T in either case and nothing else.
          return ch == 'T' || ch == 't';
        }
        case 15: {
          final char ch = (Character) obj;
          return ch == ':';
        }
        case 16: {
          final char ch = (Character) obj;
          return ch == ':';
        }
        case 17: {
          final char ch = (Character) obj;
          // In ASCII, ':' comes right after '9', so this half-open range admits exactly the ten
          // digits '0' to '9'; for '5' both tests hold and it returns true, while for ':' the
          // second test fails.
          return '0' <= ch && ch < ':';
        }
        case 18: {
          // Four registrations follow the same pattern against the same host: create and register
          // a request for one class, then bind the result to the host through DispatcherProvider.
          // They run in order, and the first two bind with no follow-up dispatcher.
          Host host = (Host) obj;
          Registration registration =
              SignInUtils.createAndRegister(
                  new RegistrationRequest(
                      ReflectionFactory.of(PrefsStore.class), null, new IdResolver(14), 1),
                  host);
          DispatcherProvider.register(
              new RegistrationBinding(host, registration), null);
          Registration registration2 =
              SignInUtils.createAndRegister(
                  new RegistrationRequest(
                      ReflectionFactory.of(ShareRef.class), null, new IdResolver(15), 1),
                  host);
          DispatcherProvider.register(
              new RegistrationBinding(host, registration2), null);
          Registration registration3 =
              SignInUtils.createAndRegister(
                  new RegistrationRequest(
                      ReflectionFactory.of(CacheStore.class),
                      null,
                      new IdResolver(12),
                      1),
                  host);
          // Unlike the first two, this binding passes a follow-up dispatcher; kind 19 appends
          // CleanupScheduler to the request's items.
          DispatcherProvider.register(
              new RegistrationBinding(host, registration3), new ActionDispatcher(19));
          Registration registration4 =
              SignInUtils.createAndRegister(
                  new RegistrationRequest(
                      ReflectionFactory.of(InviteExperimentFlags.class),
                      null,
                      new IdResolver(13),
                      1),
                  host);
          // Kind 20 appends ExperimentFlagsSource in the same way as kind 19.
          DispatcherProvider.register(
              new RegistrationBinding(host, registration4), new ActionDispatcher(20));
          return unit;
        }
        case 19: {
          RegistrationRequest request = (RegistrationRequest) obj;
          // The result of concatenating the old items with CleanupScheduler's reference replaces
          // request.items; kind 20 does the same with ExperimentFlagsSource.
          request.items =
              CollectionJoiner.concat(
                  (Collection) request.items,
                  ReflectionFactory.of(CleanupScheduler.class));
          return unit;
        }
        case 20: {
          RegistrationRequest request = (RegistrationRequest) obj;
          request.items =
              CollectionJoiner.concat(
                  (Collection) request.items,
                  ReflectionFactory.of(ExperimentFlagsSource.class));
          return unit;
        }
        case 21: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          Context context = screen.context;
          DialogBuilders.setMessage(
              screen,
              Appenders.format(
                  context,
                  R.string.invite_accepting_failed_title,
                  screen,
                  R.string.invite_accepting_failed_restricted),
              6);
          // Unlike kinds 4 and 22, this call passes a DialogButtonConfig instead of null and ends
          // with 30 rather than 62.
          DialogBuilders.configureDialog(
              screen,
              context.getText(R.string.button_learn_more),
              null,
              false,
              false,
                  new DialogButtonConfig(
                          3,
                          2,
                          null), 30);
          return unit;
        }
        case 22: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          Context context = screen.context;
          DialogBuilders.setMessage(
              screen,
              Appenders.format(
                  context,
                  R.string.account_please_enter_email,
                  screen,
                  R.string.invite_provide_email),
              6);
          DialogBuilders.configureDialog(
              screen,
              context.getText(R.string.button_continue),
              null,
              false,
              false, null, 62);
          return unit;
        }
        case 23: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          // Like kind 5, but it neither renames the screen nor clears busy.
          screen.setTitle(screen.context.getText(R.string.loading));
          DialogBuilders.applyDefaultLayout(screen);
          screen.refresh();
          return unit;
        }
        case 24: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          Context context = screen.context;
          CharSequence name =
              Appenders.format(
                  context,
                  R.string.pref_switch_launcher,
                  screen,
                  R.string.niagara_launcher);
          ShortcutPreview shortcutPreview = new ShortcutPreview(2, 2, null);
          // Content is bound before the dialog buttons are configured, and the preview is cleared
          // with null as the last step.
          screen.setContent(
              R.layout.dialog_content_shortcut_preview, new PreviewBinder(shortcutPreview, name));
          DialogBuilders.configureDialog(
              screen,
              Appenders.setMessageAndLabel(
                  context,
                  R.string.error_shortcut_not_default,
                  screen,
                  6,
                  R.string.button_okay),
              null,
              false,
              false, null, 62);
          screen.setPreview(null);
          return unit;
        }
        case 25: {
          DiagnosticScreen screen = (DiagnosticScreen) obj;
          Context context = screen.context;
          screen.setTitle(
              context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
          // Title, a progress message with the home icon, a retry-labelled configuration and then
          // a not-now error action are all applied to the same screen in this order.
          DialogBuilders.showProgressMessage(screen, R.drawable.ic_ip_act_home, 2);
          DialogBuilders.configureDialog(
              screen,
              Appenders.setMessageAndLabel(
                  context,
                  R.string.set_default_launcher_failed_to_set_dialog_message_v2,
                  screen,
                  6,
                  R.string.purchase_failed_button_retry),
              null,
              false,
              false, null, 62);
          DialogBuilders.showErrorDialog(
              screen, context.getText(R.string.button_not_now), null, 6);
          return unit;
        }
        case 26: {
          DialogBuilder dialog = (DialogBuilder) obj;
          Context context = dialog.context;
          dialog.setTitle(
              context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
          // Each neutral action gets its own new Object, so the two entries never share that
          // argument.
          DialogBuilders.addNeutralAction(
              dialog,
              new Object(),
              context.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description),
              null,
              dialog.loadIcon(R.drawable.ic_ip_act_alert),
              null,
              false,
              884);
          DialogBuilders.addNeutralAction(
              dialog,
              new Object(),
              context.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description),
              null,
              dialog.loadIcon(R.drawable.ic_ip_act_floppy_disk),
              null,
              false,
              884);
          // The retry text is added as a message, and the not-now text becomes the negative
          // button.
          DialogBuilders.addMessage(
              dialog,
              context.getText(R.string.purchase_failed_button_retry),
              null,
              6);
          dialog.setNegativeButton(context.getText(R.string.button_not_now), null);
          return unit;
        }
        case 27: {
          // Deletes every row of table Oc; the finally block closes the statement even when update
          // throws, and that exception then leaves through the outer catch.
          DbCursor statement = ((SqlDatabase) obj).compileStatement("DELETE FROM Oc");
          try {
            statement.update();
          } finally {
            statement.close();
          }
          return unit;
        }
        case 28: {
          final JsonBuilder builder = (JsonBuilder) obj;
          // Five adapters are registered under fixed names, each with its own selector numbered 15
          // to 19 in registration order.
          JsonTypeSelector jsonTypeSelector = new JsonTypeSelector(15);
          builder.register("JsonPrimitive", new JsonAdapter(jsonTypeSelector));
          JsonTypeSelector jsonTypeSelector1 = new JsonTypeSelector(16);
          builder.register("JsonNull", new JsonAdapter(jsonTypeSelector1));
          JsonTypeSelector jsonTypeSelector2 = new JsonTypeSelector(17);
          builder.register("JsonLiteral", new JsonAdapter(jsonTypeSelector2));
          JsonTypeSelector jsonTypeSelector3 = new JsonTypeSelector(18);
          builder.register("JsonObject", new JsonAdapter(jsonTypeSelector3));
          JsonTypeSelector jsonTypeSelector4 = new JsonTypeSelector(19);
          builder.register("JsonArray", new JsonAdapter(jsonTypeSelector4));
          return unit;
        }
        default: {
          // Reached for any kind not listed above. It expects a Map.Entry with a String key and a
          // Value value, and other types raise ClassCastException. The result is the key as
          // written by KeyWriter, a colon, then the value's toString, or the text null for a null
          // value, through StringBuilder.append(Object).
          final Map.Entry entry = (Map.Entry) obj;
          String key = (String) entry.getKey();
          Value value = (Value) entry.getValue();
          StringBuilder builder = new StringBuilder();
          KeyWriter.write(key, builder);
          builder.append(':');
          builder.append(value);
          return builder.toString();
        }
      }
		} catch (Throwable thrown) {
			// sneakyThrow never returns normally; writing throw lets the compiler treat this catch
			// as ending the method.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast is not checked at run time and the original throwable
		// propagates unchanged.
		throw (T) thrown;
	}

}
