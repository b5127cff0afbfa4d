/*
 * Shows one article PDF chosen by the "article" intent extra, keeping a copy in a GjCareerMitra
 * folder on external storage and fetching it again only when no copy of at least one kilobyte is
 * there. onCreate matches the extra against seven string resources to pick the download URL and
 * file name, logs analytics events, wires the page buttons, then calls downloadFile. downloadFile
 * either points pdfFileReport at the stored file and calls loadFile at once, or starts
 * DownloadFileDocument, whose onPostExecute sets pdfFileReport and calls loadFile after the
 * download. The page-change callback set up in loadFile stores the current page in a static field
 * that both button handlers read, and it switches the buttons' visibility.
 */
package com.bribenix.activities.interestresult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribenix.R;
import com.bribenix.utilities.common.FileDownloader;
import com.bribenix.utilities.common.LocaleHelper;

import java.io.File;
import java.io.IOException;

public class ArticleViewPdfViewActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnRenderListener {
    PDFView pdfView;
    ImageButton btnNext, btnPrev;
    ProgressDialog dialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    private File pdfFileReport;
    private String article = "";
    String pdfUrl;
    String imgUrl = "";
    String seatNumber;
    String pdfName = "";
    /**
     * Static, so it holds the last reported page for as long as the process lives, across
     * instances of this screen. It is written only by the page-change callback in loadFile and
     * read by both button handlers.
     */
    private static int curPage;
    private static int totalPageCnt;
    String reportLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_view_pdf_view);

        //Define toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enabling Back navigation on Action Bar icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        pdfView = findViewById(R.id.pdfView);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);


        dialog = new ProgressDialog(this);

