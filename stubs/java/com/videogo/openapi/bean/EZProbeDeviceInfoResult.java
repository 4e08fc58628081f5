// Stand-in for the camera SDK (probe result bean): null exception when the device can be added.
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

public class EZProbeDeviceInfoResult {
    private final BaseException baseException;

    public EZProbeDeviceInfoResult(BaseException baseException) {
        this.baseException = baseException;
    }

    public BaseException getBaseException() {
        return baseException;
    }
}
