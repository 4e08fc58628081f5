// Stand-in for the camera SDK (device version bean), filled from the cloud's version reply.
package com.videogo.openapi.bean;

public class EZDeviceVersion {
    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }
}
