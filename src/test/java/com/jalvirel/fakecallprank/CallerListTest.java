package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalvirel.fakecallprank.activitys.AddInfoActivity;
import com.jalvirel.fakecallprank.activitys.SetTimeCallActivity;
import com.jalvirel.fakecallprank.model.Contacts;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 3 and 4: the caller list, in each of its three adapters, and adding a caller.
 */
public class CallerListTest extends AppTest {

    @Test
    public void addedCallersReachTheList() {
        Activity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_not_data).getVisibility());
        click(main, R.id.btn_add);
        Activity add = AppHost.next(Duration.ZERO);
        assertTrue(add instanceof AddInfoActivity);

        click(add, R.id.rl_btn_save);
        assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Alice");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("555 0100");
        click(add, R.id.rl_btn_save);
        assertEquals("Add Video", ShadowToast.getTextOfLatestToast());

        click(add, R.id.img_avatar);
        pick(add, "content://media/external/images/media/3");
        click(add, R.id.rl_add_video);
        pick(add, "content://media/external/video/media/7");
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_video).getVisibility());
        click(add, R.id.rl_btn_save);
        assertEquals("Save successful", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Bob");
        click(add, R.id.rl_btn_save);

        List<Contacts> stored = stored();
        assertEquals(1, stored.get(0).getId());
        assertEquals("Alice", stored.get(0).getName());
        assertEquals("555 0100", stored.get(0).getPhone());
        assertEquals("/sdcard/external/images/media/3", stored.get(0).getUrlUriImage());
        assertEquals("/sdcard/external/video/media/7", stored.get(0).getUrlUriVideo());
        assertEquals(2, stored.get(1).getId());

        add.finish();
        List<View> rows = rows(main);
        assertEquals(View.GONE, main.findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(2, rows.size());
        assertEquals("Alice", name(rows.get(0)));
        assertEquals("Bob", name(rows.get(1)));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_call_video).getVisibility());
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.iv_call).getVisibility());
    }

    @Test
    public void facebookAdapterListsAndOpensCallers() throws Exception {
        listsAndOpensCallers("facebook");
    }

    @Test
    public void startappAdapterListsAndOpensCallers() throws Exception {
        listsAndOpensCallers("startapp");
    }

    @Test
    public void admobAdapterListsAndOpensCallers() throws Exception {
        listsAndOpensCallers("admob");
    }

    /**
     * Each adapter lists the stored callers, and tapping a row opens that caller's screen.
     */
    private void listsAndOpensCallers(String adapter) throws Exception {
        useConfig("native_ad_selected", adapter);
        storeCaller("Alice", "555 0100");
        storeCaller("Bob", "555 0199");
        List<View> rows = rows(launch());
        assertEquals("Alice", name(rows.get(0)));
        assertEquals("Bob", name(rows.get(1)));

        click(rows.get(1));
        Activity setTimeCall = AppHost.next(Duration.ZERO);
        assertTrue(setTimeCall instanceof SetTimeCallActivity);
        assertEquals("Bob", text(setTimeCall, R.id.tv_name));
    }
}
