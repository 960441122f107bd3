/*
 * Checks which call screen starts and when, first through a caller's row and then through
 * TimeCallService alone. The row test picks a delay and a style from the row's popups and taps the
 * video icon. It expects nothing to start before 4.5 s, then the Line video screen within 10 s.
 * The service tests start TimeCallService with the extras a row gives it: CALL_VIDEO is the type,
 * ID_CALL the style index, TIME_CALL the delay in seconds and KEY_OBJECT_CONTACTS the caller. Each
 * caller is named after its type and style, so a started screen can be matched to its request.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jalvirel.fakecallprank.activitys.ActivityCallAndroid;
import com.jalvirel.fakecallprank.activitys.ActivityCallLine;
import com.jalvirel.fakecallprank.activitys.ActivityCallMessenger;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoAndroid;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoLine;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoMessenger;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoWechat;
import com.jalvirel.fakecallprank.activitys.ActivityCallWechat;
import com.jalvirel.fakecallprank.model.Contacts;
import com.jalvirel.fakecallprank.sevice.TimeCallService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * A row's delay and style popups and its call icon schedule the call, and TimeCallService
 * opens the screen of that type and style once the delay has passed.
 */
public class ScheduleCallTest extends AppTest {

    @Test
    public void rowSchedulesTheChosenStyleAfterTheChosenDelay() throws Exception {
        storeCaller("Alice", "555 0100");
        Activity main = launch();
        View row = rows(main).get(0);
        click(row.findViewById(R.id.rl_text_spinner));
        // choose acts on the most recently opened popup, so each choose must directly follow the
        // click that opened it.
        choose(R.id.o1);
        assertEquals("00:05", ((TextView) row.findViewById(R.id.text_spinner)).getText().toString());
        click(row.findViewById(R.id.rl_text_spinner_call));
        choose(R.id.o3);
        assertEquals("Line", ((TextView) row.findViewById(R.id.text_spinner_call)).getText().toString());
        click(row.findViewById(R.id.iv_call_video));
        // The main screen finishes on the tap, so the call screen has to come from the service.
        assertTrue(main.isFinishing());

        long start = System.nanoTime();
        assertNull(AppHost.next(Duration.ZERO));
        assertNull(startedWithin(4500));
        // The budget subtracts the time already spent. For example, 4.6 s spent leaves 10000 -
        // 4600 = 5400 ms, so the call must start within 10 s of start overall.
        Intent call = startedWithin(10000 - (System.nanoTime() - start) / 1_000_000);
        assertEquals(ActivityCallVideoLine.class.getName(), call.getComponent().getClassName());
        assertEquals("Alice", ((Contacts) call.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName());
    }

    @Test
    public void serviceOpensTheScreenOfEachTypeAndStyle() throws Exception {
        Map<String, Class<?>> screens = new HashMap<>();
        Class<?>[] voice = {ActivityCallAndroid.class, ActivityCallMessenger.class, ActivityCallLine.class, ActivityCallWechat.class};
        Class<?>[] video = {ActivityCallVideoAndroid.class, ActivityCallVideoMessenger.class, ActivityCallVideoLine.class, ActivityCallVideoWechat.class};
        // Eight one-second requests: four style indices for each of two types. Each index maps to
        // the screen at the same position in voice or video.
        for (int idCall = 0; idCall < 4; idCall++) {
            screens.put(schedule("CALL_MES", idCall), voice[idCall]);
            screens.put(schedule("CALL_VIDEO", idCall), video[idCall]);
        }
        // Screens may start in any order, so each one is checked by looking up its caller's name.
        // The name also serves as the assertion message.
        for (int i = 0; i < screens.size(); i++) {
            Intent call = startedWithin(8000);
            assertNotNull(call);
            String name = ((Contacts) call.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName();
            assertEquals(name, screens.get(name).getName(), call.getComponent().getClassName());
        }
    }

    @Test
    public void aSecondCallToTheRunningServiceWaitsForItsOwnDelay() throws Exception {
        ServiceController<TimeCallService> service = Robolectric.buildService(TimeCallService.class, call("CALL_MES", 2, 1))
                .create().startCommand(0, 1);
        // The first request (Line voice, 1 s) is launched and checked before the second request is
        // sent.
        assertTrue(AppHost.start(startedWithin(4000)) instanceof ActivityCallLine);
        long start = System.currentTimeMillis();
        // The second command goes to the same running instance with a 2 s delay. The WeChat video
        // screen must not start within 2 s, but must start within 5 s of this command.
        service.withIntent(call("CALL_VIDEO", 3, 2)).startCommand(0, 2);
        assertNull(startedWithin(2000));
        Intent second = startedWithin(5000 - (System.currentTimeMillis() - start));
        assertEquals(ActivityCallVideoWechat.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void restartWithoutAnIntentStopsTheService() {
        // get() skips any start command, so onStartCommand can be called directly with a null
        // intent, as it would be on a restart.
        TimeCallService service = Robolectric.buildService(TimeCallService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 2));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static String schedule(String type, int idCall) {
        Intent intent = call(type, idCall, 1);
        // Each request gets a new service instance. The caller's name is returned as the key for
        // the screen it should open.
        Robolectric.buildService(TimeCallService.class, intent).create().startCommand(0, 1);
        return ((Contacts) intent.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName();
    }

    /**
     * The intent that a caller's row gives TimeCallService, for a caller named after the call.
     */
    private static Intent call(String type, int idCall, int seconds) {
        Contacts contacts = new Contacts();
        // Produces names such as "CALL_VIDEO 3", so every request in a test has its own caller.
        contacts.setName(type + " " + idCall);
        contacts.setUrlImage(R.drawable.ic_default);
        return new Intent(AppHost.app(), TimeCallService.class).putExtra("CALL_VIDEO", type)
                .putExtra("ID_CALL", idCall).putExtra("TIME_CALL", seconds).putExtra("KEY_OBJECT_CONTACTS", contacts);
    }

    private static void choose(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item click goes through the listener the popup holds, the same path a tap on that
        // item would take.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }
}
