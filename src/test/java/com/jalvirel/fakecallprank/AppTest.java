package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.jalvirel.fakecallprank.model.Contacts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the app started from its launcher with a remote-config file of their
 * choice, stored callers, clicks, gallery picks and the rows of the caller list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUpHost() {
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
        AppHost.registerRingtones();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Points the remote-config replacement at a copy of the shipped file with the given keys'
     * values changed.
     */
    protected void useConfig(String... keysAndValues) throws IOException {
        String config = new String(Files.readAllBytes(Paths.get("stubs/remote-config.properties")), StandardCharsets.UTF_8);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config = config.replaceAll("(?m)^" + keysAndValues[i] + "=.*$", keysAndValues[i] + "=" + keysAndValues[i + 1]);
        }
        File file = folder.newFile();
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getPath());
    }

    /**
     * From the launcher to the caller list.
     */
    protected static Activity launch() {
        return reach(AppHost.startLauncher(), MainActivity.class);
    }

    /**
     * From the given screen on, the first screen of the given class that the app opens.
     */
    protected static Activity reach(Activity activity, Class<? extends Activity> screen) {
        while (!screen.isInstance(activity)) {
            activity = AppHost.next(Duration.ofSeconds(1));
        }
        return activity;
    }

    protected static Contacts storeCaller(String name, String phone) {
        Contacts contacts = new Contacts();
        contacts.setId(stored() == null ? 1 : stored().size() + 1);
        contacts.setName(name);
        contacts.setPhone(phone);
        contacts.setUrlUriImage("/sdcard/DCIM/" + name + ".jpg");
        contacts.setUrlUriVideo("/sdcard/DCIM/" + name + ".mp4");
        new StorageUtils().addOneContacts(AppHost.app(), contacts);
        return contacts;
    }

    /**
     * The next activity that the service's timer thread starts within the given milliseconds.
     */
    protected static Intent startedWithin(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        while ((intent = shadowOf(AppHost.app()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return intent;
    }

    protected static List<Contacts> stored() {
        return new StorageUtils().getList(AppHost.app());
    }

    /**
     * A click, then the main looper runs what it posted (the debounced click listeners of the
     * bindings take the next click only after that).
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Answers the gallery pick that the activity asked for with the given media URI.
     */
    protected static void pick(Activity activity, String uri) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The rows of the caller list, laid out.
     */
    protected static List<View> rows(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rv_contact);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * The device's media store: the DATA column of a picked item is a file path.
     */
    public static class MediaStoreProvider extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{"/sdcard" + uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
