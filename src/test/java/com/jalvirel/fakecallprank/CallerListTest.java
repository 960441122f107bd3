/*
 * Drives the caller list through adding, deleting and listing callers, and repeats the listing for
 * each adapter that the remote config's native_ad_selected key can choose. Saves on the add screen
 * are checked through their toasts and through what StorageUtils holds. Rows are read after rows()
 * lays the list out at 480 by 1600. Ad rows are told apart from caller rows by their lack of a
 * tv_name view.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalvirel.fakecallprank.activitys.AddInfoActivity;
import com.jalvirel.fakecallprank.activitys.SetTimeCallActivity;
import com.jalvirel.fakecallprank.adapters.ContactsStartappAdAdapter;
import com.jalvirel.fakecallprank.model.Contacts;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The caller list, in each of its three adapters, and adding a caller.
 */
public class CallerListTest extends AppTest {

    @Test
    public void addedCallersReachTheList() {
        Activity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_not_data).getVisibility());
        click(main, R.id.btn_add);
        Activity add = AppHost.next(Duration.ZERO);
        assertTrue(add instanceof AddInfoActivity);

        // A save with no name is refused with the name toast. With a name and a phone but no video
        // it is refused with the video toast.
        click(add, R.id.rl_btn_save);
        assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Alice");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("555 0100");
        click(add, R.id.rl_btn_save);
        assertEquals("Add Video", ShadowToast.getTextOfLatestToast());

        click(add, R.id.img_avatar);
        // The test media provider answers this URI with the DATA path
        // /sdcard/external/images/media/3, the path expected in storage below.
        pick(add, "content://media/external/images/media/3");
        click(add, R.id.rl_add_video);
        pick(add, "content://media/external/video/media/7");
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_video).getVisibility());
        click(add, R.id.rl_btn_save);
        assertEquals("Save successful", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Bob");
        // Changing only the name and saving again stores a second caller, id 2, rather than
        // replacing the first. The save goes through, so the screen still holds its picked video.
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
        // For a caller with a video, the row shows the video-call icon and hides the voice-call
        // icon.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_call_video).getVisibility());
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.iv_call).getVisibility());
    }

    @Test
    public void callerAddedAfterTheLastIsDeletedIsListed() {
        storeCaller("Alice", "555 0100");
        Activity main = launch();
        click(rows(main).get(0));
        // Deletes from the caller's screen, after which the list must show its empty text again.
        click(AppHost.next(Duration.ZERO), R.id.rl_delete);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_not_data).getVisibility());

        click(main, R.id.btn_add);
        Activity add = AppHost.next(Duration.ZERO);
        ((EditText) add.findViewById(R.id.edt_name)).setText("Bob");
        click(add, R.id.rl_add_video);
        pick(add, "content://media/external/video/media/7");
        // A caller added after the list was emptied must appear as its only row.
        click(add, R.id.rl_btn_save);
        List<View> rows = rows(main);
        assertEquals(1, rows.size());
        assertEquals("Bob", name(rows.get(0)));
    }

    /**
     * With StartApp's ads loaded, ad rows go at the configured start and frequency, and each
     * caller keeps one row.
     */
    @Test
    public void startappAdRowsLeaveEveryCallerARow() throws Exception {
        // Ads start at position 2 and recur every 3 rows. With five callers the expected order is
        // A, B, ad, C, D, ad, E, so each ad takes a slot of its own and no caller is pushed out.
        useConfig("native_ad_selected", "startapp", "position_native_ad_start", "2", "native_ad_frequency", "3");
        for (String name : new String[]{"A", "B", "C", "D", "E"}) {
            storeCaller(name, "555 0100");
        }
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.rv_contact);
        // One NativeAdDetails, built as a proxy whose methods all return null, is handed to the
        // adapter as its only loaded ad.
        NativeAdDetails ad = (NativeAdDetails) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeAdDetails.class}, (proxy, method, args) -> null);
        ((ContactsStartappAdAdapter) list.getAdapter()).setNativeAdsList(Collections.singletonList(ad));
        assertEquals(Arrays.asList("A", "B", "ad", "C", "D", "ad", "E"), names(rows(main)));

        // Four deletions, each of the current first row, leave only E, and with one caller the ad
        // rows must be gone as well.
        for (int deleted = 0; deleted < 4; deleted++) {
            click(rows(main).get(0));
            click(AppHost.next(Duration.ZERO), R.id.rl_delete);
        }
        assertEquals(Collections.singletonList("E"), names(rows(main)));
    }

    private static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            // Ad rows have no tv_name view, so findViewById returns null and the row is recorded
            // as ad.
            names.add(row.findViewById(R.id.tv_name) == null ? "ad" : name(row));
        }
        return names;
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
        // native_ad_selected chooses which adapter MainActivity puts on the list, so each test
        // runs the same checks against a different adapter.
        useConfig("native_ad_selected", adapter);
        storeCaller("Alice", "555 0100");
        storeCaller("Bob", "555 0199");
        List<View> rows = rows(launch());
        assertEquals("Alice", name(rows.get(0)));
        assertEquals("Bob", name(rows.get(1)));

        // Tapping the second row must open SetTimeCallActivity for that caller, Bob, and not for
        // the first.
        click(rows.get(1));
        Activity setTimeCall = AppHost.next(Duration.ZERO);
        assertTrue(setTimeCall instanceof SetTimeCallActivity);
        assertEquals("Bob", text(setTimeCall, R.id.tv_name));
    }
}
