/*
 * Downloads one row's result link on a button click, building an ImageDownloader on the adapter's
 * activity and calling enqueueDownload on Android 10 (API 29) and later, and execute before that.
 */
package app.result.list;

import android.view.View;

import app.download.ImageDownloader;

import com.welranix.sikderithub.Model.ResultModel;

public final class OldResultDownloadListener implements View.OnClickListener {
    public final ResultModel model;
    public final OldResultAdapter adapter;

    @Override
    public void onClick(View view) {
        String link = model.getResult_link();
        ImageDownloader downloader = new ImageDownloader(adapter.activity);
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q){
            downloader.enqueueDownload(link);
        }else {downloader.execute(link);}
    }

    public OldResultDownloadListener(OldResultAdapter adapter, ResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
