// Replacement of LiteHttp (not served): the HTTP methods a request is sent with.
package com.litesuits.http.request.param;

public enum HttpMethods {
    /**
     * The stub has only these two methods; LiteHttp also has Put, Delete, Head and others.
     */
    Get("GET"), Post("POST");

    private final String name;

    HttpMethods(String name) {
        this.name = name;
    }

    public String getMethodName() {
        return name;
    }
}
