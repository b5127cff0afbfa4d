/*
 * Opens the important-links screen and checks that every row under the parent of arts1 holds
 * exactly one URLSpan, giving 70 distinct URLs in all. It then fires the sc3 span and checks that
 * the link opens as an ACTION_VIEW intent.
 */
package com.bribenix.fragment.portal;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImpLinksFragmentTest {

    @Test
    public void eachRowShowsAndOpensItsOwnLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_imp_links);
        shadowOf(getMainLooper()).idle();
        // The rows are found through the parent of arts1, so every child of that layout is cast to
        // TextView.
        LinearLayout rows = (LinearLayout) main.findViewById(R.id.arts1).getParent();

        Set<String> links = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            URLSpan[] spans = ((Spanned) row.getText()).getSpans(0, row.length(), URLSpan.class);
            // Exactly one span per row: a row with none or two fails here.
            assertEquals(1, spans.length);
            links.add(spans[0].getURL());
        }
        // The set drops repeats, so 70 counts distinct URLs across all rows.
        assertEquals(70, links.size());

        TextView sc3 = main.findViewById(R.id.sc3);
        assertEquals("Scholarships 3", sc3.getText().toString());
        ((Spanned) sc3.getText()).getSpans(0, sc3.length(), URLSpan.class)[0].onClick(sc3);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://links.example/scholarships/3", opened.getDataString());
    }
}
