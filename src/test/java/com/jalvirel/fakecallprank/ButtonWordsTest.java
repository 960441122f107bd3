/*
 * Walks the app from the intro screen to the caller list, a caller's screen and a WeChat voice
 * call, and checks that each button's word is among the visible texts that StartApp.collectTexts
 * gathers. A word counts only when its view and every ancestor are shown, so a word on a hidden
 * layout fails the check.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvirel.fakecallprank.activitys.ActivityCallWechat;
import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.activitys.SplashScreenActivity;
import com.jalvirel.fakecallprank.model.Contacts;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A word shows on or beside each button that is a plain shape.
 */
public class ButtonWordsTest extends AppTest {

    @Test
    public void eachButtonShowsItsWord() {
        // The stored caller gives the list the one row that the row checks and the click below
        // rely on.
        Contacts caller = storeCaller("Alice", "555 0100");
        Activity intro = reach(AppHost.startLauncher(), SplashScreenActivity.class);
        assertShows(intro, "Close");
        Activity main = reach(intro, MainActivity.class);
        assertShows(main, "Add");
        assertShows(rows(main).get(0), "Call");

        click(rows(main).get(0));
        // Clicking the row opens that caller's screen, which the test expects AppHost.next to
        // return at once, with no wait.
        assertShows(AppHost.next(Duration.ZERO), "Back", "Edit", "Default", "Message", "Line", "Wechat");

        Activity call = AppHost.start(new Intent(AppHost.app(), ActivityCallWechat.class).putExtra("KEY_OBJECT_CONTACTS", caller));
        assertShows(call, "Decline", "Answer");
        // Before the answer the in-call word must be hidden; after the answer button it shows and
        // the answer word is gone, so both states are checked.
        assertFalse(shown(call.getWindow().getDecorView()).contains("End call"));
        click(call, R.id.img_call);
        assertShows(call, "End call");
        assertFalse(shown(call.getWindow().getDecorView()).contains("Answer"));
    }

    private static void assertShows(Activity activity, String... words) {
        assertShows(activity.getWindow().getDecorView(), words);
    }

    private static void assertShows(View view, String... words) {
        List<String> shown = shown(view);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(words)));
    }

    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        StartApp.collectTexts(view, texts);
        return texts;
    }
}
