// Stand-in for the camera SDK (PlayM4 player): play ports and fisheye (FEC) sub-ports kept in memory; nothing is decoded or drawn.
package org.MediaPlayer.PlayM4;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

public class Player {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_PORT = 1;
    public static final int ERROR_PARAM = 2;

    private static final int FEC_PORT_BASE = 32;

    /** Per play port: its FEC sub-ports with their fisheye parameters. */
    private final Map<Integer, Map<Integer, FISHEYE_PARAM>> fecPorts = new HashMap<>();
    private final Map<Integer, Integer> ptzPorts = new HashMap<>();
    private final Map<Integer, SRTRANS_PARAM> rotations = new HashMap<>();
    private final Map<Integer, Integer> lastErrors = new HashMap<>();
    private int nextPort = 0;

    /** A new play port. */
    public synchronized int getPort() {
        int port = nextPort++;
        fecPorts.put(port, new HashMap<>());
        return port;
    }

    public synchronized void freePort(int port) {
        fecPorts.remove(port);
        ptzPorts.remove(port);
        rotations.remove(port);
        lastErrors.remove(port);
    }

    /**
     * placeType and correctType are ignored in this stub, which only hands out a sub-port number,
     * while the real player uses them to set the fisheye mounting and correction mode.
     */
    public synchronized int getPortFEC(int port, int placeType, int correctType) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        if (fec == null) {
            return -1;
        }
        int fecPort = FEC_PORT_BASE + fec.size();
        while (fec.containsKey(fecPort)) {
            fecPort++;
        }
        fec.put(fecPort, new FISHEYE_PARAM());
        return fecPort;
    }

    public synchronized boolean delPortFEC(int port, int fecPort) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        return fec != null && ok(port, fec.remove(fecPort) != null);
    }

    public synchronized boolean disableFEC(int port) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        if (fec != null) {
            fec.clear();
        }
        return fec != null;
    }

    public synchronized int getLastError(int port) {
        Integer error = lastErrors.get(port);
        return error == null ? ERROR_NONE : error;
    }

    public synchronized boolean setWnd(int port, int wnd, SurfaceHolder holder) {
        return fec(port) != null;
    }

    public synchronized boolean setWndEx(int port, int wnd, SurfaceTexture texture) {
        return fec(port) != null;
    }

    public synchronized boolean setParamFEC(int port, int wnd, FISHEYE_PARAM param) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        if (fec == null || !ok(port, param != null && fec.containsKey(wnd))) {
            return false;
        }
        fec.put(wnd, param);
        return true;
    }

    public synchronized boolean getParamFEC(int port, int wnd, FISHEYE_PARAM param) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        FISHEYE_PARAM stored = fec == null ? null : fec.get(wnd);
        if (!ok(port, stored != null && param != null)) {
            return false;
        }
        param.updateType = stored.updateType;
        param.zoom = stored.zoom;
        param.wideScanOffset = stored.wideScanOffset;
        if (stored.ptzParam != null && param.ptzParam != null) {
            param.ptzParam.ptzPositionX = stored.ptzParam.ptzPositionX;
            param.ptzParam.ptzPositionY = stored.ptzParam.ptzPositionY;
        }
        if (stored.cycleParam != null && param.cycleParam != null) {
            param.cycleParam.radiusLeft = stored.cycleParam.radiusLeft;
            param.cycleParam.radiusTop = stored.cycleParam.radiusTop;
            param.cycleParam.radiusRight = stored.cycleParam.radiusRight;
            param.cycleParam.radiusBottom = stored.cycleParam.radiusBottom;
        }
        return true;
    }

    /** The PTZ sub-window selected last (2 to 5), or -1. */
    public synchronized int getCurrentPTZPort(int port, int wnd, float x, float y) {
        Integer ptzPort = fec(port) == null ? null : ptzPorts.get(port);
        return ptzPort == null ? -1 : ptzPort;
    }

    public synchronized boolean setCurrentPTZPort(int port, int ptzPort) {
        if (fec(port) == null || !ok(port, ptzPort >= 2 && ptzPort <= 5)) {
            return false;
        }
        ptzPorts.put(port, ptzPort);
        return true;
    }

    public synchronized boolean setPTZ2Window(int port, int wnd, PTZ_PARAM first, PTZ_PARAM second, PTZ_PARAM third,
                                              MPFloat firstFloat, MPFloat secondFloat) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        return fec != null && ok(port, fec.containsKey(wnd));
    }

    public synchronized boolean setPTZoutLineShowMode(int port, int mode) {
        return fec(port) != null;
    }

    public synchronized boolean setFish3DRotate(int port, int wnd, SRTRANS_PARAM param) {
        if (fec(port) == null) {
            return false;
        }
        rotations.put(port, param);
        return true;
    }

    public synchronized boolean getFish3DRotate(int port, int wnd, SRTRANS_PARAM param) {
        SRTRANS_PARAM stored = fec(port) == null ? null : rotations.get(port);
        if (!ok(port, stored != null)) {
            return false;
        }
        param.nTransCount = stored.nTransCount;
        param.srtransElement = stored.srtransElement;
        return true;
    }

    public synchronized boolean setAnimation(int port, int wnd, int durationFinish, int timesRepeat, int fishMovePath) {
        Map<Integer, FISHEYE_PARAM> fec = fec(port);
        return fec != null && ok(port, fec.containsKey(wnd));
    }

    private Map<Integer, FISHEYE_PARAM> fec(int port) {
        Map<Integer, FISHEYE_PARAM> fec = fecPorts.get(port);
        lastErrors.put(port, fec == null ? ERROR_PORT : ERROR_NONE);
        return fec;
    }

    private boolean ok(int port, boolean ok) {
        lastErrors.put(port, ok ? ERROR_NONE : ERROR_PARAM);
        return ok;
    }

    public static class PTZ_PARAM {
        public float ptzPositionX;
        public float ptzPositionY;
    }

    public static class CYCLE_PARAM {
        public float radiusLeft;
        public float radiusTop;
        public float radiusRight;
        public float radiusBottom;
    }

    public static class FISHEYE_PARAM {
        public int updateType;
        public float zoom;
        public float wideScanOffset;
        public PTZ_PARAM ptzParam;
        public CYCLE_PARAM cycleParam;
    }

    public static class MPFloat {
    }

    public static class SRTRANS_ELEMENT {
    }

    public static class SRTRANS_PARAM {
        public int nTransCount;
        public SRTRANS_ELEMENT srtransElement;
    }
}
