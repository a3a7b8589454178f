package com.welranix.sikderithub.Model;

/**
 * One draw's result: link type 1 is an image, any other type a document.
 */
public class ResultModel {
    private String date;
    private String time;
    private int link_type;
    /**
     * The link YesterdayResultDownloadListener downloads when its button is tapped.
     */
    private String result_link;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getResult_link() {
        return result_link;
    }
}
