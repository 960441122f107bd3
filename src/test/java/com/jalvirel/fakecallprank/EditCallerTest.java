/*
 * Opens the update screen from the edit button of the second caller's row and checks that a save
 * changes only that stored caller, both for a new name and for a new video picked from the
 * gallery. The second row is used so that a change written at the wrong index would show up on the
 * first caller.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalvirel.fakecallprank.activitys.UpdateInfoActivity;
import com.jalvirel.fakecallprank.model.Contacts;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * Editing a caller from its row.
 */
public class EditCallerTest extends AppTest {

    private Activity main;
    private Activity update;

    @Before
    public void openTheSecondCaller() {
        storeCaller("Alice", "555 0100");
        storeCaller("Bob", "555 0199");
        main = launch();
        View row = rows(main).get(1);
        click(row.findViewById(R.id.rl_btn_text_update));
        update = AppHost.next(Duration.ZERO);
        assertTrue(update instanceof UpdateInfoActivity);
    }

    @Test
    public void changedNameIsStoredForThatCallerOnly() {
        assertEquals("Bob", text(update, R.id.edt_name));
        assertEquals("555 0199", text(update, R.id.edt_phone));
        ((EditText) update.findViewById(R.id.edt_name)).setText("Robert");
        click(update, R.id.rl_btn_save);
        // Saving must close the update screen, and once the list is laid out again its second row
        // must show the new name.
        assertTrue(update.isFinishing());

        List<Contacts> stored = stored();
        assertEquals("Alice", stored.get(0).getName());
        assertEquals("Robert", stored.get(1).getName());
        assertEquals("555 0199", stored.get(1).getPhone());
        assertEquals("Robert", name(rows(main).get(1)));
    }

    @Test
    public void changedVideoIsStored() {
        click(update, R.id.rl_add_video);
        pick(update, "content://media/external/video/media/42");
        click(update, R.id.rl_btn_save);

        Contacts bob = stored().get(1);
        // The test media provider turns the picked URI into this path, and the name must stay as
        // it was stored.
        assertEquals("/sdcard/external/video/media/42", bob.getUrlUriVideo());
        assertEquals("Bob", bob.getName());
    }
}
