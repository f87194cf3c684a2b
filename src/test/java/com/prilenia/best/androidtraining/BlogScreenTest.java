/*
 * Starts the blog screen with an address in the blogData extra and checks that its web view was
 * asked to load exactly that address. Robolectric records loaded addresses instead of fetching
 * pages, so no network is needed.
 */
package com.prilenia.best.androidtraining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilenia.best.androidtraining.activitys.ShowBlogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlogScreenTest {

    @Test
    public void showsThePageWhoseAddressCameInBlogData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBlogActivity.class)
                .putExtra("blogData", "https://institute.blogspot.com/2026/12/batches.html");
        // setup() runs create, start and resume, so onCreate has already called loadUrl when get()
        // returns.
        ShowBlogActivity activity = Robolectric.buildActivity(ShowBlogActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The blog screen makes the WebView itself its whole content, so it is the first child of
        // the android.R.id.content frame.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://institute.blogspot.com/2026/12/batches.html", shadowOf(webView).getLastLoadedUrl());
    }
}
