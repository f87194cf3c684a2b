package com.prilenia.best.androidtraining;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import sheetscript.SheetScript;

/**
 * The stand-in for the sheets script, serving the test's own sheets from a fresh folder, and what
 * the screen tests share: the network state, waiting on the main looper, the texts a list shows.
 */
public class SheetsRule extends ExternalResource {
    private Path folder;
    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        folder = Files.createTempDirectory("sheets");
        server = SheetScript.start(folder, 0);
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    public String url(String sheet) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/exec?id=test&sheet=" + sheet;
    }

    /** Writes a sheet file: the column names first, then one row a line, cells split by tabs. */
    public void serve(String sheet, String... lines) throws Exception {
        Files.write(folder.resolve(sheet + ".tsv"), Arrays.asList(lines));
    }

    public static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, moving its clock, until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The texts of the rows that the list has laid out, row after row. */
    public static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            addTexts(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void addTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
