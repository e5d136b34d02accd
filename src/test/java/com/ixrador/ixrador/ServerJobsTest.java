/*
 * These Robolectric tests run the splash, map and news-list screens and the version repository
 * against a local HTTP server, then check dialogs, started intents, stored preferences and files.
 * A test can reshape the server's answers by passing api.restart an edit of its JSON data before
 * building an activity. Each test begins from FreshProcess.reset with the terms and 1.7.2 release
 * notes marked as seen, so the splash goes straight to its network work. Background work is
 * awaited by polling: await sleeps and drains the main looper until a condition holds. attempts
 * uses a raw loopback socket instead and counts how many connections one version check opens.
 */
package com.ixrador.ixrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonNull;
import com.ixrador.ixrador.activity.MapsActivity;
import com.ixrador.ixrador.activity.NewsDetailActivity;
import com.ixrador.ixrador.activity.NewsListActivity;
import com.ixrador.ixrador.activity.SplashActivity;
import com.ixrador.ixrador.activity.TutorialActivity;
import com.ixrador.ixrador.dialog.NewsDialog;
import com.ixrador.ixrador.dialog.UpdateDialog;
import com.ixrador.ixrador.model.ManagedNews;
import com.ixrador.ixrador.model.News;
import com.ixrador.ixrador.repository.impl.VersionRepositoryImpl;
import com.ixrador.ixrador.status.UpdateStatus;
import com.ixrador.ixrador.util.AppPreferences;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jobs that talk to the API server, against its stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class)
public class ServerJobsTest {

    /**
     * Each test may call restart on this rule with an edit of the JSON the server answers with;
     * tests that don't use the data as it stands.
     */
    @Rule public ApiServerRule api = new ApiServerRule();

    /**
     * The preferences are set after the reset, so every test starts with only these two flags on
     * and the splash skips the terms screen that SplashGatesTest exercises.
     */
    @Before
    public void agreedTerms() {
        FreshProcess.reset();
        AppPreferences.setHasAgreedTos(true);
        AppPreferences.setShownReleaseNotesForVer172(true);
    }

    /**
     * Runs at most 500 rounds of a 20 ms sleep followed by a main-looper drain, about ten seconds
     * in all. The sleep lets background threads progress and the drain delivers what they post to
     * the main thread. The condition is checked once more after the loop, so a timeout fails with
     * "condition not reached". MapsScreenTest also uses this method.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Returns the first attached fragment of the given type, or null if there is none; a null
     * fragment list is treated as empty.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void updateRequiredShowsTheUpdateDialogWhoseStoreButtonOpensTheStoreAndEndsTheApp() throws Exception {
        // Raises the server's minimum version so the splash's check reports that an update is
        // required.
        api.restart(data -> data.getAsJsonObject("version").addProperty("minVer", 10703));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shown(splash, UpdateDialog.class) != null);
        AlertDialog dialog = (AlertDialog) shown(splash, UpdateDialog.class).getDialog();
        // The positive button is the store button. After the looper drains, the next started
        // activity must be an ACTION_VIEW whose data names the app's package, and the splash must
        // be finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("com.ixrador.ixrador"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void latestVersionFetchesTheEventIconThenOpensTheTutorialOnAFirstRun() throws Exception {
        // The first run serves an event: the icon must be saved as event.png and the locator flags
        // set. Because no map has been opened since the reset, the splash hands over to the
        // tutorial.
        api.restart(data -> data.getAsJsonObject("event").addProperty("rotate", true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        assertEquals(TutorialActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        File icon = splash.getFileStreamPath("event.png");
        assertTrue(icon.length() > 0);
        assertTrue(IxradorApplication.getServiceLocator().isEventImageSet());
        assertTrue(IxradorApplication.getServiceLocator().isCacheValid());

        // The second run serves a null event, which must delete the saved icon and clear the flag.
        // With hasOpenedMap now true, the splash goes to the map instead.
        api.restart(data -> data.add("event", JsonNull.INSTANCE));
        AppPreferences.setHasOpenedMap(true);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(again::isFinishing);
        assertEquals(MapsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertFalse(icon.exists());
        assertFalse(IxradorApplication.getServiceLocator().isEventImageSet());
    }

    @Test
    public void newsIsMergedShownListedAndMarkedRead() throws Exception {
        // Starts with one stored read entry, n1. After the map screen merges the server's list,
        // entry 0 must be n2 and marked read, and entry 1 must be "Service area" and unread.
        AppPreferences.setEnableNewsPopup(true);
        List<ManagedNews> stored = new ArrayList<>();
        stored.add(new ManagedNews(new News("n1", "Old title", "Old detail", new Date(1), new Date(1)), true));
        AppPreferences.setNewsList(stored);

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        await(() -> shown(maps, NewsDialog.class) != null);
        assertEquals("Shake to hail", shown(maps, NewsDialog.class).getArguments().getString("title"));
        List<ManagedNews> merged = AppPreferences.getNewsList();
        assertEquals("n2", merged.get(0).news.newsId);
        assertTrue(merged.get(0).isRead);
        assertEquals("Service area", merged.get(1).news.title);
        assertFalse(merged.get(1).isRead);

        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // The ListView builds its child rows only after measure and layout; without them
        // getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.unread_badge).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.unread_badge).getVisibility());
        // Clicking row 1 must open the detail screen with that row's title and mark the stored
        // entry read.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Service area", detail.getStringExtra("title"));
        assertTrue(AppPreferences.getNewsList().get(1).isRead);
    }

    @Test
    public void aTransportFailureIsRetriedAndAnHttpAnswerIsNot() throws Exception {
        // A socket that closes without answering must be tried four times in all. A complete HTTP
        // 500 answer must get exactly one connection. In both cases the status must be null.
        assertEquals(4, attempts(null));
        assertEquals(1, attempts("HTTP/1.1 500 Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"));
    }

    /** Runs a version check against a socket that closes at once or gives answer; counts connections. */
    private static int attempts(String answer) throws Exception {
        // Counts every accepted connection, whether or not an answer is written.
        AtomicInteger connections = new AtomicInteger();
        // Port 0 lets the system pick a free port, and binding to loopback keeps the socket local.
        // The try-with-resources closes the server socket when the check is done.
        try (ServerSocket socket = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            // Accepts clients in a loop. Once the server socket closes, accept throws and the
            // thread returns.
            Thread acceptor = new Thread(() -> {
                while (true) {
                    try (Socket client = socket.accept()) {
                        connections.incrementAndGet();
                        if (answer != null) {
                            // Reads up to one 4096-byte chunk of the request before writing, so
                            // the answer follows the client's request instead of racing it.
                            client.getInputStream().read(new byte[4096]);
                            OutputStream out = client.getOutputStream();
                            out.write(answer.getBytes(StandardCharsets.US_ASCII));
                            out.flush();
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            acceptor.start();
            // Points the app's API base URL at this socket's port before the repository is
            // created.
            System.setProperty("ixrador.api.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            // A separate done flag is needed because a null status is the expected result, so the
            // status alone can't show that the callback ran.
            AtomicReference<Boolean> done = new AtomicReference<>();
            AtomicReference<UpdateStatus> status = new AtomicReference<>();
            new VersionRepositoryImpl().checkVersion(result -> {
                status.set(result);
                done.set(true);
            });
            await(() -> done.get() != null);
            assertNull(status.get());
        }
        // Read after the try block has closed the socket, so the count includes every attempt made
        // during the check.
        return connections.get();
    }
}
