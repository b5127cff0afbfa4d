/*
 * Tests for the articles list and the two article screens. The list keeps seven rows when its
 * fragment view is rebuilt, and a tapped row opens ArticleViewPdfViewActivity. That activity
 * downloads its PDF once and then reuses it. ArticleView pages through images, and its menu saves
 * the PDF to external storage or shows a retry toast when no PDF can be had.
 */
package com.bribenix.fragment.portal;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.interestresult.ArticleView;
import com.bribenix.activities.interestresult.ArticleViewPdfViewActivity;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.standin.StandInServer;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void anArticleOpensAsAPdfDownloadedOnceAndShownPageByPage() {
        StandInServer server = StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_articles);
        shadowOf(getMainLooper()).idle();
        // The same fragment with its view built again still lists each article once.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detach then attach rebuilds the fragment's view on the same instance, so the count of 7
        // checks that no rows are added a second time.
        main.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        shadowOf(getMainLooper()).idle();
        RecyclerView articles = main.findViewById(R.id.rvExp);
        assertEquals(7, articles.getAdapter().getItemCount());
        // Position 1 is the second row, the one titled "Arts".
        RecyclerView.ViewHolder arts = articles.findViewHolderForAdapterPosition(1);
        assertEquals("Arts", ((TextView) arts.itemView.findViewById(R.id.tvArticalTitle)).getText().toString());
        arts.itemView.findViewById(R.id.llRoot).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleViewPdfViewActivity.class.getName(), open.getComponent().getClassName());

        PDFView pdf = Robolectric.buildActivity(ArticleViewPdfViewActivity.class, open).setup().get().findViewById(R.id.pdfView);
        // Three pages show after the first download, which produced exactly one GET.
        StandIn.waitUntil(() -> pdf.getPageCount() == 3);
        assertEquals(1, Collections.frequency(server.calls(), "GET reports/ArtsGJ.pdf"));
        // The second screen has its three pages without waiting, and the GET count stays at 1, so
        // it reads the saved file.
        ArticleViewPdfViewActivity again = Robolectric.buildActivity(ArticleViewPdfViewActivity.class, open).setup().get();
        PDFView cached = again.findViewById(R.id.pdfView);
        assertEquals(3, cached.getPageCount());
        again.findViewById(R.id.btnNext).performClick();
        // Pages are zero-based, so one tap on Next moves from 0 to 1.
        assertEquals(1, cached.getCurrentPage());
        // Back from the last page, Prev stays for the first.
        again.findViewById(R.id.btnNext).performClick();
        again.findViewById(R.id.btnPrev).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnPrev).getVisibility());
        assertEquals(1, Collections.frequency(server.calls(), "GET reports/ArtsGJ.pdf"));
    }

    /**
     * The "Arts" article has two images; after Next the pager is at item 1, which the label shows
     * one-based as "( 2 )".
     */
    @Test
    public void articleViewPagesThroughItsImagesAndDownloadsThePdf() {
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleView.class).putExtra("article", "Arts");
        ArticleView view = Robolectric.buildActivity(ArticleView.class, intent).setup().get();
        ViewPager pager = view.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        view.findViewById(R.id.imgBtnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("( 2 )", ((TextView) view.findViewById(R.id.tvPageNo)).getText().toString());

        shadowOf(view).clickMenuItem(R.id.menu_pdf);
        // The download finishes in the background, so the test waits for the success toast before
        // it checks the file.
        StandIn.waitUntil(() -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        File pdf = new File(Environment.getExternalStorageDirectory(), "GjCareerMitra/ArtsGJ.pdf");
        // The saved file must match the source PDF resource in length.
        assertEquals(new File(getClass().getResource("/standin/article.pdf").getFile()).length(), pdf.length());
    }

    @Test
    public void anArticleWithoutAPdfSaysItsDownloadFailed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleView.class).putExtra("article", "Unknown");
        ArticleView view = Robolectric.buildActivity(ArticleView.class, intent).setup().get();
        shadowOf(view).clickMenuItem(R.id.menu_pdf);
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msgTryagain), ShadowToast.getTextOfLatestToast());
    }
}
