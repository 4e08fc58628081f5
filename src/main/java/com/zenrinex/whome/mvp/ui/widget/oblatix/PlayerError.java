package com.zenrinex.whome.mvp.ui.widget.oblatix;

/**
 * Why a play or talk attempt of EZUIPlayer failed: the SDK's error code as text, or one of the
 * player's own codes below.
 */
public class PlayerError {
    /** The stream is encrypted and no verify code was given. */
    public static final String ERROR_NEED_VERIFY_CODE = "UE104";
    /** The device is not online. */
    public static final String ERROR_DEVICE_OFFLINE = "102003";

    private final String errorCode;
    private final String description;

    public PlayerError(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
