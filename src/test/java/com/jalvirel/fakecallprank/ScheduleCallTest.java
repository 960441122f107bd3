package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 6: a row's delay and style popups and its call icon schedule the call, and TimeCallService
 * opens the screen of that type and style once the delay has passed.
 */
public class ScheduleCallTest extends AppTest {

    @Test
    public void rowSchedulesTheChosenStyleAfterTheChosenDelay() throws Exception {
        storeCaller("Alice", "555 0100");
        Activity main = launch();
        View row = rows(main).get(0);
        click(row.findViewById(R.id.rl_text_spinner));
        choose(R.id.o1);
        assertEquals("00:05", ((TextView) row.findViewById(R.id.text_spinner)).getText().toString());
        click(row.findViewById(R.id.rl_text_spinner_call));
        choose(R.id.o3);
        assertEquals("Line", ((TextView) row.findViewById(R.id.text_spinner_call)).getText().toString());
        click(row.findViewById(R.id.iv_call_video));
        assertTrue(main.isFinishing());

        long start = System.nanoTime();
        assertNull(AppHost.next(Duration.ZERO));
        assertNull(startedWithin(4500));
        Intent call = startedWithin(10000 - (System.nanoTime() - start) / 1_000_000);
        assertEquals(ActivityCallVideoLine.class.getName(), call.getComponent().getClassName());
        assertEquals("Alice", ((Contacts) call.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName());
    }

    @Test
    public void serviceOpensTheScreenOfEachTypeAndStyle() throws Exception {
        Map<String, Class<?>> screens = new HashMap<>();
        Class<?>[] voice = {ActivityCallAndroid.class, ActivityCallMessenger.class, ActivityCallLine.class, ActivityCallWechat.class};
        Class<?>[] video = {ActivityCallVideoAndroid.class, ActivityCallVideoMessenger.class, ActivityCallVideoLine.class, ActivityCallVideoWechat.class};
        for (int idCall = 0; idCall < 4; idCall++) {
            screens.put(schedule("CALL_MES", idCall), voice[idCall]);
            screens.put(schedule("CALL_VIDEO", idCall), video[idCall]);
        }
        for (int i = 0; i < screens.size(); i++) {
            Intent call = startedWithin(8000);
            assertNotNull(call);
            String name = ((Contacts) call.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName();
            assertEquals(name, screens.get(name).getName(), call.getComponent().getClassName());
        }
    }

    private static String schedule(String type, int idCall) {
        Contacts contacts = new Contacts();
        contacts.setName(type + " " + idCall);
        Intent intent = new Intent(AppHost.app(), TimeCallService.class).putExtra("CALL_VIDEO", type)
                .putExtra("ID_CALL", idCall).putExtra("TIME_CALL", 1).putExtra("KEY_OBJECT_CONTACTS", contacts);
        Robolectric.buildService(TimeCallService.class, intent).create().startCommand(0, 1);
        return contacts.getName();
    }

    private static void choose(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }
}
