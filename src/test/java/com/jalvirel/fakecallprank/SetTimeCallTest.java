/*
 * Opens the set-time-call screen for the first of two stored callers and checks its controls. The
 * chosen arc step and style must reach TimeCallService as extras. A Line call at the default step
 * must open ActivityCallLine after about five seconds. Delete must remove only that caller from
 * storage and from the main list. Edit must open the form, and back must finish the screen.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvirel.fakecallprank.activitys.ActivityCallLine;
import com.jalvirel.fakecallprank.activitys.SetTimeCallActivity;
import com.jalvirel.fakecallprank.activitys.UpdateInfoActivity;
import com.jalvirel.fakecallprank.model.Contacts;
import com.triggertrap.seekarc.SeekArc;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/**
 * The set-time-call screen that a caller's row opens.
 */
public class SetTimeCallTest extends AppTest {

    private Activity main;
    private Activity screen;

    @Before
    public void openTheFirstCaller() {
        storeCaller("Alice", "555 0100");
        // A second caller is stored so that the delete test can show only the opened caller is
        // removed.
        storeCaller("Bob", "555 0199");
        main = launch();
        click(rows(main).get(0));
        screen = AppHost.next(Duration.ZERO);
        assertTrue(screen instanceof SetTimeCallActivity);
    }

    @Test
    public void chosenDelayAndStyleGoToTheService() {
        assertEquals("Alice", text(screen, R.id.tv_name));
        assertEquals("555 0100", text(screen, R.id.tv_phone));
        ((SeekArc) screen.findViewById(R.id.seekArc)).setProgress(2);
        // Arc step 2 shows 00:30 and is sent below as TIME_CALL 30.
        assertEquals("00:30", text(screen, R.id.tv_time));
        // Choosing Line shows its chosen image and hides its outline; each of the other three
        // styles must show the reverse.
        click(screen, R.id.rl_line);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_line).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_line_out).getVisibility());
        for (int[] unchosen : new int[][]{{R.id.img_android, R.id.img_android_out},
                {R.id.img_messenger, R.id.img_messenger_out}, {R.id.img_wechat, R.id.img_wechat_out}}) {
            assertEquals(View.GONE, screen.findViewById(unchosen[0]).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(unchosen[1]).getVisibility());
        }

        click(screen, R.id.rl_btn_call);
        Intent service = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals("CALL_MES", service.getStringExtra("CALL_VIDEO"));
        assertEquals(30, service.getIntExtra("TIME_CALL", 0));
        // Line is style index 2, the same index ScheduleCallTest uses for the Line screens.
        assertEquals(2, service.getIntExtra("ID_CALL", -1));
        assertEquals("Alice", ((Contacts) service.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName());
    }

    @Test
    public void fiveSecondStepOpensTheLineVoiceScreen() throws Exception {
        click(screen, R.id.rl_line);
        click(screen, R.id.rl_btn_call);
        long start = System.currentTimeMillis();
        // At the default step nothing starts immediately or before 4.5 s, yet the Line screen must
        // start within 10 s of the tap.
        assertEquals(null, AppHost.next(Duration.ZERO));
        assertEquals(null, startedWithin(4500));
        Activity call = AppHost.start(startedWithin(10000 - (System.currentTimeMillis() - start)));
        assertTrue(call instanceof ActivityCallLine);
        assertEquals("Alice", text(call, R.id.tv_name));
    }

    @Test
    public void deleteRemovesThatCallerOnly() {
        click(screen, R.id.rl_delete);
        assertTrue(screen.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("Bob", stored().get(0).getName());
        // The main list, still open behind the screen, has dropped to one row as well.
        assertEquals(1, rows(main).size());
    }

    @Test
    public void editOpensTheFormAndBackCloses() {
        click(screen, R.id.img_edit);
        Activity update = AppHost.next(Duration.ZERO);
        assertTrue(update instanceof UpdateInfoActivity);
        assertEquals("Alice", text(update, R.id.edt_name));
        // Back is clicked on the set-time screen, not on the edit form opened above.
        click(screen, R.id.img_back);
        assertTrue(screen.isFinishing());
    }
}
