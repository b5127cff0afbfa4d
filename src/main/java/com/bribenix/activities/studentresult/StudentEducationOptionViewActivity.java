/*
 * Downloads a PDF report when needed and shows it one page at a time. onCreate reads the URL from
 * the launching intent and calls downloadFile. downloadFile reuses a file of at least 1 KB in the
 * GJ_TEST_AHAWAL folder on external storage; otherwise it starts DownloadFileDocument, which shows
 * the shared progress dialog, writes the file on a worker thread and then calls loadFile. loadFile
 * sets up the PDFView, whose page-change and first-render listeners set the visibility of the Next
 * and Prev buttons, and the first render also closes the dialog. The button handlers read the
 * static curPage that the page-change listener keeps current.
 */
package com.bribenix.activities.studentresult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.bribenix.R;
import com.bribenix.utilities.common.FileDownloader;
import com.bribenix.utilities.common.LocaleHelper;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Implements the viewer library's page-change, load and render interfaces, but only the load
 * callback is handed to the builder in loadFile, through onLoad(this); page changes and first
 * render go to anonymous listeners there.
 */
public class StudentEducationOptionViewActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnRenderListener {
    String pdfUrl;
    String seatNumber;
    private File pdfFileReport;
    /**
     * Zero-based page passed to defaultPage when the document loads; it starts at 0 and is updated
     * only by this activity's onPageChanged.
     */
    private Integer pageNumber = 0;
    PDFView pdfView;
    /**
     * Static, so these values are shared by every instance of this screen and outlive it; the
     * page-change listener in loadFile sets them and the button handlers read curPage.
     */
    private static int curPage;
    private static int totalPageCnt;
    ImageButton btnNext,btnPrev;
    ProgressDialog dialog;
    /**
     * Name of the report inside the GJ_TEST_AHAWAL folder; downloadFile's checks, the download
     * task and the path built after the download all use this field.
     */
    String fileName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_option_ahawal_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        pdfView = findViewById(R.id.pdfView);
        btnPrev=findViewById(R.id.btnPrev);
        btnNext=findViewById(R.id.btnNext);

        // Built before downloadFile() because the download task shows this dialog in onPreExecute
        // and it is dismissed after the download, on first render or when the screen is destroyed.
        dialog = new ProgressDialog(StudentEducationOptionViewActivity.this);

