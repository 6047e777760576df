/*
 * Holds one opcode and, when applied to a receiver, runs the matching build step: writing
 * separators to a ByteSink, assembling a date-header pattern on a HeaderBuilder, animating a view,
 * creating service bindings on a Host, or filling in a weather-location preference. The receiver
 * is cast to the type its branch expects, so passing the wrong kind throws ClassCastException.
 * Many branches create more FormatStep instances with other opcodes and hand them to AttrResolver
 * or Appenders, so the opcodes form small trees that those helpers may apply later. Every branch
 * that finishes returns Kotlin's Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.WallpaperSettings;
import dralalio.launcher.theming.wallpaper.management.WallpaperCache;
import dralalio.launcher.theming.wallpaper.management.WallpaperPicker;
import dralalio.launcher.theming.wallpaper.management.WallpaperScheduler;

public final class FormatStep implements Action {
    /**
     * Chooses the switch branch in apply; values 0 to 28 have their own cases and every other
     * value, negatives included, reaches the preference branch.
     */
    public final int opcode;
    /**
     * Accepts any int without checking it, so an unknown opcode quietly selects the default branch
     * instead of failing.
     */
    public FormatStep(int i) { this.opcode = i; }
    /**
     * The work happens only through side effects on the receiver, and the returned value carries
     * no information.
     */
    @Override
    public final Object apply(Object receiver) {
        int opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        switch (opcode) {
            // Opens a group, writes ':' inside it and closes it, then nests opcode 5, which writes
            // a second ':' and flushes; opcode 8 reaches this branch under the name "Z".
            case 0:
                ((ByteSink) receiver).openGroup();
                AttrResolver.appendChar((ByteSink) receiver, ':');
                ((ByteSink) receiver).closeGroup();
                AttrResolver.appendNested((ByteSink) receiver, new FormatStep(5));
                return unit;
            case 1: ((ByteSink) receiver).writeString("z"); return unit;
            // The chain 2 → 3 → 4 → 6 opens a group, closes it and flushes, following the same
            // shape as 8 → 0 → 5 but writing no ':' characters.
            case 2: AttrResolver.appendNamed((ByteSink) receiver, "Z", new FormatStep(3)); return unit;
            case 3: ((ByteSink) receiver).openGroup(); AttrResolver.appendNested((ByteSink) receiver, new FormatStep(4)); return unit;
            case 4: ((ByteSink) receiver).closeGroup(); AttrResolver.appendNested((ByteSink) receiver, new FormatStep(6)); return unit;
            case 5: AttrResolver.appendChar((ByteSink) receiver, ':'); ((ByteSink) receiver).flush(); return unit;
            case 6: ((ByteSink) receiver).flush(); return unit;
            case 7: ((ByteSink) receiver).writeString("z"); return unit;
            case 8: AttrResolver.appendNamed((ByteSink) receiver, "Z", new FormatStep(0)); return unit;
            // The order of these calls sets the order of the header's pieces: the opcode 23 group,
            // IntStep(1), '-' or ' ', IntStep(2) or a zone-name step, '-' or ' ', a time step or
            // separator, a space step, ':' and a zone step, the ":0" part, a space, then "UT", "Z"
            // or "GMT"; moving a call moves its piece.
            case 9: {
                // Opcode 18 writes nothing and is paired with opcode 23, which adds the locale
                // step followed by ',' (opcode 15) or ", " (opcode 16).
                AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(18)}, new FormatStep(23));
                ((HeaderBuilder) receiver).addStep(new StepWrapper(new IntStep(1)));
                AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(24)}, new FormatStep(25));
                AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(26)}, new FormatStep(10));
                AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(11)}, new FormatStep(12));
                AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(13)}, new FormatStep(14));
                AttrResolver.appendChar((HeaderBuilder) receiver, ' ');
                ((HeaderBuilder) receiver).addPart(new StepWrapper(new SpaceStep()));
                AttrResolver.appendChar((HeaderBuilder) receiver, ':');
                ((HeaderBuilder) receiver).addPart(new StepWrapper(new ZoneStep()));
                AttrResolver.appendNamed((HeaderBuilder) receiver, ":0", new FormatStep(19));
                Appenders.appendText((HeaderBuilder) receiver, " ");
                // The array holds two entries, opcode 20 writing "UT" and 21 writing "Z", paired
                // with opcode 22, which adds the "GMT" part and runs opcode 17.
                AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(20), new FormatStep(21)}, new FormatStep(22));
                return unit;
            }
            case 10: ((HeaderBuilder) receiver).addStep(new StepWrapper(new ZoneNameStep(TimeZones.zone))); return unit;
            case 11: AttrResolver.appendChar((HeaderBuilder) receiver, '-'); return unit;
            case 12: AttrResolver.appendChar((HeaderBuilder) receiver, ' '); return unit;
            case 13: ((HeaderBuilder) receiver).addStep(new StepWrapper(new TimeStep())); return unit;
            case 14: Appenders.appendSeparator((HeaderBuilder) receiver); return unit;
            case 15: AttrResolver.appendChar((HeaderBuilder) receiver, ','); return unit;
            case 16: Appenders.appendText((HeaderBuilder) receiver, ", "); return unit;
            case 17: {
                // The value comes from a lazy holder, so the first use may create it; when
                // SignInUtils.isNotNull rejects it, no number follows the "GMT" name.
                Value value = (Value) LazyHolder.valueLazy.getValue();
                if (SignInUtils.isNotNull(value)) ((HeaderBuilder) receiver).addNumber(value.amount);
                return unit;
            }
            // The header date's empty alternative (a date written without its weekday) writes
            // nothing.
            case 18: return unit;
            // Writes the ':' character and then calls addColon as a separate builder step, both
            // inside the ":0" part.
            case 19: AttrResolver.appendChar((HeaderBuilder) receiver, ':'); ((HeaderBuilder) receiver).addColon(); return unit;
            case 20: Appenders.appendText((HeaderBuilder) receiver, "UT"); return unit;
            case 21: Appenders.appendText((HeaderBuilder) receiver, "Z"); return unit;
            case 22: AttrResolver.appendNamed((HeaderBuilder) receiver, "GMT", new FormatStep(17)); return unit;
            case 23: ((HeaderBuilder) receiver).addStep(new StepWrapper(new LocaleStep(Locales.locale))); AttrResolver.append((HeaderBuilder) receiver, new Action[]{new FormatStep(15)}, new FormatStep(16)); return unit;
            case 24: AttrResolver.appendChar((HeaderBuilder) receiver, '-'); return unit;
            case 25: AttrResolver.appendChar((HeaderBuilder) receiver, ' '); return unit;
            case 26: ((HeaderBuilder) receiver).addStep(new StepWrapper(new IntStep(2))); return unit;
            case 27: {
                // Calling getClass on the companion throws if it is null, before either animation
                // starts; the two animate calls differ only in their second argument.
                AnimationConfig.Companion.getClass();
                ((AnimatedView) receiver).animate(0.1F, 5, 0);
                ((AnimatedView) receiver).animate(0.1F, 6, 0);
                return unit;
            }
            case 28: {
                // Creates the bindings on the host; some are registered under a second key, the rest are launched.
                Registry.register(SignInUtils.startNewJob((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(ForecastService.class), null, new Slot(16), 1), (Host) receiver), null), ReflectionFactory.keyOf(ThemeLoader.class));
                Registry.register(SignInUtils.startNewJob((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(LocationService.class), null, new Slot(17), 1), (Host) receiver), null), ReflectionFactory.keyOf(WallpaperSettingsHook.class));
                // The three bindings passed to startNewJob are also registered under a second
                // class key, while this and the other launched bindings go straight to
                // DispatcherProvider through a JobAction.
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperService.class), null, new Slot(18), 1), (Host) receiver)), null);
                Registry.register(SignInUtils.startNewJob((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(ThemeService.class), null, new Slot(19), 1), (Host) receiver), null), ReflectionFactory.keyOf(ThemeListener.class));
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperPicker.class), null, new Slot(20), 1), (Host) receiver)), null);
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperCache.class), null, new Slot(21), 1), (Host) receiver)), null);
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperLoader.class), null, new Slot(22), 1), (Host) receiver)), null);
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperStore.class), null, new Slot(23), 1), (Host) receiver)), null);
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperScheduler.class), null, new Slot(24), 1), (Host) receiver)), null);
                // The settings and color bindings take slots 14 and 15, lower than every earlier
                // binding's slot, so slot numbers do not follow call order.
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(WallpaperSettings.class), null, new Slot(14), 1), (Host) receiver)), null);
                DispatcherProvider.launch(new JobAction((Host) receiver, SignInUtils.createAndRegister(new Binding(ReflectionFactory.keyOf(ColorService.class), null, new Slot(15), 1), (Host) receiver)), null);
                return unit;
            }
            default: {
                // Weather location entry that shows a notice dialog.
                PreferenceBuilder builder = (PreferenceBuilder) receiver;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.weather_location));
                builder.key = "WEATHER_LOCATION";
                // The click opens a notice dialog built from the same context and builder, with an
                // okay button; the key is set before this so the builder already carries it.
                PreferenceActions.bindClick(builder, Appenders.createNoticeDialog(context, R.string.weather_location_notice, builder, 6, R.string.button_okay), null, false, false, null, 62);
                // The summary is set to null only after the click is bound, so the entry shows no
                // summary text.
                builder.setSummary(null);
                return unit;
            }
        }
    }
}
