// Stand-in for the camera SDK (exceptions): checked error of an SDK or cloud call, carrying its error code.
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {
    private final ErrorInfo errorInfo;

    public BaseException(String description, int errorCode) {
        super(description + " (" + errorCode + ")");
        this.errorInfo = new ErrorInfo(errorCode, description);
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }
}
