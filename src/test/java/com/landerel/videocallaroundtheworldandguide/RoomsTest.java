/*
 * Checks that the room screen fetches its video record over HTTP from a local RecordServer and
 * keeps the URL and count in the app_prefs preferences. It also checks that a later open does not
 * overwrite them and that each room opens Makecall playing that URL. openRooms starts the server,
 * reaches the call screen through StartAndGuideTest's helpers, and pumps the main looper until a
 * URL is stored or time runs out. stopServer shuts the server after each test.
 */
package com.landerel.videocallaroundtheworldandguide;

import static com.landerel.videocallaroundtheworldandguide.StartAndGuideTest.click;
import static com.landerel.videocallaroundtheworldandguide.StartAndGuideTest.home;
import static com.landerel.videocallaroundtheworldandguide.StartAndGuideTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.VideoView;

import com.landerel.videocallaroundtheworldandguide.Videocall.Makecall;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.nio.file.Files;
import java.nio.file.Path;

import recordserver.RecordServer;

/** Jobs 15 and 16: RoomActivity loads the video record from the record server; a room opens the call. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    private static final int PORT = Integer.getInteger("record.server.port", 18089);
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Home -> call, then waits for Volley's answer (or a timeout) on the main looper. */
    private Activity openRooms(String records, long waitMillis) throws Exception {
        server = RecordServer.start(PORT, Path.of(records));
        Activity rooms = open(click(home(), R.id.call));
        // Volley posts its answer to the main looper, so each pass sleeps 50 ms and then runs what
        // was posted. When nothing is ever stored, as with an empty records file, the loop always
        // takes the full waitMillis.
        for (long end = System.currentTimeMillis() + waitMillis; System.currentTimeMillis() < end
                && prefs().getString("video_url", "").isEmpty(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rooms;
    }

    @Test
    public void roomLoadsTheRecordOnceAndEveryRoomPlaysItsVideo() throws Exception {
        Activity rooms = openRooms(RecordServer.RECORDS, 10000);
        assertEquals("http://sdk.example/videos/fake_call.mp4", prefs().getString("video_url", ""));
        assertEquals(6, prefs().getInt("video_size", 0));

        // a second open does not ask again: a server with another record changes nothing
        server.stop(0);
        // openRooms overwrites the server field, so the first server is stopped by hand above.
        // That frees PORT for the second bind, and stopServer after the test only reaches the
        // second server.
        Path other = Files.createTempFile("records", ".tsv");
        Files.writeString(other, "com.example.livevideocallaround\t108\thttp://other.example/v.mp4\t1\n");
        openRooms(other.toString(), 1500);
        assertEquals("http://sdk.example/videos/fake_call.mp4", prefs().getString("video_url", ""));

        // Each room is clicked on the screen from the first open and must start Makecall playing
        // the stored URL. START shows that start() was called, and endCall must finish the screen.
        for (int room : new int[]{R.id.room1, R.id.room2, R.id.room3, R.id.room4}) {
            Intent call = click(rooms, room);
            assertEquals(Makecall.class.getName(), call.getComponent().getClassName());
            Activity makecall = open(call);
            ShadowVideoView video = shadowOf((VideoView) makecall.findViewById(R.id.videoView));
            assertEquals("http://sdk.example/videos/fake_call.mp4", video.getVideoURIString());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            assertTrue(makecall.findViewById(R.id.endCall).performClick());
            assertTrue(makecall.isFinishing());
        }
    }

    @Test
    public void unknownRecordStoresNothingAndTheRoomsStillOpen() throws Exception {
        // An empty file leaves RecordServer with no record, so the answer has no json_data. The
        // preferences keep their defaults, yet room1 must still start Makecall.
        Path empty = Files.createTempFile("records", ".tsv");
        Activity rooms = openRooms(empty.toString(), 1500);
        assertEquals("", prefs().getString("video_url", ""));
        assertEquals(0, prefs().getInt("video_size", 0));
        assertEquals(Makecall.class.getName(), click(rooms, R.id.room1).getComponent().getClassName());
    }
}
