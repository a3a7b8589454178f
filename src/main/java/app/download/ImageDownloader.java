/*
 * Fetches an image from a URL in one of two independent ways. enqueueDownload hands the URL to the
 * system DownloadManager, which saves it into the public Downloads directory and posts its own
 * notifications. Running the task instead decodes the URL's content into a Bitmap on a background
 * thread and writes it under Pictures/Lottery Result. onPostExecute then shows a toast built from
 * doInBackground's Boolean. The stored context serves the toasts and the DownloadManager lookup.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ImageDownloader extends AsyncTask<String, Object, Boolean> {
    public final Context context;

    public ImageDownloader(Context context) {
        this.context = context;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        Context context = this.context;
        // The result is true only when doInBackground both decoded a bitmap and wrote it to disk.
        if (result.booleanValue()) {
            Toast.makeText(context, "Downloaded successfully.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "Image download failed.", Toast.LENGTH_LONG).show();
        }
    }

    public final void enqueueDownload(String imageUrl) {
        try {
            Date currentTime = Calendar.getInstance().getTime();
            // The pattern gives a second-resolution stamp such as 20240101_093005-style digits, so
            // names differ only across seconds.
            String imageFileTitle = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(currentTime);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
            // The extension is taken from the URL's path, so ".../ticket.jpg" gives "jpg", while a
            // URL whose path has no extension yields an empty string and falls back to png.
            String extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl);

            String locName = "Lottery Result App_" + imageFileTitle;

            if (extension == null || extension.isEmpty()) {
                extension = "png"; // default extension
            }

            locName += "." + extension;

            // The notification title is built from Date.toString plus a fixed ".jpg", so it need
            // not match the saved file name in locName.
            request.setTitle("Lottery Result App_" + currentTime + ".jpg");
            request.setDescription("Downloading file...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, locName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);

        } catch (Exception e) {
            // Any failure here, such as Request rejecting an unparsable URL, reaches the caller as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /** @noinspection deprecation*/
    @Override
    public final Boolean doInBackground(String ... downloadUrl) {
        Boolean isImageDownloaded = false;

        Bitmap loadedImage = null;
        try{
            URL url;
            // Only the first argument is used, so execute must be given at least one URL.
            String imageUrl = downloadUrl[0];
            imageUrl = imageUrl.trim();
            // Trimming runs first, so only inner spaces are encoded; for example "a b.png "
            // becomes "a%20b.png".
            imageUrl = imageUrl.replace(" ", "%20");
            url = new URL(imageUrl);

            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            try {
                con.setDoInput(true);
                con.connect();
                InputStream input = con.getInputStream();
                // decodeStream returns null for data it cannot decode, which sends the method to
                // the false branch below.
                loadedImage = BitmapFactory.decodeStream(input);
                input.close();
            } finally {
                // Releases the socket whether the download worked or not.
                con.disconnect();
            }
        }
        catch(Exception e) {
            Log.d("imageD", e.getMessage());
            e.printStackTrace();
        }

        if(loadedImage != null){
            try{
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lottery Result");
                if(!directory.exists()){
                    // The result of mkdirs is ignored; if the directory cannot be made, opening
                    // the output stream throws and the catch leaves the result false.
                    directory.mkdirs();
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                File mypath = new File(directory, "Lottery Result_" + timeStamp+".jpg");

                // Output is always JPEG at quality 100, whatever the source format was. The stream is
                // closed even when writing fails.
                try (FileOutputStream fout = new FileOutputStream(mypath)) {
                    loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.flush();
                }
                Log.d("images", "saveImageToInternalStorage: " + mypath);
                isImageDownloaded = true;
            }
            catch(Exception e){
                e.printStackTrace();
                Log.d("imageD", e.getMessage());
            }
        }
        else{
            isImageDownloaded = false;
        }
        return isImageDownloaded;
    }
}