        try {
            // With no extras bundle, getString throws NullPointerException, which is caught below,
            // so no download starts and the dialog is never shown.
            Bundle extras = getIntent().getExtras();
            pdfUrl = extras.getString("pdf_url");
            Log.e("URL", "URL" + pdfUrl);
            seatNumber = extras.getString("seat_number");

            SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("LANGUAGE",
                    MODE_PRIVATE); // 0 - for private mode

            // Gives an empty string when no language has been saved, which takes the else branch.
            String strLang = mSharedPreferences.getString("LANG", "");
            if(strLang.equals("en"))
            {
                fileName="GJ_Report_2019.pdf";
            }
            else
            {
                fileName="GJ_Report_2019.pdf";
            }


            // Either shows a cached copy at once or starts the background download; in both cases
            // loadFile runs last.
            downloadFile(pdfUrl,fileName);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indices are zero-based; jumpTo fires the page-change listener, which then
                // updates curPage and sets both buttons for the new page.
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
                // Going below index 0 is left to the viewer; the page-change listener then resets
                // the Prev and Next visibility.
                pdfView.jumpTo(curPage -1);
                if (curPage < 1) {
                    btnPrev.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Makes sure the folder exists, then chooses between cache and download. Both outer branches
     * apply the same test: with no file at the path a download starts, a file whose length divided
     * by 1024 is above zero is loaded at once, and anything smaller is fetched again. For example,
     * 800 bytes gives 800 / 1024 = 0, so it is downloaded again, while 2048 bytes gives 2 and is
     * shown.
     */
    private void downloadFile(String pdfUrl, String fileName) {
        File fileNew = new File(Environment.getExternalStorageDirectory() + "/GJ_TEST_AHAWAL");
        if (!fileNew.exists()) {
            // mkdir creates just this one level under the external storage root.
            fileNew.mkdir();
            File Document_decode_path = new File(Environment.getExternalStorageDirectory() + "/GJ_TEST_AHAWAL/" + fileName);
            if (!Document_decode_path.isFile()) {
                // The arguments given to execute are not read; doInBackground uses the pdfUrl and
                // fileName fields instead.
                new StudentEducationOptionViewActivity.DownloadFileDocument().execute(pdfUrl, fileName + ".pdf");
            } else {
                if (Integer.parseInt(String.valueOf(Document_decode_path.length() / 1024)) > 0) {
                    try {
                        pdfFileReport = new File(Environment.getExternalStorageDirectory() + "/GJ_TEST_AHAWAL/" + fileName);
                        Log.e("PDF FILE:", "PDF FILE" + pdfFileReport);
                        // Runs straight away on the main thread, so for a cached file the progress
                        // dialog is never shown.
                        loadFile();

                    } catch (Exception e) {

                    }
                } else {
                    new DownloadFileDocument().execute(pdfUrl, fileName + ".pdf");

                }
            }
        } else {

            File Document_decode_path = new File(Environment.getExternalStorageDirectory() + "/GJ_TEST_AHAWAL/" + fileName);
            if (!Document_decode_path.isFile()) {
                new StudentEducationOptionViewActivity.DownloadFileDocument().execute(pdfUrl, fileName + ".pdf");
            } else {
                if (Integer.parseInt(String.valueOf(Document_decode_path.length() / 1024)) > 0) {
                    try {
                        pdfFileReport = new File(Environment.getExternalStorageDirectory() + "/GJ_TEST_AHAWAL/" + fileName);
                        Log.e("PDF FILE 2:", "PDF FILE" + pdfFileReport);
                        loadFile();

                    } catch (Exception e) {

                    }
                } else {
                    new DownloadFileDocument().execute(pdfUrl, fileName + ".pdf");

                }
            }

        }

    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs once the document is parsed; it walks the table of contents through
        // printBookmarksTree, starting with one dash as the separator.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the zero-based page so that a later loadFile call opens on it through defaultPage.
        pageNumber = page;

    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        pdfView.fitToWidth();
    }

    /**
     * pdfFileReport must already point to the file. Swipe and double tap are turned off, so the
     * only way to change pages is through the Next and Prev buttons.
     */
    private void loadFile() {
        try {
            pdfView.fromFile(pdfFileReport)
                    .defaultPage(pageNumber)
                    .enableSwipe(false)
                    .swipeHorizontal(true)
                    .enableDoubletap(false)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            int currentPageNumber = pdfView.getCurrentPage();
                            int totalPages = pdfView.getPageCount();
                            totalPageCnt = totalPages;
                            curPage = currentPageNumber;

                            // The last page has index totalPages - 1, so Next is hidden there. On
                            // any other page Next is shown, and Prev on all but the first.
                            if (currentPageNumber == (totalPages - 1)) {
                                btnNext.setVisibility(View.GONE);
                                btnPrev.setVisibility(View.VISIBLE);

                                if (currentPageNumber > 1) {
                                    btnPrev.setVisibility(View.VISIBLE);

                                }

                            } else {
                                btnNext.setVisibility(View.VISIBLE);
                                btnPrev.setVisibility(currentPageNumber > 0 ? View.VISIBLE : View.GONE);

                            }
                        }

                    })
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .spacing(10)
                    .onRender(new OnRenderListener() { // render listener

                        @Override
                        public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                            Log.e("On Initially Rendered", "On Rendered");
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            // Converted to one-based here, so 1 means the first page, where Prev
                            // is hidden.
                            int currentPageNumber = pdfView.getCurrentPage() + 1;
                            if (currentPageNumber == 1) {
                                btnPrev.setVisibility(View.GONE);

                            } else {
                                btnPrev.setVisibility(View.VISIBLE);

                            }

                        }
                    })
                    .load();


        } catch (Exception e) {
            // Any failure while building or loading the view is only logged, and the screen stays
            // blank.
            Log.e("MOD 2 Unlock", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
                {
                    case android.R.id.home:
                        // Uses break rather than return, so super.onOptionsItemSelected also runs
                        // for the Up button.
                        onBackPressed();
                        break;

                    case R.id.mnuDownload:
                        // This shows only a toast; the report is already in the folder because it
                        // was written before it was displayed.
                        Toast.makeText(getApplicationContext(),"Report Donloaded Successfully !Please go to GJ_TEST_AHAWAL Folder For Details.",Toast.LENGTH_SHORT).show();
                        return true;
                }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Ends this screen directly instead of the default back handling.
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
        // Wraps the base context so that resources load in the language set through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Visits the bookmarks depth-first and recurses into children, adding one more dash to sep for
     * each level down.
     */
    private void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    /**
     * Fetches the PDF into the folder. The dialog is shown on the main thread first, the download
     * runs on a worker thread, and loadFile runs back on the main thread afterwards.
     */
    private class DownloadFileDocument extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Creates the folder again with mkdirs in case it was removed after downloadFile
            // checked it.
            File root = new File(Environment.getExternalStorageDirectory() + "/" + "GJ_TEST_AHAWAL");
            if (!root.exists()) {
                root.mkdirs();
            }
            File myFile = new File(root, fileName);
            try {
                // Creates an empty file first; an IOException here is ignored and the download is
                // still tried.
                myFile.createNewFile();
            } catch (IOException e) {

            }
            // Writes the download into myFile on the worker thread; onPostExecute then runs and
            // loads the file without a check here on whether the download worked.
            FileDownloader.downloadFile(pdfUrl, myFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                if (dialog != null) {
                    // The dialog is closed before loading, so it is gone even if loadFile fails.
                    dialog.dismiss();
                }
                Log.e("PF NAME", " : " + fileName);
                pdfFileReport = new File(Environment.getExternalStorageDirectory() + "/GJ_TEST_AHAWAL/" + fileName);
                Log.e("PDF FILE 3:", "PDF FILE" + pdfFileReport);
                loadFile();
            } catch (Exception e) {
                // If building the path or loading throws, the dialog is still closed here so the
                // screen is not left blocked.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

}
