// Plain stand-in of the MTA analytics service (a service that can't run here): a failed start.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
