/*
 * Holds the title and url that WebViewFragment reads when it builds its page; both start null and
 * change only through the setters.
 */
package panda.android.lib.commonapp.webview;

import panda.android.lib.base.model.BaseModel;

/**
 * The page WebViewActivity shows: its title and address.
 */
public class WebViewModel extends BaseModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
