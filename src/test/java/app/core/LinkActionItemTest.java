/*
 * Checks that LinkActionItem.performAction turns its link into an Intent through the suspend
 * converter it was given, starts that Intent as an activity, and runs the conversion on a thread
 * other than the caller's. The converter notes the thread it ran on. runBlocking then drives the
 * suspend call to its end, and Robolectric's shadow of the application reports the activity that
 * was started.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkActionItemTest {
    @Test
    public void performingTheActionOpensTheLinkConvertedOnTheIoDispatcher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One-slot array so the lambda can record its thread, since a plain local used in a lambda
        // must be effectively final.
        Thread[] convertedOn = new Thread[1];
        SuspendFunction toIntent = context -> {
            convertedOn[0] = Thread.currentThread();
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a"));
        };
        LinkActionItem item = new LinkActionItem("https://example.com/a", toIntent, null, "Open", null, null);
        // runBlocking holds the test thread until performAction finishes, so both the started
        // activity and convertedOn[0] are set before the asserts read them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                item.performAction(app, false, new Continuation2((Continuation<Object>) completion) {
                    @Override
                    public Object invokeSuspend(Object result) {
                        return result;
                    }
                }));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/a"), started.getData());
        // A different thread shows the conversion was moved off the calling thread before the
        // activity was started.
        assertNotSame(Thread.currentThread(), convertedOn[0]);
    }
}
