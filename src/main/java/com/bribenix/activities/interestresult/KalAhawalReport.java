/*
 * Shows a two-page report as swipeable images and lets the user save the matching PDF to external
 * storage. onCreate calls initAll, which binds the views, attaches the pager and button listeners
 * and maps the "report" extra to an image folder prefix, a PDF address and a local file name.
 * onCreate then builds the page list from that prefix and hands it to PDFImagesAdapter.
 * currentPage is shared by the swipe listener and both buttons, which keep it, the one-based page
 * label and the button visibility in step. The menu's PDF item runs DownloadFileDocument off the
 * UI thread, and once storage permission is granted, createFolder makes the download folder.
 */
package com.bribenix.activities.interestresult;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bribenix.R;
import com.bribenix.adapter.interestresult.PDFImagesAdapter;
import com.bribenix.utilities.common.FileDownloader;
import com.bribenix.utilities.common.LocaleHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KalAhawalReport extends AppCompatActivity {

    /**
     * Each opening of this screen starts on the first page.
     */
    private int currentPage = 0;
    /**
     * Shows one image per entry of pageUrlList; its page index is mirrored in currentPage.
     */
    private ViewPager mPager;
    private String[] pageUrls;
    /**
     * Holds the same URLs as pageUrls, copied in onCreate because the adapter takes a list; the
     * listeners still use pageUrls.length for their bounds.
     */
    private ArrayList<String> pageUrlList = new ArrayList<String>();
    private TextView tvPageNo;
    /**
     * Key read from the "report" extra; initAll uses it to pick the URLs, and the value "other"
     * hides both buttons on the last page. It stays empty when the intent has no extras.
     */
    String report = "";
    ImageButton btnNext, btnPrev;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;

    /**
     * checkPermissions requests every entry here that is not yet granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Toolbar toolbar;
    /**
     * Set by initAll from the report key, and all three stay empty if no key matches. pdfName is
     * the file name saved inside the download folder.
     */
    String pdfUrl = "", imgUrl = "", pdfName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kal_ahawal_report);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // up arrow then reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_title);
        toolbar.setTitleTextColor(Color.WHITE);



        // Must run before pageUrls is built, because it reads the "report" extra and sets imgUrl,
        // pdfUrl and pdfName.
        initAll();


        // The pager opens on page 0, so there is no earlier page to go back to.
        btnPrev.setVisibility(View.GONE);

        // Page URLs are imgUrl plus a page number, e.g. ".../reports/Arts/" gives ".../Arts/1.jpg"
        // and ".../Arts/2.jpg". This array's length drives every pageUrls.length check in the
        // listeners.
        pageUrls = new String[]{imgUrl + "1.jpg",
                imgUrl + "2.jpg",
        };
        pageUrlList.addAll(Arrays.asList(pageUrls));
        // With two URLs this compares 0 with 1 and is false, so Next stays visible; both buttons
        // would hide here only for a one-page list.
        if (currentPage == pageUrls.length - 1) {
            btnNext.setVisibility(View.GONE);
            btnPrev.setVisibility(View.GONE);
            Log.e("onPageSelecdd", "333333    " + currentPage);
        }


        PDFImagesAdapter adapter = new PDFImagesAdapter(this,pageUrlList);
        mPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();


        // If storage permission is missing, checkPermissions requests it and returns false, and
        // the folder is then created from onRequestPermissionsResult instead.
        if (checkPermissions())
            createFolder();

    }

    /**
     * Binds the views and listeners and resolves the report key; onCreate relies on imgUrl being
     * set when this returns.
     */
    private void initAll() {
        tvPageNo = findViewById(R.id.tvPageNo);
        // The label is one-based, so page index 0 shows as ( 1 ).
        tvPageNo.setText("( 1 )");
        mPager = findViewById(R.id.pager);
        btnNext = findViewById(R.id.imgBtnNext);
        btnPrev = findViewById(R.id.imgBtnPrev);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and the buttons' setCurrentItem calls both arrive here, which keeps
                // currentPage in step with the page on screen.
                currentPage = position;
                tvPageNo.setText("( " + String.valueOf(currentPage + 1) + " )");
                Log.e("onPageSelected", String.valueOf(currentPage));

                // These are two separate checks: for a one-page list both would run and the
                // last-page branch would win.
                if (currentPage == 0) {
                    btnNext.setVisibility(View.VISIBLE);
                    btnPrev.setVisibility(View.GONE);
                    Log.e("onPageSelecdd", "222222    " + currentPage);
                }
                // On the last page Next hides. For the "other" report Prev hides too, so swiping
                // is the only way back. With two pages, position 1 equals length - 1 and takes
                // this branch.
                if (currentPage == pageUrls.length - 1) {
                    if(report.equalsIgnoreCase("other")){
                        btnNext.setVisibility(View.GONE);
                        btnPrev.setVisibility(View.GONE);
                    }else{
                        btnNext.setVisibility(View.GONE);
                        btnPrev.setVisibility(View.VISIBLE);
                        Log.e("onPageSelecdd", "333333    " + currentPage);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the index within 0 to pageUrls.length - 1 before moving the pager.
                if (currentPage < pageUrls.length - 1) {
                    currentPage = currentPage + 1;
                    tvPageNo.setText("( " + String.valueOf(currentPage + 1) + " )");
                    // currentPage is updated before the pager moves, so the onPageSelected call
                    // this triggers sets the same value and repeats its visibility checks.
                    mPager.setCurrentItem(currentPage, true);

                    // Hides Next once the last page is reached; onPageSelected is what shows Prev.
                    if (currentPage == pageUrls.length - 1) {
                        btnNext.setVisibility(View.GONE);
                    }
                }
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps the index from going below 0.
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                    tvPageNo.setText("( " + String.valueOf(currentPage + 1) + " )");
                    mPager.setCurrentItem(currentPage, true);

                    if (currentPage == 0) {

                        btnPrev.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Receiving the report type if present
        try {
            // getExtras is null when the intent carries none; the exception that follows is
            // swallowed below, and report keeps its initial empty string.
            Bundle extras = this.getIntent().getExtras();
            report = extras.getString("report");


            System.out.println("report= " + report);

        } catch (Exception e) {


        }

        // Keys match case-insensitively, and since they all differ, at most one of these blocks
        // runs. imgUrl ends in a slash so onCreate can append page file names to it.
        if (report.equalsIgnoreCase("Agri")) {
            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/AgricultureGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/Agriculture/";
            pdfName = "AgricultureGJ.pdf";
        }
        if (report.equalsIgnoreCase("arts")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/ArtsGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/Arts/";
            pdfName = "ArtsGJ.pdf";


        }
        if (report.equalsIgnoreCase("com")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/CommerceGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/Commerce/";
            pdfName = "CommerceGJ.pdf";

        }
        if (report.equalsIgnoreCase("fa")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/FineArtsGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/FineArts/";
            pdfName = "FineArtsGJ.pdf";

        }
        if (report.equalsIgnoreCase("hs")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/HealthLifeSciencesGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/HealthLifeSciences/";
            pdfName = "HealthLifeSciencesGJ.pdf";

        }
        if (report.equalsIgnoreCase("tech")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/TechnicalGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/Technical/";
            pdfName = "TechnicalGJ.pdf";

        }
        if (report.equalsIgnoreCase("us")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/UniformedServicesGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/UniformedServices/";
            pdfName = "UniformedServicesGJ.pdf";


        }
        // The "other" key also changes the last-page buttons in onPageSelected.
        if (report.equalsIgnoreCase("other")) {

            pdfUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/MultipleFieldsGJ.pdf";
            imgUrl = "https://s3-ap-southeast-1.amazonaws.com/gjcareermitra/reports/MultipleFields/";
            pdfName = "MultipleFieldsGJ.pdf";

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_kal_ahawal_download_pdf, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Downloads pdfUrl into a file named pdfName inside the download folder; with no matching
        // report, both values are empty.
        if (id == R.id.menu_pdf) {
            downloadFile(pdfUrl, pdfName);
            return true;
        } else if (id == android.R.id.home) {

            Log.e("dvkhbgfvj"," dvkh,bgfvj, blvnlihbg ktrfnboiugf;hnm");
            // The up arrow is handled like Back, which only finishes this screen.
            onBackPressed();
            return true;

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes just this screen and returns to whatever started it.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper.onAttach before the activity reads resources
        // from it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL", "Lang");
    }


    /**
     * Returns true only when every entry of permissions is already granted. Otherwise it requests
     * the missing ones under MULTIPLE_PERMISSIONS and returns false, and the answer arrives later
     * in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                //if request is cancelled, the result array is empty
                if (grantResults.length > 0) {
                    // Only the first result is checked, and the folder is created when it is
                    // granted.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        createFolder();

                    }
                }
                return;
            }
        }
    }

    /**
     * filePath receives a bare file name such as pdfName, which the task resolves inside the
     * download folder. Each call starts a new task.
     */
    public void downloadFile(String uRl, String filePath) {

        DownloadFileDocument downloadFileDocument = new DownloadFileDocument();
        downloadFileDocument.execute(uRl, filePath);

    }

    public void createFolder() {

        // mkdir creates a single level directly under the external storage root and leaves an
        // existing folder as it is.
        File mFolder = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        File databaseFolder = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
        if (!databaseFolder.exists()) {
            databaseFolder.mkdir();
        }

    }


    /**
     * Runs one download: onPreExecute and onPostExecute run on the UI thread, around
     * doInBackground on a worker thread. The parameters are the URL, then the file name, and the
     * result is whether FileDownloader reports success.
     */
    class DownloadFileDocument extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(KalAhawalReport.this);
            pd.setMessage("Downloading...");
            pd.setIndeterminate(true);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            pd.setCancelable(false);
            pd.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            // strings[0] is the URL and strings[1] the file name, in the order downloadFile passes
            // them.
            String url = strings[0];
            String filePath = strings[1];

            File sdcard = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");

            if (!sdcard.exists()) {
                sdcard.mkdir();
            }

            File sdCard = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");

            if (!sdCard.exists()) {
                sdCard.mkdir();
            }
            // Resolves the name from strings[1] inside the download folder.
            File file = new File(sdcard, filePath);


            try {
                // Creates an empty file if none exists; a failure is only logged and the download
                // is still attempted.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The Boolean from FileDownloader becomes the argument of onPostExecute.
            return FileDownloader.downloadFile(url, file);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            try {

                // The dialog is dismissed before the toast, and any exception in this block is
                // swallowed.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // true shows the success message and false shows the localized try-again string.
                Toast.makeText(KalAhawalReport.this, saved ? "Downloaded Successfully" : getString(R.string.msgTryagain), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }

    }

}
