/*
 * Shows an article as a swipeable series of page images and lets the user save its PDF to external
 * storage. onCreate first calls init, which wires the views and listeners, reads the "article"
 * extra and picks the PDF URL, image folder URL and file name from it. Only after that does
 * onCreate build the image URLs for the pager adapter. The static currentPage index is shared by
 * the pager listener and the Prev/Next buttons, which keep the page label and the button
 * visibility in step. The menu's PDF item starts a DownloadFileDocument task, which writes into a
 * fixed folder and reports the result in a toast.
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
import android.support.annotation.NonNull;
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribenix.R;
import com.bribenix.adapter.interestresult.PDFImagesAdapter;
import com.bribenix.utilities.common.FileDownloader;
import com.bribenix.utilities.common.LocaleHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArticleView extends AppCompatActivity{

	/**
	 * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
	 * carrying this code.
	 */
	public final static int MULTIPLE_PERMISSIONS = 10;

	ImageButton btnNext,btnPrev;
	Toolbar toolbar;
	/**
	 * Static, so the value belongs to the class rather than to one activity instance; the swipe
	 * listener and both buttons read and write it.
	 */
	private static int currentPage = 0;
	private TextView tvPageNo;

	/**
	 * Backing list handed to PDFImagesAdapter; it is filled from ImgArr before the adapter is
	 * created.
	 */
	private ArrayList<String> ImgList = new ArrayList<>();
	private ViewPager mPager;

	private String article = "";
	private String url = "";

	/**
	 * Each entry is checked in checkPermissions, and only the ungranted ones are requested.
	 */
	String[] permissions = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	String pdfUrl="";
	String imgUrl="";
	String pdfName="";

	/**
	 * Page image URLs; its length sets the last page index (length - 1) used by the swipe listener
	 * and the Next button.
	 */
	private String[] ImgArr;
	private String[] ImgOArr;
	private FirebaseAnalytics mFirebaseAnalytics;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_view);
		init();
		btnPrev.setVisibility(View.GONE);


		// This comparison needs init to have run first, since init sets article and imgUrl. The
		// a0_art8 article gets one page and no navigation buttons; every other value, including an
		// empty one, gets pages "1.jpg" and "2.jpg" under imgUrl.
		if (article.equalsIgnoreCase(getString(R.string.a0_art8))) {
			ImgArr = new String[]{imgUrl + "1.jpg"};

			ImgList.addAll(Arrays.asList(ImgArr));
			btnNext.setVisibility(View.GONE);
			btnPrev.setVisibility(View.GONE);
		}
		else {
			ImgArr = new String[]{imgUrl + "1.jpg", imgUrl + "2.jpg"};
			ImgList.addAll(Arrays.asList(ImgArr));
			btnNext.setVisibility(View.VISIBLE);
			btnPrev.setVisibility(View.VISIBLE);

		}

		PDFImagesAdapter adapter = new PDFImagesAdapter(this, ImgList);
		mPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// The folder is created here only if every permission is already granted; otherwise the
		// request is made and createFolder runs from onRequestPermissionsResult.
		if (checkPermissions()) {
			createFolder();
		}

	}


	private void init() {

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.app_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setTitleTextColor(Color.WHITE);

		tvPageNo = findViewById(R.id.tvPageNo);
		// Starts at page one to match the pager's first item; afterwards onPageSelected and the
		// buttons update the label.
		tvPageNo.setText("( "+"1"+" )");

		mPager = findViewById(R.id.pager);

		btnNext = findViewById(R.id.imgBtnNext);
		btnPrev = findViewById(R.id.imgBtnPrev);

		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				// position is the page at the left edge of the scroll, so currentPage follows a
				// drag even before a page is selected.
				ArticleView.currentPage = position;

				if(currentPage == 0)
				{
					btnNext.setVisibility(View.VISIBLE);
					btnPrev.setVisibility(View.GONE);
					Log.e("onPageSelecdd","222222    "+currentPage);
				}

				// With two images the last index is 1, so reaching page 1 hides Next and keeps
				// Prev visible. With the single a0_art8 image, index 0 is already the last page,
				// and this branch hides both buttons after the page-0 branch above has shown Next.
				if(currentPage == (ImgArr.length-1)){

					if (article.equalsIgnoreCase(getString(R.string.a0_art8)))
					{
						btnNext.setVisibility(View.GONE);
						btnPrev.setVisibility(View.GONE);
					}
					else
					{
						btnNext.setVisibility(View.GONE);
						btnPrev.setVisibility(View.VISIBLE);
						Log.e("onPageSelecdd","333333    "+currentPage);
					}

				}
			}

			@Override
			public void onPageSelected(int position) {

				ArticleView.currentPage = position;
				tvPageNo.setText("( "+ String.valueOf(currentPage+1)+" )" );
				Log.e("onPageSelected", String.valueOf(currentPage));

			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});


		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btnPrev.setVisibility(View.VISIBLE);
				Log.e("Values", "currentPG before NEXT "+String.valueOf(currentPage));
				// Example with two pages: at currentPage 0, Next moves to 1, the label becomes "(
				// 2 )", the pager scrolls, and Next is hidden because 1 equals the last index.
				if (currentPage < (ImgArr.length-1)) {
					currentPage = currentPage + 1;
					tvPageNo.setText("( "+ String.valueOf(currentPage+1)+" )" );
					mPager.setCurrentItem(currentPage, true);
					Log.e("Values", "currentPG In IF NEXT "+String.valueOf(currentPage));
					if(currentPage==(ImgArr.length-1))
					{
						btnNext.setVisibility(View.GONE);
					}
				}
			}
		});


		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("Values", "currentPG before PREV "+String.valueOf(currentPage));
				// Mirror of Next: from page 1 it goes to 0, shows "( 1 )" and hides Prev; at page
				// 0 the click does nothing.
				if (currentPage > 0)
				{
					btnNext.setVisibility(View.VISIBLE);
					currentPage = currentPage - 1;
					tvPageNo.setText("( "+ String.valueOf(currentPage+1)+" )" );
					mPager.setCurrentItem(currentPage, true);
					if(currentPage==0)
					{

						btnPrev.setVisibility(View.GONE);
					}
					Log.e("Values", "currentPG IN IF PREV "+String.valueOf(currentPage));
				}
			}
		});



		// If the extra is absent, the exception is swallowed and article stays "". In that case no
		// branch below matches, and pdfUrl, imgUrl and pdfName all remain "".
		try
		{
			article = getIntent().getExtras().getString("article");
			Log.e("ARTICLE: ",": "+article);
		}
		catch (Exception e)
		{

		}


		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// The same bundle is reused, so each article-specific event also carries the TotalPdfVisit
		// key put here.
		Bundle bleData = new Bundle();
		bleData.putString("TotalPdfVisit","ARTICLES");
		mFirebaseAnalytics.logEvent("InstTotalPDFVisitCount",bleData);

		// Each of the eight checks compares article with one string resource, ignoring case. A
		// match logs its own analytics event and sets the PDF URL, the image folder prefix (with a
		// trailing slash, so page names can be appended) and the file name used on disk.
		if (article.equalsIgnoreCase(getString(R.string.a0_art1)))
		{
			bleData.putString("Agriculture",article);
			mFirebaseAnalytics.logEvent("InstAgriVisitCout",bleData);
			pdfUrl = "https://files.example/reports/AgricultureGJ.pdf";
			imgUrl = "https://files.example/reports/Agriculture/";
			pdfName = "AgricultureGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art2)))
		{
			bleData.putString("Arts",article);
			mFirebaseAnalytics.logEvent("InstArtsVisitCout",bleData);
			pdfUrl = "https://files.example/reports/ArtsGJ.pdf";
			imgUrl = "https://files.example/reports/Arts/";
			 pdfName = "ArtsGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art3)))
		{
			bleData.putString("Commerce",article);
			mFirebaseAnalytics.logEvent("InstCommerceVisitCout",bleData);
			pdfUrl = "https://files.example/reports/CommerceGJ.pdf";
			imgUrl = "https://files.example/reports/Commerce/";
			 pdfName = "CommerceGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art4)))
		{
			bleData.putString("FineArts",article);
			mFirebaseAnalytics.logEvent("InstFineArtsVisitCout",bleData);
			pdfUrl = "https://files.example/reports/FineArtsGJ.pdf";
			imgUrl = "https://files.example/reports/FineArts/";
			 pdfName = "FineArtsGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art5)))
		{
			bleData.putString("HealthScience", article);
			mFirebaseAnalytics.logEvent("InstHealthScienceVisitCout",bleData);
			pdfUrl = "https://files.example/reports/HealthLifeSciencesGJ.pdf";
			imgUrl = "https://files.example/reports/HealthLifeSciences/";
			 pdfName = "HealthLifeSciencesGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art6)))
		{
			bleData.putString("Technical",article);
			mFirebaseAnalytics.logEvent("InstTechnicalVisitCout",bleData);
			pdfUrl = "https://files.example/reports/TechnicalGJ.pdf";
			imgUrl = "https://files.example/reports/Technical/";
			 pdfName = "TechnicalGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art7)))
		{
			bleData.putString("UniformedServices",article);
			mFirebaseAnalytics.logEvent("InstUniformedServicesVisitCout",bleData);
			pdfUrl = "https://files.example/reports/UniformedServicesGJ.pdf";
			imgUrl = "https://files.example/reports/UniformedServices/";
			 pdfName = "UniformedServicesGJ.pdf";
		}
		if (article.equalsIgnoreCase(getString(R.string.a0_art8)))
		{

			bleData.putString("Other",article);
			mFirebaseAnalytics.logEvent("InstOtherVisitCout",bleData);
			pdfUrl = "https://files.example/reports/MultipleFieldsGJ.pdf";
			imgUrl = "https://files.example/reports/MultipleFields/";
			 pdfName = "MultipleFieldsGJ.pdf";
		}


	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_kal_ahawal_download_pdf, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
			case R.id.menu_pdf:
				// Uses whatever init chose for pdfUrl and pdfName; these stay "" when no article
				// matched.
				downloadFile(pdfUrl, pdfName);
				return true;

			case android.R.id.home:
				Log.e("dvkhbgfvj", " dvkh,bgfvj, blvnlihbg ktrfnboiugf;hnm");
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}


	@Override
	public void onBackPressed() {
		// finish is called after the default back handling closes the activity.
		super.onBackPressed();
		finish();
	}


	/**
	 * Collects every permission not yet granted and requests them in one call. It returns true
	 * only when nothing was missing, so a false result means a request is still pending.
	 */
	private boolean checkPermissions() {
		List<String> listPermissionsNeeded = new ArrayList<>();
		for (String p : permissions) {
			int result = ContextCompat.checkSelfPermission(this, p);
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
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case MULTIPLE_PERMISSIONS:
				// Only the first grant result is checked before the folder is created.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					createFolder();
				}
				break;
		}
	}


	public void downloadFile(String downloadUrl, String PDF_FILENAME) {

		// The URL and file name reach doInBackground as params[0] and params[1].
		new DownloadFileDocument().execute(downloadUrl, PDF_FILENAME);
	}


	public void createFolder() {

		// The directory is created only when absent; mkdir makes just the last path segment under
		// the external storage root.
		File folder = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
		if (!folder.exists()) {
			folder.mkdir();
		}

		File folder1 = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
		if (!folder1.exists()) {
			folder1.mkdir();
		}

	}


	class DownloadFileDocument extends AsyncTask<String, Void, Boolean> {

		/**
		 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
		 */
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(ArticleView.this);

			dialog.setMessage("Downloading...");
			dialog.setIndeterminate(true);
			// Not cancelable, so the dialog stays until the task finishes.
			dialog.setCancelable(false);
			dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			String PDF_URL = params[0];
			String PDF_FILENAME = params[1];

			File folder = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
			if (!folder.exists()) {
				folder.mkdir();
			}

			File folder1 = new File(Environment.getExternalStorageDirectory() + "/GjCareerMitra");
			if (!folder1.exists()) {
				folder1.mkdir();
			}

			// The PDF is stored under its pdfName inside the folder, so a later download of the
			// same article writes to the same path.
			File pdfFile = new File(folder, PDF_FILENAME);

			try {
				// An IOException here is only printed, and the download is still attempted.
				pdfFile.createNewFile();

			} catch (IOException e) {
				e.printStackTrace();
			}
			// The returned Boolean becomes the saved argument of onPostExecute.
			return FileDownloader.downloadFile(PDF_URL, pdfFile);
		}

		@Override
		protected void onPostExecute(Boolean saved) {
			super.onPostExecute(saved);

			try {
				// Any exception while dismissing or showing the toast is swallowed.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				Toast.makeText(ArticleView.this, saved ? "Downloaded Successfully" : getString(R.string.msgTryagain), Toast.LENGTH_SHORT).show();

			} catch (Exception e) {

			}

		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Passes the superclass the context returned by LocaleHelper.onAttach instead of the raw
		// base.
		super.attachBaseContext(LocaleHelper.onAttach(base));
	}

}
