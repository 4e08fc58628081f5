// Stand-in for the camera SDK (util): local format check of a device serial number.
package com.videogo.util;

import com.videogo.exception.BaseException;

public class LocalValidate {
    /** Error code of a serial number that is empty or not 9 letters/digits. */
    public static final int SERIAL_NO_INVALID = 102007;

    public void localValidatSerialNo(String serialNo) throws BaseException {
        if (serialNo == null || !serialNo.matches("[A-Za-z0-9]{9}")) {
            throw new BaseException("serial number must be 9 letters or digits", SERIAL_NO_INVALID);
        }
    }
}
