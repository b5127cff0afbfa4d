package com.bribenix.utilities.common;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
    private static final int MEGABYTE = 1048576;

    /**
     * The file parameter is opened as the output file itself, and any existing file is
     * overwritten. This call does network work on the calling thread, so it must not run on the
     * main thread. It returns whether the whole file was saved.
     */
    public static boolean downloadFile(String fileUrl, File file) {
        try {
            Log.e("URL NAME :", fileUrl);
            URL url = new URL(CommonUtility.contentUrl(fileUrl));
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            urlConnection.getContentLength();

            // 1048576 is 1024 × 1024, so the file is copied in 1 MiB chunks.
            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;
            // The loop ends when read() returns -1 at end of stream.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            inputStream.close();
            urlConnection.disconnect();
            return true;
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
