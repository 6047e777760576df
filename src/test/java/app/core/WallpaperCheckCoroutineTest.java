/*
 * Tests the check that walks the fetched themes and asks a WallpaperStore about each theme's
 * wallpaper, answering true at the first one that is available. Both dependencies are dynamic
 * proxies. The fetcher returns the given themes object for any call, and the store records each
 * name it is asked about, then answers from the map. A store failure of PersistenceError counts as
 * no wallpaper. A failed theme fetch ends the check with that same failure before the store is
 * asked about anything.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException;
import dralalio.launcher.theming.wallpaper.WallpaperException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** The check is file-private and its suspend API has Kotlin-mangled names, so it is reached by reflection. */
public class WallpaperCheckCoroutineTest {
    /**
     * Names the store was asked about, in order; this shows the walk stops at the first hit.
     */
    private final List<String> checked = new ArrayList<>();

    private static FetchedTheme theme(String name) {
        // lazyOf wraps a ready ThemeItem, so the name is available without any loading step.
        return new FetchedTheme(new FetchedThemeSource(LazyKt.lazyOf(new ThemeItem(name))));
    }

    private Object check(Object themes, Map<String, Object> wallpapers) throws Exception {
        ThemeFetcher fetcher = (ThemeFetcher) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ThemeFetcher.class}, (proxy, method, args) -> themes);
        WallpaperStore store = (WallpaperStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WallpaperStore.class}, (proxy, method, args) -> {
                    // The first argument is taken as the theme name; the same name is used as the
                    // key into the map of answers.
                    checked.add((String) args[0]);
                    // A suspend call that returns at once gives its Result unboxed.
                    return wallpapers.get(args[0]);
                });
        Constructor<?> constructor = Class.forName("app.core.WallpaperCheckCoroutine")
                .getDeclaredConstructor(WallpaperRepository.class);
        constructor.setAccessible(true);
        Object check = constructor.newInstance(new WallpaperRepository(fetcher, store));
        // The single parameter is the continuation that a suspend function receives in compiled
        // form.
        Method invoke = check.getClass().getDeclaredMethod("invoke-IoAF18A", kotlin.coroutines.Continuation.class);
        invoke.setAccessible(true);
        // Nothing here suspends, so the check returns its Result at once, unboxed: the value or a
        // Result.Failure, which is carried out of runBlocking in an array so it is not rethrown.
        return ((Object[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return new Object[] {invoke.invoke(check, continuation)};
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }))[0];
    }

    @Test
    public void answersTrueAtTheFirstThemeWithAWallpaper() throws Exception {
        Object result = check(Arrays.asList(theme("dark"), theme("ocean"), theme("sand")),
                Map.of("dark", "none", "ocean", new WallpaperAvailable(), "sand", new WallpaperAvailable()));

        assertEquals(true, result);
        assertEquals(Arrays.asList("dark", "ocean"), checked);
    }

    @Test
    public void aPersistenceErrorCountsAsNoWallpaper() throws Exception {
        Object result = check(Arrays.asList(theme("dark")),
                Map.of("dark", ResultKt.createFailure(new WallpaperException.PersistenceError(new RuntimeException()))));

        assertEquals(false, result);
    }

    @Test
    public void aFailedThemeFetchIsTheCheckFailure() throws Exception {
        ThemeRepositoryException failure = new ThemeRepositoryException("offline", null);

        // An empty map is enough, since the failed fetch stops the check before any store lookup.
        Object result = check(ResultKt.createFailure(failure), Map.of());

        assertSame(failure, ((kotlin.Result.Failure) result).exception);
        assertEquals(List.of(), checked);
    }
}