//Getting extra data from intent
        try {
            // If the intent has no extras, the exception is caught and article keeps its initial
            // value.
            article = getIntent().getExtras().getString("article");
            Log.e("ARTICLE: ", ": " + article);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The total-visit event is logged on every open, before the article is matched. The same
        // bundle is then reused, so each per-article event below also carries the TotalPdfVisit
        // key.
        Bundle bundle = new Bundle();
        bundle.putString("TotalPdfVisit", "ARTICLES");
        mFirebaseAnalytics.logEvent("InstTotalPDFVisitCount", bundle);

        // These are separate ifs, not else-ifs, so every check runs. If two resource strings
        // matched the same extra, the later block's URL and name would win. Each block logs its
        // own subject event and sets pdfUrl, imgUrl and pdfName.
        if (article.equalsIgnoreCase(getString(R.string.a0_art1))) {
            bundle.putString("Agriculture", article);
            mFirebaseAnalytics.logEvent("InstAgriVisitCout", bundle);
            pdfUrl = "https://files.example/reports/AgricultureGJ.pdf";
            imgUrl = "https://files.example/reports/Agriculture/";
            pdfName = "AgricultureGJ.pdf";
        } if (article.equalsIgnoreCase(getString(R.string.a0_art2))) {
            bundle.putString("Arts", article);
            mFirebaseAnalytics.logEvent("InstArtsVisitCout", bundle);
            pdfUrl = "https://files.example/reports/ArtsGJ.pdf";
            imgUrl = "https://files.example/reports/Arts/";
            pdfName = "ArtsGJ.pdf";
        } if (article.equalsIgnoreCase(getString(R.string.a0_art3))) {
            bundle.putString("Commerce", article);
            mFirebaseAnalytics.logEvent("InstCommerceVisitCout", bundle);
            pdfUrl = "https://files.example/reports/CommerceGJ.pdf";
            imgUrl = "https://files.example/reports/Commerce/";
            pdfName = "CommerceGJ.pdf";
        } if (article.equalsIgnoreCase(getString(R.string.a0_art4))) {
            bundle.putString("FineArts", article);
            mFirebaseAnalytics.logEvent("InstFineArtsVisitCout", bundle);
            pdfUrl = "https://files.example/reports/FineArtsGJ.pdf";
            imgUrl = "https://files.example/reports/FineArts/";
            pdfName = "FineArtsGJ.pdf";
        } if (article.equalsIgnoreCase(getString(R.string.a0_art5))) {
            bundle.putString("HealthScience", article);
            mFirebaseAnalytics.logEvent("InstHealthScienceVisitCout", bundle);
            pdfUrl = "https://files.example/reports/HealthLifeSciencesGJ.pdf";
            imgUrl = "https://files.example/reports/HealthLifeSciences/";
            pdfName = "HealthLifeSciencesGJ.pdf";
        } if (article.equalsIgnoreCase(getString(R.string.a0_art6))) {
            bundle.putString("Technical", article);
            mFirebaseAnalytics.logEvent("InstTechnicalVisitCout", bundle);
            pdfUrl = "https://files.example/reports/TechnicalGJ.pdf";
            imgUrl = "https://files.example/reports/Technical/";
            pdfName = "TechnicalGJ.pdf";
        } if (article.equalsIgnoreCase(getString(R.string.a0_art7))) {
            bundle.putString("UniformedServices", article);
            mFirebaseAnalytics.logEvent("InstUniformedServicesVisitCout", bundle);
            pdfUrl = "https://files.example/reports/UniformedServicesGJ.pdf";
            imgUrl = "https://files.example/reports/UniformedServices/";
            pdfName = "UniformedServicesGJ.pdf";
        }


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // curPage is zero-based, so from the first page (0) this asks for page 1. After
                // the jump, Prev is shown once curPage is at least 1.
                pdfView.jumpTo(curPage + 1);

                if (curPage >= 1) {
                    btnPrev.setVisibility(View.VISIBLE);
                }
                if (curPage == pdfView.getPageCount()) {
                    btnNext.setVisibility(View.GONE);
                }

            }
        });


        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves one page back from curPage. Prev is hidden when curPage is below 1, which
                // means the first page.
                pdfView.jumpTo(curPage - 1);
                if (curPage < 1) {
                    btnPrev.setVisibility(View.GONE);
                }

            }
        });

        // Uses the URL and name picked above. When a download is needed, this returns while the
        // task is still running, and the PDF appears only in onPostExecute.
        downloadFile(pdfUrl, pdfName);
    }

    /**
     * reportUrl is the download URL and reportFullName is the file name inside GjCareerMitra.
     */
    private void downloadFile(String reportUrl, String reportFullName) {

        // The two branches below differ only in creating the folder first when it is missing. In
        // each, size is the length in whole kilobytes. A file of 800 bytes gives 800 / 1024 = 0
        // and is downloaded again, while 5000 bytes gives 4 and is loaded from storage.
        File sd = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
        if (!sd.exists()) {
            sd.mkdir();
            File file = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra/" + reportFullName);
            if (!file.isFile()) {
                new DownloadFileDocument().execute(reportUrl, reportFullName + ".pdf");
            } else {
                int size = Integer.parseInt(String.valueOf(file.length() / 1024));
                if (size > 0) {
                    try {
                        pdfFileReport = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra/" + reportFullName);
                        Log.e("PDF FILE:", "PDF FILE" + pdfFileReport);
                        // Any exception thrown while loading the stored file is swallowed here;
                        // loadFile also catches its own.
                        loadFile();
                    } catch (Exception e) {
                    }
                } else {
                    new DownloadFileDocument().execute(reportUrl, reportFullName + ".pdf");
                }

            }
        } else {
            // The folder already exists, so this repeats the same file check as above without
            // creating the folder.
            File file = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra/" + reportFullName);
            if (!file.isFile()) {
                new DownloadFileDocument().execute(reportUrl, reportFullName + ".pdf");
            } else {
                int size = Integer.parseInt(String.valueOf(file.length() / 1024));
                if (size > 0) {
                    try {
                        pdfFileReport = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra/" + reportFullName);
                        Log.e("PDF FILE 2:", "PDF FILE" + pdfFileReport);
                        loadFile();
                    } catch (Exception e) {
                    }
                } else {
                    new DownloadFileDocument().execute(reportUrl, reportFullName + ".pdf");
                }

            }
        }
    }

    private void loadFile() {
        try {
            // pdfFileReport must be set before this call. The viewer opens the file at page 0 with
            // horizontal swiping, 10 spacing between pages, and annotation rendering, and it
            // reports loading to this activity.
            pdfView.fromFile(pdfFileReport)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // Reads page and count from the view rather than from the callback
                            // arguments, and stores them in the static fields.
                            int currentPage = pdfView.getCurrentPage();
                            int count = pdfView.getPageCount();
                            totalPageCnt = count;
                            curPage = currentPage;

                            // On the last page (zero-based, so page 4 of a 5-page file), Next is
                            // hidden and Prev shown. Otherwise Next is shown, and Prev only after
                            // the first page.
                            if (currentPage == count - 1) {
                                btnNext.setVisibility(View.GONE);
                                btnPrev.setVisibility(View.VISIBLE);

                                if (currentPage > 1) {
                                    btnPrev.setVisibility(View.VISIBLE);
                                }
                            } else {

                                btnNext.setVisibility(View.VISIBLE);
                                btnPrev.setVisibility(currentPage > 0 ? View.VISIBLE : View.GONE);
                            }

                        }
                    })
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .spacing(10)
                    .onRender(new OnRenderListener() {
                        @Override
                        public void onInitiallyRendered(int pageCount, float pageWidth, float pageHeight) {
                            // Closes the wait dialog once the first pages are drawn. The same
                            // dialog object is reused whether or not a download ran.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // getCurrentPage is zero-based, so adding 1 makes the first page read
                            // as 1 and hides Prev there.
                            int pageNumber = pdfView.getCurrentPage() + 1;
                            if (pageNumber == 1) {
                                btnPrev.setVisibility(View.GONE);
                            } else {

                                btnPrev.setVisibility(View.VISIBLE);
                            }

                        }
                    })
                    .load();
        } catch (Exception ex) {
            // Errors while setting up the viewer are logged, and the screen is left without a
            // document.
            Log.e("MOD 2 Unlock", ex.toString());
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the download item handled below.
        getMenuInflater().inflate(R.menu.result_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // close this activity
        } else if (item.getItemId() == R.id.mnuDownload) {

            // The download item only shows this toast. The file handling happens earlier, in
            // downloadFile and DownloadFileDocument.
            Toast.makeText(getApplicationContext(), "Report Donloaded Successfully ! Please go to GjCareerMitra folder and check for Deatils.", Toast.LENGTH_SHORT).show();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Back finishes this screen directly.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A download still running then finds the dialog closed, not on a window that is gone.
        dialog.dismiss();
        super.onDestroy();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before onCreate runs. Resources read here,
        // including the article strings compared in onCreate, therefore come from the context it
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }


    /**
     * Empty because page changes and rendering use the separate anonymous listeners set in
     * loadFile. The load callback registered with onLoad(this) does nothing.
     */
    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }


    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
    }

    /**
     * Downloads the PDF on a background thread behind a modal progress dialog, then opens it on
     * the UI thread in onPostExecute.
     */
    private class DownloadFileDocument extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, reusing the activity's single dialog.
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            // The dialog cannot be dismissed while the download runs; it closes in onPostExecute,
            // on the first render or when the screen is destroyed.
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Creates the folder, with any parents, if downloadFile has not. The execute arguments
            // are not read here; the URL and file name come from pdfUrl and pdfName, so the file
            // lands at the same path onPostExecute opens.
            File folder = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File myFile = new File(folder, pdfName);
            try {
                // An IOException while creating the empty file is ignored, and the download is
                // still attempted.
                myFile.createNewFile();
            } catch (IOException e1) {
            }
            FileDownloader.downloadFile(pdfUrl, myFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.e("PF NAME", " : " + pdfName);
                // Rebuilds the path from pdfName to match the file doInBackground wrote, then
                // hands it to loadFile.
                pdfFileReport = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra/" + pdfName);
                Log.e("PDF FILE 3:", "PDF FILE" + pdfFileReport);
                loadFile();
            } catch (Exception e) {
                // If opening the file throws, the dialog is still closed, so the screen is not
                // left blocked.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
