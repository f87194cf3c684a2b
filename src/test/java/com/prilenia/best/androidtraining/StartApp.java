package com.prilenia.best.androidtraining;

import android.support.v7.widget.RecyclerView;

import com.prilenia.best.androidtraining.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host here: the menu screen under Robolectric, reading the menu from the
 * address in -Dappmenuurl, and prints the menu rows that it then shows. The README's start command
 * runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void showTheMenu() throws Exception {
        RecyclerView menu = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerMenu);
        SheetsRule.waitFor(() -> menu.getChildCount() > 0);
        System.out.println("The menu shows:");
        for (String row : SheetsRule.shownTexts(menu)) {
            System.out.println("  " + row);
        }
    }
}
