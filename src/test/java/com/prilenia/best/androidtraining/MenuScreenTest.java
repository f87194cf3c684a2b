/*
 * Checks the menu screen against a served menu sheet: online it shows the served rows and stores
 * them over the rows it had, and offline it shows only the stored rows. It also checks where a tap
 * leads. Online a sheet row opens the list screen and a blog address opens the blog screen.
 * Offline the Apps and Blog rows ask the user to connect, while other rows still open. The menu
 * address reaches MainActivity through the appmenuurl system property, which must be set before
 * the activity is built because onCreate starts the download.
 */
package com.prilenia.best.androidtraining;

import static com.prilenia.best.androidtraining.SheetsRule.goOffline;
import static com.prilenia.best.androidtraining.SheetsRule.shownTexts;
import static com.prilenia.best.androidtraining.SheetsRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.prilenia.best.androidtraining.DatabaseManger.MenuDatabaseHandler;
import com.prilenia.best.androidtraining.activitys.DisplayContentsActivity;
import com.prilenia.best.androidtraining.activitys.MainActivity;
import com.prilenia.best.androidtraining.activitys.ShowBlogActivity;
import com.prilenia.best.androidtraining.pojoobjects.MenuPageObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    @Rule
    public SheetsRule sheets = new SheetsRule();

    private MainActivity activity;
    private RecyclerView menu;

    /**
     * The property outlives a test; clearing it stops one test's server address from reaching the
     * next test.
     */
    @After
    public void clearMenuAddress() {
        System.clearProperty("appmenuurl");
    }

    private void start() {
        // Set before buildActivity, since onCreate reads the address when it is online.
        System.setProperty("appmenuurl", sheets.url("Sheet1"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = activity.findViewById(R.id.recyclerMenu);
    }

    private static MenuPageObject row(String name, String urls) {
        MenuPageObject row = new MenuPageObject();
        row.setName(name);
        row.setUrls(urls);
        return row;
    }

    /**
     * A fresh handler reads the rows as stored now, independent of the screen's own handler.
     */
    private static List<String> storedRows() {
        List<String> rows = new ArrayList<>();
        for (Object object : new MenuDatabaseHandler(RuntimeEnvironment.getApplication()).getAllDataObjects()) {
            MenuPageObject row = (MenuPageObject) object;
            rows.add(row.getId() + " " + row.getName() + " " + row.getUrls());
        }
        return rows;
    }

    @Test
    public void showsTheServedMenuAndStoresItUpdatingTheRowsItHas() throws Exception {
        // The stored row gets id 1, so the served menu's first row must overwrite it and the
        // second be added as id 2.
        new MenuDatabaseHandler(RuntimeEnvironment.getApplication()).addDataObject(row("Old", "old-url"));
        sheets.serve("Sheet1", "Titles\tTitlesUrls", "New Batches\t" + sheets.url("Sheet2"), "Our Blog\t" + sheets.url("Sheet7"));

        start();

        waitFor(() -> shownTexts(menu).equals(Arrays.asList("New Batches", "Our Blog")));
        // The old row is gone: row i of the sheet was stored under id i+1.
        assertEquals(Arrays.asList("1 New Batches " + sheets.url("Sheet2"), "2 Our Blog " + sheets.url("Sheet7")), storedRows());
    }

    @Test
    public void offlineShowsTheStoredMenu() throws Exception {
        new MenuDatabaseHandler(RuntimeEnvironment.getApplication()).addDataObject(row("Openings", sheets.url("Sheet3")));
        sheets.serve("Sheet1", "Titles\tTitlesUrls", "Placements\t" + sheets.url("Sheet4"));
        // Offline, MainActivity never starts the download, so the served Placements row is neither
        // shown nor stored.
        goOffline();

        start();

        waitFor(() -> shownTexts(menu).equals(Arrays.asList("Openings")));
        assertEquals(Arrays.asList("1 Openings " + sheets.url("Sheet3")), storedRows());
    }

    @Test
    public void aTapOnlineOpensTheSheetOrTheBlog() throws Exception {
        // The second row's address is a blog page rather than a sheet, and the test expects it to
        // open the blog screen.
        sheets.serve("Sheet1", "Titles\tTitlesUrls", "Openings\t" + sheets.url("Sheet3"), "Blog\thttps://institute.blogspot.com/");
        start();
        // Waiting for two laid-out rows ensures the served menu has replaced the empty stored one
        // before the taps.
        waitFor(() -> menu.getChildCount() == 2);

        menu.getChildAt(0).performClick();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayContentsActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("Openings", sheet.getStringExtra("Title"));
        assertEquals(sheets.url("Sheet3"), sheet.getStringExtra("Url"));

        menu.getChildAt(1).performClick();
        Intent blog = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowBlogActivity.class.getName(), blog.getComponent().getClassName());
        assertEquals("https://institute.blogspot.com/", blog.getStringExtra("blogData"));
    }

    @Test
    public void aTapOfflineOnAppsOrTheBlogAsksToConnectAndOtherRowsOpen() throws Exception {
        MenuDatabaseHandler menuDatabaseHandler = new MenuDatabaseHandler(RuntimeEnvironment.getApplication());
        // Three stored rows, since offline the menu shows nothing else: Apps and Blog, which need
        // the network, and New Batches, which does not.
        menuDatabaseHandler.addDataObject(row("Apps", sheets.url("Sheet5")));
        menuDatabaseHandler.addDataObject(row("Blog", "https://institute.blogspot.com/"));
        menuDatabaseHandler.addDataObject(row("New Batches", sheets.url("Sheet2")));
        goOffline();
        start();
        waitFor(() -> menu.getChildCount() == 3);

        menu.getChildAt(0).performClick();
        AlertDialog appsDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(appsDialog.isShowing());
        assertEquals("Please connect to internet", shadowOf(appsDialog).getMessage());
        // The positive button is expected to open the system settings screen.
        appsDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !appsDialog.isShowing());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        menu.getChildAt(1).performClick();
        AlertDialog blogDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(blogDialog.isShowing());
        assertEquals("Please connect to internet", shadowOf(blogDialog).getMessage());
        // The negative button only closes the dialog, so no activity is started.
        blogDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !blogDialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A sheet row still opens the list screen offline, which can show that sheet's stored
        // rows.
        menu.getChildAt(2).performClick();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayContentsActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(sheets.url("Sheet2"), sheet.getStringExtra("Url"));
    }
}
