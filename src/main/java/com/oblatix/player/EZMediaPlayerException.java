/*
 * Checked exception holding a player error message and a numeric error code.
 */
package com.oblatix.player;

public class EZMediaPlayerException extends Exception {
    String mMsg;
    int mErrorCode;

    public EZMediaPlayerException(String msg, int errorCode) { super(msg);
        this.mMsg = msg;
        this.mErrorCode = errorCode;
    }
}
