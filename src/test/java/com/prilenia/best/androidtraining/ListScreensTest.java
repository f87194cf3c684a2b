/*
 * Opens the list screen on each served sheet and checks the texts it lays out, the rows stored
 * afterwards and where a tap or the blog sheet sends the user. Storage tests seed a table first to
 * cover three cases: an empty table, one as long as the sheet, and tables shorter or longer than
 * it. Row ids are expected to follow the sheet, 1 for its first row and so on. Offline, the served
 * answer must change neither the screen nor the table. SheetsRule serves the sheets over local
 * HTTP, and waitFor runs the main looper until each expected list appears.
 */
package com.prilenia.best.androidtraining;

import static com.prilenia.best.androidtraining.SheetsRule.goOffline;
import static com.prilenia.best.androidtraining.SheetsRule.shownTexts;
import static com.prilenia.best.androidtraining.SheetsRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilenia.best.androidtraining.DatabaseManger.DatabaseHandler;
import com.prilenia.best.androidtraining.DatabaseManger.NewBatchHandler;
import com.prilenia.best.androidtraining.DatabaseManger.OppenningsHandler;
import com.prilenia.best.androidtraining.DatabaseManger.PlacedStudentsHandler;
import com.prilenia.best.androidtraining.activitys.DisplayContentsActivity;
import com.prilenia.best.androidtraining.activitys.ShowBlogActivity;
import com.prilenia.best.androidtraining.pojoobjects.NewBatchesData;
import com.prilenia.best.androidtraining.pojoobjects.OpenningsData;
import com.prilenia.best.androidtraining.pojoobjects.PlacedStudentsData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * The rule starts a fresh local sheet server and folder for each test and stops the server
     * afterwards.
     */
    @Rule
    public SheetsRule sheets = new SheetsRule();

    private DisplayContentsActivity activity;
    private RecyclerView list;

    /** Opens the list screen the way a menu tap does. */
    private void start(String sheet) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayContentsActivity.class)
                .putExtra("Title", "A list").putExtra("Url", sheets.url(sheet));
        activity = Robolectric.buildActivity(DisplayContentsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerContentActivity);
    }

    /**
     * Turns each stored row into one line, id first; any row that is neither a batch nor an
     * opening is cast as a placed student.
     */
    private static List<String> stored(DatabaseHandler handler) {
        List<String> rows = new ArrayList<>();
        for (Object object : handler.getAllDataObjects()) {
            if (object instanceof NewBatchesData) {
                NewBatchesData row = (NewBatchesData) object;
                rows.add(row.getId() + " " + row.getCourse() + " " + row.getFaculty() + " " + row.getStartdate() + " " + row.getTime());
            } else if (object instanceof OpenningsData) {
                OpenningsData row = (OpenningsData) object;
                rows.add(row.getId() + " " + row.getCompanyName() + " " + row.getPosition() + " " + row.getLocation()
                        + " " + row.getInterViewDate() + " " + row.getLastDate() + " " + row.getEligibility());
            } else {
                PlacedStudentsData row = (PlacedStudentsData) object;
                rows.add(row.getId() + " " + row.getPlacedStudentName());
            }
        }
        return rows;
    }

    /**
     * Only the name is set, so the handler chooses the id of a seeded row.
     */
    private static PlacedStudentsData student(String name) {
        PlacedStudentsData row = new PlacedStudentsData();
        row.setPlacedStudentName(name);
        return row;
    }

    @Test
    public void newBatchesIntoAnEmptyTableAreShownAndAllInserted() throws Exception {
        // The first line holds column names and is not shown; each following line is one batch,
        // with cells split by tabs.
        sheets.serve("Sheet2", "Course\tFaculty\tDate\tTime", "Android\tRavi\t05-Jan\t7 AM", "Java\tAnitha\t12-Jan\t9 AM");

        start("Sheet2");

        // The screen shows each cell under its own label, in the order course, faculty, start
        // date, time, four texts per batch.
        waitFor(() -> shownTexts(list).equals(Arrays.asList("Course: Android", "Faculty: Ravi", "Start Date: 05-Jan", "Time: 7 AM",
                "Course: Java", "Faculty: Anitha", "Start Date: 12-Jan", "Time: 9 AM")));
        // Into an empty table the two batches are expected as new rows with ids 1 and 2, in sheet
        // order.
        assertEquals(Arrays.asList("1 Android Ravi 05-Jan 7 AM", "2 Java Anitha 12-Jan 9 AM"),
                stored(new NewBatchHandler(activity)));

        // A row scrolled out of sight is bound again to another batch.
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        // After binding position 1 into the first holder, its four texts must belong to the second
        // batch, with nothing left from the first.
        assertEquals(Arrays.asList("Course: Java", "Faculty: Anitha", "Start Date: 12-Jan", "Time: 9 AM"),
                shownTexts(list).subList(0, 4));
    }

    @Test
    public void openingsOfTheSameLengthAreShownAndUpdatedInPlace() throws Exception {
        // Two stored openings with only a company name set give a table as long as the served
        // sheet.
        OppenningsHandler handler = new OppenningsHandler(RuntimeEnvironment.getApplication());
        for (String company : new String[]{"Old One", "Old Two"}) {
            OpenningsData row = new OpenningsData();
            row.setCompanyName(company);
            handler.addDataObject(row);
        }
        sheets.serve("Sheet3", "Company_Name\tInterView_Date\tLocation\tPosition\tEligibility\tLast_Date",
                "Apex\t10-Jan\tHyderabad\tDeveloper\tB.Tech\t08-Jan", "Nimbus\t15-Jan\tPune\tTrainee\tAny\t13-Jan");

        start("Sheet3");

        waitFor(() -> shownTexts(list).equals(Arrays.asList("Company Name: Apex", "Position: Developer", "Location: Hyderabad",
                "Interview Date: 10-Jan", "Last Date: 08-Jan", "Eligibility: B.Tech",
                "Company Name: Nimbus", "Position: Trainee", "Location: Pune",
                "Interview Date: 15-Jan", "Last Date: 13-Jan", "Eligibility: Any")));
        // With equal lengths both stored rows are expected to be overwritten in place, ids 1 and
        // 2, with no row added.
        assertEquals(Arrays.asList("1 Apex Developer Hyderabad 10-Jan 08-Jan B.Tech", "2 Nimbus Trainee Pune 15-Jan 13-Jan Any"),
                stored(handler));
    }

    @Test
    public void aLongerPlacedStudentsSheetIsShownUpdatedAndAdded() throws Exception {
        PlacedStudentsHandler handler = new PlacedStudentsHandler(RuntimeEnvironment.getApplication());
        // One stored row against a three-row sheet: row 1 is expected to be overwritten and rows 2
        // and 3 added.
        handler.addDataObject(student("Old Name"));
        sheets.serve("Sheet4", "Name", "Priya", "Kiran", "Arjun");

        start("Sheet4");

        waitFor(() -> shownTexts(list).equals(Arrays.asList("Priya", "Kiran", "Arjun")));
        assertEquals(Arrays.asList("1 Priya", "2 Kiran", "3 Arjun"), stored(handler));
    }

    @Test
    public void aShorterSheetUpdatesThenTrimsTheSurplusRows() throws Exception {
        PlacedStudentsHandler handler = new PlacedStudentsHandler(RuntimeEnvironment.getApplication());
        // Three stored rows against a one-row sheet: row 1 is expected to be overwritten and rows
        // 2 and 3 removed.
        for (String name : new String[]{"One", "Two", "Three"}) {
            handler.addDataObject(student(name));
        }
        sheets.serve("Sheet4", "Name", "Priya");

        start("Sheet4");

        waitFor(() -> shownTexts(list).equals(Arrays.asList("Priya")));
        assertEquals(Arrays.asList("1 Priya"), stored(handler));
    }

    @Test
    public void offlineTheStoredRowsAreShownAndTheAnswerChangesNothing() throws Exception {
        PlacedStudentsHandler handler = new PlacedStudentsHandler(RuntimeEnvironment.getApplication());
        handler.addDataObject(student("Stored"));
        sheets.serve("Sheet4", "Name", "Served", "Also Served");
        // With no active network the screen treats itself as offline, though the local server
        // still answers.
        goOffline();

        // The answer is handled only when the main looper runs, after the stored rows are drawn.
        ActivityController<DisplayContentsActivity> controller = Robolectric.buildActivity(DisplayContentsActivity.class,
                new Intent().putExtra("Title", "A list").putExtra("Url", sheets.url("Sheet4"))).create();
        list = controller.get().findViewById(R.id.recyclerContentActivity);
        RecyclerView.Adapter storedRowsAdapter = list.getAdapter();
        controller.start().resume().visible();

        // Offline, the answer only draws the stored rows again, in a new adapter.
        waitFor(() -> list.getAdapter() != storedRowsAdapter && shownTexts(list).equals(Arrays.asList("Stored")));
        // The table still holds only its stored row, although the sheet served two others.
        assertEquals(Arrays.asList("1 Stored"), stored(handler));
    }

    @Test
    public void appsAreShownAndATapOpensTheAccountsAddress() throws Exception {
        // The second column holds the address each account row opens.
        sheets.serve("Sheet5", "Acc\tpub_Urls", "Training Apps\thttps://example.org/training", "Student Apps\thttps://example.org/students");

        start("Sheet5");

        waitFor(() -> shownTexts(list).equals(Arrays.asList("Training Apps", "Student Apps")));
        // A tap on the second row is expected to send a view intent for that row's address, not
        // the first row's.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/students", intent.getDataString());
    }

    @Test
    public void theBlogSheetOpensTheFirstBlogAndClosesThisScreen() throws Exception {
        // The blog sheet has two addresses; only the first is expected to be opened.
        sheets.serve("Sheet7", "BlogUrl", "https://first.blogspot.com/", "https://second.blogspot.com/");

        start("Sheet7");

        // Waiting for finish() shows the list screen closes itself once it has started the blog
        // screen.
        waitFor(activity::isFinishing);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowBlogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://first.blogspot.com/", intent.getStringExtra("blogData"));
    }

    @Test
    public void theUpArrowClosesTheScreen() {
        start("Sheet2");

        // A tap on the home (up) item is expected to close the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertTrue(activity.isFinishing());
    }
}
