/*
 * Runs small background jobs for a launcher as coroutine bodies: widget previews, stored values,
 * colour and wallpaper settings, theme import and sharing, file cleanup, icons, survey records,
 * wallpaper cropping, analytics and geocoding. Each instance holds an id in $r8$classId and up to
 * two captured values, L$0 and $key. invoke first calls create, which copies the captured values
 * into a fresh instance bound to the given completion, then runs invokeSuspend on that copy with
 * Unit as its starting result. invokeSuspend switches on the id, does its blocking work without
 * suspending and returns the job's value, and every throwable leaves through rethrow unchanged.
 * Case 4 hands its work to readSharedTheme, which decrypts and parses a shared theme file and
 * reports failures as values rather than exceptions.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;

import dralalio.launcher.backup.widgets.WidgetBackupOwner;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ThemingStore;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.ThemeSharing;
import dralalio.launcher.theming.sharing.ThemeSharingException;
import dralalio.launcher.usage.survey.SurveyStore;
import dralalio.launcher.util.io.LimitedInputStream$LimitExceededException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class BackgroundTaskContinuation extends ContinuationImpl implements Function2 {
  // selects which of the merged lambda bodies this instance runs
  public final int $r8$classId;
  /**
   * The second captured value, whose type depends on the id: a String key for ids 1 and 9, a Uri
   * for 4 and 10, the ThemesActivity for 5, a tracker for 12, and so on; create casts it back to
   * that type.
   */
  public final Object $key;
  /**
   * The first captured owner object for most ids; for ids 5 and 12 create fills it with the
   * argument passed to invoke, a CoroutineScope or a WallpaperState.
   */
  public Object L$0;

  @Override
  public final Object invoke(Object value, Object completion) {
    // Every branch makes a fresh instance through create, so each invoke runs on its own copy and
    // never shares the per-run L$0 that ids 5 and 12 set; the value argument is cast to
    // CoroutineScope except for id 12.
    switch(this.$r8$classId) {
      case 0: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 2: {
        // For id 2 the body's value is discarded and Unit returned; that body only ever returns
        // Unit anyway.
        BackgroundTaskContinuation backgroundTaskContinuation = (BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value));
        Unit unit = Unit.INSTANCE;
        backgroundTaskContinuation.invokeSuspend(unit);
        return unit;
      }
      case 3: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 4: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 5: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 6: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 7: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 8: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 9: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 10: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 11: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 12: {
        // Id 12 is started with the WallpaperState to track, which create stores in L$0.
        BackgroundTaskContinuation backgroundTaskContinuation1 = (BackgroundTaskContinuation)this.create(((Continuation)completion), ((WallpaperState)value));
        Unit unit1 = Unit.INSTANCE;
        backgroundTaskContinuation1.invokeSuspend(unit1);
        return unit1;
      }
      case 13: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 14: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 15: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 16: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
      case 17: {
        return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
      }
    }
    // Ids above 17, including the 18 that create's default branch assigns, land here and run the
    // widget preview body.
    return ((BackgroundTaskContinuation)this.create(((Continuation)completion), ((CoroutineScope)value))).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Used by create for ids 5 and 12, which capture only $key and get L$0 later from the invoke
   * argument; the arity 2 matches invoke's two parameters.
   */
  public BackgroundTaskContinuation(Object key, Continuation continuation, int n) {
    super(2, continuation);
    this.$r8$classId = n;
    this.$key = key;
  }

  /**
   * Used for every other id, capturing both the owner and the key.
   */
  public BackgroundTaskContinuation(Object owner, Object key, Continuation continuation, int n) {
    super(2, continuation);
    this.$r8$classId = n;
    this.L$0 = owner;
    this.$key = key;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The try wraps the whole switch so checked exceptions, such as IOException from
    // openInputStream or the Geocoder, leave through rethrow with their original type.
    try {
      switch(this.$r8$classId) {
        default: {
          // Each case first rethrows any failure carried in result; invoke passes Unit, so this
          // only matters when a failure is passed in.
          ResultKt.throwOnFailure(result);
          WidgetPreview widgetPreview = (WidgetPreview)this.L$0;
          AppWidgetProviderInfo appWidgetProviderInfo = widgetPreview.providerInfo;
          Context context = widgetPreview.context;
          // Density 0 asks for the default density; a null preview falls back to the provider icon
          // rendered through the current icon pack with the config label, and only when there is
          // no icon either is null returned.
          Drawable drawable = appWidgetProviderInfo.loadPreviewImage(context, 0);
          if (drawable == null) {
            Drawable icon = appWidgetProviderInfo.loadIcon(context, 0);
            if (icon != null) {
              Context context2 = (Context)this.$key;
              IconRequest iconRequest = IconFactory.createIcon(((ThemedIconProvider)widgetPreview.iconProvider).getIconPack(), icon, widgetPreview.config.label, false, 12);
              drawable = new WidgetDrawable(context2, iconRequest, appWidgetProviderInfo);
            } else {
              drawable = null;
            }
          }
          return drawable;
        }
        case 0: {
          ResultKt.throwOnFailure(result);
          EventSink eventSink = ((SuspendCheck)this.L$0).dependency;
          StateChecker stateChecker = (StateChecker)this.$key;
          // Delegates straight to the handler with the checker and no extra argument; the
          // handler's value is the task's result.
          return ((SettingsFragment)eventSink).handle(stateChecker, null);
        }
        case 1: {
          ResultKt.throwOnFailure(result);
          ValueOwner valueOwner = (ValueOwner)this.L$0;
          String key = (String)this.$key;
          Long value;
          try {
            // Reads the stored number through a ValueFetch built from the key and 1 and widens it
            // to long; a database SQLException is reported and turns into a null result instead of
            // failing the task.
            long l = ((Number)ValueUtils.fetchValue(valueOwner.provider.context, true, false, new ValueFetch(key, 1))).longValue();
            value = new Long(l);
          }
          catch (SQLException sQLException) {
            ErrorReporter.report(sQLException);
            value = null;
          }
          return value;
        }
        case 2: {
          ResultKt.throwOnFailure(result);
          ColorConfigState state = ((ColorHolder)this.L$0).state;
          ColorMode colorMode = (ColorMode)this.$key;
          int n;
          // The default mode maps to colour index 0 and a custom mode to its own index, so a
          // CustomColorMode with index 3 stores 3; any other subtype throws
          // NoWhenBranchMatchedException.
          if (colorMode instanceof DefaultColorMode) {
            n = 0;
          } else {
            if (!(colorMode instanceof CustomColorMode)) {
              throw new NoWhenBranchMatchedException();
            }
            n = ((CustomColorMode)colorMode).index;
          }
          ((ThemingStore)state).setColor(n, false);
          return Unit.INSTANCE;
        }
        case 3: {
          ResultKt.throwOnFailure(result);
          WallpaperRepository wallpaperRepository = (WallpaperRepository)this.L$0;
          ContentResolver contentResolver = wallpaperRepository.context.getContentResolver();
          Uri uri = ((WallpaperSource)this.$key).uri;
          // The content is opened twice because decodeStream consumes the first stream; the
          // metadata needs a second stream read from the start.
          InputStream stream = contentResolver.openInputStream(uri);
          if (stream == null) {
            throw new IllegalArgumentException("Required value was null.");
          }
          Bitmap bitmap;
          try {
            bitmap = BitmapFactory.decodeStream(stream);
            // Content that is not a decodable image gives a null bitmap, rejected here before any
            // metadata is read.
            if (bitmap == null) {
              throw new IllegalArgumentException("failed to decode bitmap");
            }
          }
          catch (Throwable throwable) {
            try {
              throw throwable;
            } finally {
              CloseableKt.closeFinally(stream, throwable);
            }
          }
          stream.close();
          InputStream stream2 = contentResolver.openInputStream(uri);
          if (stream2 == null) {
            throw new IllegalArgumentException("Required value was null.");
          }
          WallpaperMetadata wallpaperMetadata;
          try {
            wallpaperMetadata = new WallpaperMetadata(stream2);
          }
          catch (Throwable throwable) {
            try {
              throw throwable;
            } finally {
              CloseableKt.closeFinally(stream2, throwable);
            }
          }
          stream2.close();
          // Both the decoded pixels and the metadata go to saveWallpaper, whose return value
          // becomes the task's result.
          return WallpaperRepository.saveWallpaper(wallpaperRepository, bitmap, wallpaperMetadata);
        }
        case 4: {
          ResultKt.throwOnFailure(result);
          ThemeSharing themeSharing = (ThemeSharing)this.L$0;
          Uri uri = (Uri)this.$key;
          // readSharedTheme returns either the theme or a Result.Failure, so wrapping it in Result
          // turns both outcomes into one value and keeps read errors from surfacing as exceptions.
          return new Result(readSharedTheme(themeSharing, uri));
        }
        case 5: {
          // L$0 holds the CoroutineScope passed to invoke, so the async children started below
          // belong to the caller's scope.
          CoroutineScope scope = (CoroutineScope)this.L$0;
          ResultKt.throwOnFailure(result);
          ThemeStoreCompanion themeStoreCompanion = ThemeStore.Companion;
          BaseActivity activity = (ThemesActivity)this.$key;
          ThemesPath themesPath = activity.getSettings().themesPath;
          ThemesPath path = themesPath == null ? null : themesPath;
          themeStoreCompanion.getClass();
          ArrayList themes = ThemeStoreCompanion.loadThemes(path);
          // collectionSizeOrDefault presizes the list to the theme count, since themes is a
          // collection.
          ArrayList tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(themes, 10));
          int size = themes.size();
          int i = 0;
          while (i < size) {
            Object item = themes.get(i);
            i++;
            NamedItem theme = (NamedItem)item;
            // One async job starts per theme with the empty context and default start mode; the
            // Deferred handles are returned without awaiting, so the caller decides when to
            // collect them.
            tasks.add(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeTask(theme, activity, null, 27)));
          }
          return tasks;
        }
        case 6: {
          Unit unit = Unit.INSTANCE;
          ResultKt.throwOnFailure(result);
          try {
            File[] files = ((ThemingStore)this.L$0).directory.getValue().listFiles();
            if (files != null) {
              Set keptNames = (Set)this.$key;
              // Regular files whose names are missing from keptNames are deleted and directories
              // are left alone; with keptNames {"a.png"} and files a.png, b.png and a subfolder,
              // only b.png is removed. The delete result is not checked.
              for (File file : files) {
                if (file.isFile() && !keptNames.contains(file.getName())) {
                  file.delete();
                }
              }
              return unit;
            }
            // A null listing, which File.listFiles gives when the directory is missing or
            // unreadable, makes the task return null instead of Unit.
            return null;
          }
          catch (SecurityException securityException) {
            ErrorReporter.report(securityException);
            return unit;
          }
        }
        case 7: {
          ResultKt.throwOnFailure(result);
          // The given drawable becomes an icon through the launcher's current icon pack with no
          // label, then is wrapped for display.
          IconRequest iconRequest = IconFactory.createIcon(((ThemedIconProvider)((Launcher)this.L$0).iconProvider).getIconPack(), (Drawable)this.$key, null, false, 14);
          return DrawableUtils.wrap(iconRequest, 0, 3);
        }
        case 8: {
          ResultKt.throwOnFailure(result);
          // Returns whatever the store's delete gives for this item key.
          return ((SurveyStore)this.L$0).store.delete((ItemKey)this.$key);
        }
        case 9: {
          ResultKt.throwOnFailure(result);
          return ((ThemeImporter)this.L$0).findThemeByName((String)this.$key);
        }
        case 10: {
          ResultKt.throwOnFailure(result);
          ThemeImporter themeImporter = (ThemeImporter)this.L$0;
          Context context = themeImporter.context;
          Uri uri = (Uri)this.$key;
          // Without file info for the Uri the import returns null.
          FileInfo fileInfo = AvatarLoader.queryFileInfo(context, uri);
          if (fileInfo != null) {
            String name = (String)fileInfo.name;
            // The name must have no path part, since File(name).getName() returns it unchanged
            // only then: "themes/x" gives "x" and is rejected. Files over 15,000,000 bytes are
            // rejected too, so a 15,000,001-byte file returns null.
            if (name != null && name.equals(new File(name).getName()) && fileInfo.size <= 15000000L) {
              InputStream stream = null;
              try {
                stream = context.getContentResolver().openInputStream(uri);
              }
              catch (FileNotFoundException | SecurityException exception) {
                // an unreadable file is treated like a missing one
              }
              // A null stream, from the resolver or from the caught exceptions, ends the task with
              // null; otherwise readThemeStream parses it under the checked name.
              if (stream != null) {
                return ThemeImporter.readThemeStream(themeImporter, stream, name);
              }
            }
          }
          return null;
        }
        case 11: {
          ResultKt.throwOnFailure(result);
          Matrix inverse = new Matrix();
          WallpaperCropView wallpaperCropView = (WallpaperCropView)this.L$0;
          // Inverting the view matrix lets the on-screen crop rectangle be mapped back into the
          // bitmap's pixel space; a non-invertible matrix, such as one with zero scale, cannot do
          // that and throws.
          if (!wallpaperCropView.matrix.invert(inverse)) {
            throw new IllegalStateException("transformation matrix is not invertible");
          }
          RectF rect = new RectF();
          // A matrix that only scales by 2 turns a crop rect of (100, 100, 300, 300) into (50, 50,
          // 150, 150) here.
          inverse.mapRect(rect, wallpaperCropView.cropRect);
          // The origin and size come from the mapped rect through toPixel, so in that example the
          // copy starts near 50, 50 and is about 100 by 100; createBitmap throws if the region
          // leaves the source bitmap.
          return Bitmap.createBitmap((Bitmap)this.$key, DrawableUtils.toPixel(rect.left),
              DrawableUtils.toPixel(rect.top), DrawableUtils.toPixel(rect.width()),
              DrawableUtils.toPixel(rect.height()));
        }
        case 12: {
          WallpaperState wallpaperState = (WallpaperState)this.L$0;
          ResultKt.throwOnFailure(result);
          WallpaperTypeTracker tracker = (WallpaperTypeTracker)this.$key;
          StoredProperty wallpaperType = tracker.wallpaperType;
          WallpaperOrigin origin = wallpaperState.origin;
          // Only with consent is the wallpaper type computed and sent; each origin subtype maps to
          // one fixed label and an unknown subtype throws.
          if (((ConsentState)tracker.consent).isGranted()) {
            String type;
            if (origin instanceof ExternalWallpaperOrigin) {
              type = "External";
            } else if (origin instanceof UserWallpaperOrigin) {
              type = "User";
            } else if (origin instanceof ThemeWallpaperOrigin) {
              type = "Theme";
            } else {
              if (!(origin instanceof CollectionWallpaperOrigin)) {
                throw new NoWhenBranchMatchedException();
              }
              type = "WallpaperCollection";
            }
            KProperty[] properties = WallpaperTypeTracker.$$delegatedProperties;
            KProperty property = properties[0];
            // The last sent label is kept in wallpaperType, so the user property is set only when
            // the label changes; two Theme wallpapers in a row send "Theme" once.
            if (!TextUtils.areEqual((String)wallpaperType.get(), type)) {
              ((AnalyticsClient)tracker.analytics).setUserProperty("WallpaperType", type);
              KProperty property1 = properties[0];
              wallpaperType.set(type);
            }
          } else {
            // Without consent nothing is sent and the stored label is cleared, so a later grant
            // sends the current type again even if it did not change.
            KProperty[] properties = WallpaperTypeTracker.$$delegatedProperties;
            KProperty property = properties[0];
            if ((String)wallpaperType.get() != null) {
              KProperty property1 = properties[0];
              wallpaperType.set(null);
            }
          }
          return Unit.INSTANCE;
        }
        case 13: {
          ResultKt.throwOnFailure(result);
          GeoLookup provider = ((LocationPicker)this.L$0).provider;
          LatLng latLng = (LatLng)this.$key;
          // Reverse lookup of the given coordinates through the picker's provider; ids 14 and 16
          // do the same for another owner, 16 after converting an Android Location to LatLng.
          return ((GeoProvider)provider).lookup(latLng);
        }
        case 14: {
          ResultKt.throwOnFailure(result);
          GeoLookup provider = ((ToggleOwner)this.L$0).provider;
          LatLng latLng = (LatLng)this.$key;
          return ((GeoProvider)provider).lookup(latLng);
        }
        case 15: {
          ResultKt.throwOnFailure(result);
          GeoLookup provider = ((ToggleOwner)this.L$0).provider;
          String query = (String)this.$key;
          GeoProvider geoProvider = (GeoProvider)provider;
          geoProvider.getClass();
          // Forward geocoding with the device's default locale asks for at most 3 matches and
          // blocks on the platform geocoder.
          Iterable fromLocationName = new Geocoder(geoProvider.context, Locale.getDefault())
              .getFromLocationName(query, 3);
          List candidates;
          if (fromLocationName != null) {
            ArrayList filtered = new ArrayList<>();
            candidates = filtered;
            // A match is kept only if it has both coordinates and AddressFormatter gives it a
            // non-empty label; of three results where the first lacks a longitude, the second
            // becomes the answer.
            for (Object item : fromLocationName) {
              Address candidate = (Address)item;
              if (candidate.hasLatitude() && candidate.hasLongitude()) {
                String label = AddressFormatter.format(candidate);
                if (label != null && label.length() != 0) {
                  filtered.add(item);
                }
              }
            }
          } else {
            candidates = null;
          }
          // A null result list is treated as empty, so having no usable match returns null.
          Address address = (Address)CollectionsKt.firstOrNull(candidates == null
              ? EmptyList.INSTANCE : candidates);
          if (address == null) {
            return null;
          }
          // Coordinates are narrowed from double to float for LatLng, and the full Address is kept
          // beside them.
          return new GeocodedLocation(new LatLng((float)address.getLatitude(),
              (float)address.getLongitude()), address);
        }
        case 16: {
          ResultKt.throwOnFailure(result);
          GeoLookup provider = ((ToggleOwner)this.L$0).provider;
          LatLng latLng = new LatLng((Location)this.$key);
          return ((GeoProvider)provider).lookup(latLng);
        }
        case 17: {
          ResultKt.throwOnFailure(result);
          WidgetRepository repository = ((WidgetBackupOwner)this.L$0).repository;
          ItemKey itemKey = ((WidgetBackupItem)this.$key).key;
          // Only the first node that identify returns is used; its name, or an empty string when
          // there is no match or no name, is the result.
          NamedItem item = (Node)CollectionsKt.firstOrNull(((WidgetRepositoryImpl)repository)
              .identify(itemKey, false));
          String name;
          if (item != null) {
            name = item.name;
          } else {
            name = null;
          }
          return name == null ? "" : name;
        }
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // File layout: 8-byte header (4 magic bytes, version at index 4), 12-byte IV, AES-GCM payload authenticated with the header
  private static Object readSharedTheme(ThemeSharing themeSharing, Uri uri) throws IOException {
    InputStream stream = null;
    try {
      // The stream is assigned inside the try so finally closes it on every path, including the
      // early failure returns.
      stream = themeSharing.context.getContentResolver().openInputStream(uri);
      // A resolver that gives no stream produces a failure result rather than an exception.
      if (stream == null) {
        ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read file", null);
        Result.Companion.getClass();
        return new Result.Failure(error);
      }
      // Wrapping in a BufferedInputStream only when the stream is not one already avoids double
      // buffering under the peekable wrapper.
      PeekableInputStream peekableInputStream = new PeekableInputStream(stream instanceof BufferedInputStream
          ? (BufferedInputStream)stream
          : new BufferedInputStream(stream, 8192));
      KeyGuard keyGuard = new KeyGuard(3, false);
      byte[] header = new byte[8];
      // readFully fills all 8 bytes or throws EOFException, which the catch below turns into the
      // invalid-file failure; a file shorter than 20 bytes never reaches decryption.
      TextUtils.readFully(peekableInputStream, header);
      // Only the first 4 header bytes are compared with ThemeSharing.magic; byte 4 is the version,
      // and only version 1 is accepted.
      for (int i = 0; i < 4; i++) {
        if (header[i] != ThemeSharing.magic[i]) {
          ThemeSharingException.Error error = new ThemeSharingException.Error("Not a valid Niagara theme file", null);
          Result.Companion.getClass();
          return new Result.Failure(error);
        }
      }
      if (header[4] != 1) {
        ThemeSharingException.Error error = new ThemeSharingException.Error("Unsupported theme file version", null);
        Result.Companion.getClass();
        return new Result.Failure(error);
      }
      byte[] iv = new byte[12];
      TextUtils.readFully(peekableInputStream, iv);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      // Everything after the IV, ciphertext plus the 16-byte GCM tag, is buffered in memory; the
      // OutOfMemoryError catch covers a payload too large for that.
      StreamUtils.copyStream(peekableInputStream, output);
      byte[] encrypted = output.toByteArray();
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // 128 is the authentication tag length in bits.
      GCMParameterSpec spec = new GCMParameterSpec(128, iv);
      byte[] key = new byte[32];
      if (keyGuard.equals(key)) {
        throw new IllegalStateException("Unsupported operation");
      }
      // Mode 2 is Cipher.DECRYPT_MODE; the full 8-byte header, including the unchecked bytes 5 to
      // 7, is supplied as additional data, so changing any header byte makes doFinal fail
      // authentication.
      cipher.init(2, new SecretKeySpec(key, "AES"), spec);
      cipher.updateAAD(header);
      // A wrong tag raises AEADBadTagException, a GeneralSecurityException, so nothing is parsed
      // from unauthenticated bytes.
      byte[] decrypted = cipher.doFinal(encrypted);
      ThemeFormat json = themeSharing.json;
      json.getClass();
      // The decrypted bytes are parsed as a SharedTheme; malformed content raises
      // SerializationException.
      Object theme = json.decodeFromByteArray((KSerializer)SharedTheme.Companion.serializer(), decrypted);
      Result.Companion.getClass();
      // On success the bare theme is returned and case 4 wraps it in Result, while every failure
      // path returns Result.Failure.
      return theme;
    }
    catch (LimitedInputStream$LimitExceededException exception) {
      // A LimitExceededException from the stream chain is reported as FileTooLarge rather than as
      // a generic read error.
      ThemeSharingException.FileTooLarge error = new ThemeSharingException.FileTooLarge();
      Result.Companion.getClass();
      return new Result.Failure(error);
    }
    catch (GeneralSecurityException exception) {
      ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file \u2014 the file may be corrupted or was not created by Niagara Launcher",
          exception);
      Result.Companion.getClass();
      return new Result.Failure(error);
    }
    catch (EOFException exception) {
      ThemeSharingException.Error error = new ThemeSharingException.Error("Not a valid Niagara theme file", exception);
      Result.Companion.getClass();
      return new Result.Failure(error);
    }
    catch (IOException exception) {
      ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file", exception);
      Result.Companion.getClass();
      return new Result.Failure(error);
    }
    catch (SerializationException exception) {
      ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to parse theme file: "
          + exception.getMessage(), exception);
      Result.Companion.getClass();
      return new Result.Failure(error);
    }
    catch (OutOfMemoryError error) {
      ThemeSharingException.Error sharingError = new ThemeSharingException.Error("Failed to read theme file", error);
      Result.Companion.getClass();
      return new Result.Failure(sharingError);
    }
    finally {
      // The stream is null only when openInputStream threw or returned null.
      if (stream != null) {
        stream.close();
      }
    }
  }

  @Override
  public final Continuation create(Continuation continuation, Object object) {
    // Each branch copies the captured values into a new instance of the same id bound to the new
    // completion.
    int n = this.$r8$classId;
    switch(n) {
      case 0: {
        return new BackgroundTaskContinuation((SuspendCheck)this.L$0, (StateChecker)this.$key, continuation, 0);
      }
      case 1: {
        return new BackgroundTaskContinuation((ValueOwner)this.L$0, (String)this.$key, continuation, 1);
      }
      case 2: {
        return new BackgroundTaskContinuation((ColorHolder)this.L$0, (ColorMode)this.$key, continuation, 2);
      }
      case 3: {
        return new BackgroundTaskContinuation((WallpaperRepository)this.L$0, (WallpaperSource)this.$key, continuation, 3);
      }
      case 4: {
        return new BackgroundTaskContinuation((ThemeSharing)this.L$0, (Uri)this.$key, continuation, 4);
      }
      case 5: {
        // Ids 5 and 12 take their L$0 from object, the invoke argument, rather than from this
        // instance.
        BackgroundTaskContinuation backgroundTaskContinuation = new BackgroundTaskContinuation((ThemesActivity)this.$key, continuation, 5);
        backgroundTaskContinuation.L$0 = object;
        return backgroundTaskContinuation;
      }
      case 6: {
        return new BackgroundTaskContinuation((ThemingStore)this.L$0, (Set)this.$key, continuation, 6);
      }
      case 7: {
        return new BackgroundTaskContinuation((Launcher)this.L$0, (Drawable)this.$key, continuation, 7);
      }
      case 8: {
        return new BackgroundTaskContinuation((SurveyStore)this.L$0, (ItemKey)this.$key, continuation, 8);
      }
      case 9: {
        return new BackgroundTaskContinuation((ThemeImporter)this.L$0, (String)this.$key, continuation, 9);
      }
      case 10: {
        return new BackgroundTaskContinuation((ThemeImporter)this.L$0, (Uri)this.$key, continuation, 10);
      }
      case 11: {
        return new BackgroundTaskContinuation((WallpaperCropView)this.L$0, (Bitmap)this.$key, continuation, 11);
      }
      case 12: {
        BackgroundTaskContinuation backgroundTaskContinuation = new BackgroundTaskContinuation((WallpaperTypeTracker)this.$key, continuation, 12);
        backgroundTaskContinuation.L$0 = object;
        return backgroundTaskContinuation;
      }
      case 13: {
        return new BackgroundTaskContinuation((LocationPicker)this.L$0, (LatLng)this.$key, continuation, 13);
      }
      case 14: {
        return new BackgroundTaskContinuation((ToggleOwner)this.L$0, (LatLng)this.$key, continuation, 14);
      }
      case 15: {
        return new BackgroundTaskContinuation((ToggleOwner)this.L$0, (String)this.$key, continuation, 15);
      }
      case 16: {
        return new BackgroundTaskContinuation((ToggleOwner)this.L$0, (Location)this.$key, continuation, 16);
      }
      case 17: {
        return new BackgroundTaskContinuation((WidgetBackupOwner)this.L$0, (WidgetBackupItem)this.$key, continuation, 17);
      }
    }
    // Any id not listed, including 18 itself, builds the widget preview task with id 18.
    return new BackgroundTaskContinuation((WidgetPreview)this.L$0, (Context)this.$key, continuation, 18);
  }

  // rethrows checked exceptions unchanged without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets any Throwable pass without wrapping; the declared
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
