// Replacement of xUtils3 (not served): the address and the body of a request.
package org.xutils.http;

public class RequestParams {
    private final String uri;
    private boolean asJsonContent;
    private String bodyContent;
    private int connectTimeout = 15000;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    public boolean isAsJsonContent() {
        return asJsonContent;
    }

    public void setBodyContent(String content) {
        this.bodyContent = content;
    }

    public String getBodyContent() {
        return bodyContent;
    }

    /**
     * This value also serves as the read timeout in this stub, while xUtils3 keeps a separate read
     * timeout.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }
}
