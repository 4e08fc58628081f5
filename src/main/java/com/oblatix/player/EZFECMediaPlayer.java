/*
 * Fisheye-correcting player built on EZMediaPlayer. On top of the main play port (mPlayPort) it
 * creates up to six correction sub-ports and records each in mFECInfos. It forwards window,
 * parameter, PTZ, 3D-rotation and animation settings to the Player library. Every method first
 * requires mPlayPort not -1 and mPlayer non-null, otherwise returning -1, false or null without
 * calling the library. Sub-ports are removed one at a time in freePlayer or destroyFEC.
 */
package com.oblatix.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.oblatix.stream.EZStreamClientManager;
import com.oblatix.stream.LogUtil;

import java.util.ArrayList;

import org.MediaPlayer.PlayM4.Player;

/**
 * 鱼眼播放器
 */
public class EZFECMediaPlayer extends EZMediaPlayer {
    /**
     * One record per sub-port returned by getPortFEC; freePlayer walks it to delete each, and
     * destroyFEC drops the matching entry.
     */
    ArrayList<EZFECInfo> mFECInfos = new ArrayList<EZFECInfo>();

    public EZFECMediaPlayer(EZStreamClientManager manager) {
        super(manager);
        // Sets the inherited m_bFEC flag to true for every instance of this class.
        this.m_bFEC = true;
    }

    @Override
    void freePlayer() {
        // Sub-ports are deleted and FEC disabled before super.freePlayer() runs, while the main
        // port is still set; records with nPlayPort -1 are skipped. The list is cleared only
        // inside this check, so without an open port the records survive.
        if ((this.mPlayPort != -1) && (this.mPlayer != null)) {
            for (EZFECInfo ezfecInfo : this.mFECInfos) {
                if (ezfecInfo.nPlayPort != -1) {
                    this.mPlayer.delPortFEC(this.mPlayPort, ezfecInfo.nPlayPort);
                }
            }
            this.mFECInfos.clear();
            this.mPlayer.disableFEC(this.mPlayPort);
        }
        super.freePlayer();
    }

    /**
     * Not synchronized itself; the public entry is createFEC. Returns the new sub-port, or -1 when
     * no port is open, the limit is reached or getPortFEC gives a negative value.
     */
    int createFECIn(int placeType, int correctType) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
            return -1;
        }
        // The test is size > 5, so six sub-ports can exist: with five recorded the call goes on
        // and adds a sixth, with six it returns -1.
        if (this.mFECInfos.size() > 5)
            return -1;
        int portFEC = this.mPlayer.getPortFEC(this.mPlayPort, placeType, correctType);
        if (portFEC < 0) {
            LogUtil.e("EZMediaPlayer", "getPortFEC is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
            return -1;
        }
        // Only successful ports are recorded, with the place and correction types that created
        // them.
        EZFECInfo ezfecInfo = new EZFECInfo(portFEC, placeType, correctType);
        this.mFECInfos.add(ezfecInfo);
        return portFEC;
    }

    /**
     * Synchronized on this player, the same lock destroyFEC takes, so these two never change the
     * list at once.
     */
    public synchronized int createFEC(int placeType, int correctType) {
        return createFECIn(placeType, correctType);
    }

    /**
     * Binds a SurfaceHolder to one window index of the main port; failure is only logged, the
     * caller gets no result.
     */
    public void setDisplay(int wndIndex, SurfaceHolder holder) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null))
            return;
        boolean success = this.mPlayer.setWnd(this.mPlayPort, wndIndex, holder);
        if (!success) {
            LogUtil.e("EZMediaPlayer", "setWnd is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
        }
    }

    /**
     * Same as setDisplay but takes a SurfaceTexture and calls setWndEx.
     */
    public void setDisplayEx(int wndIndex, SurfaceTexture texture) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null))
            return;
        boolean success = this.mPlayer.setWndEx(this.mPlayPort, wndIndex, texture);
        if (!success) {
            LogUtil.e("EZMediaPlayer", "setWnd is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
        }
    }

    /**
     * The record is removed even if delPortFEC fails or no port is open; only the first entry with
     * that port goes, since the loop breaks there.
     */
    public synchronized void destroyFEC(int port) {
        if ((this.mPlayPort != -1) && (this.mPlayer != null)
                && !this.mPlayer.delPortFEC(this.mPlayPort, port)) {
            LogUtil.e("EZMediaPlayer", "delPortFEC is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
        }
        for (int i = 0;i<this.mFECInfos.size();i++) {
            if ((this.mFECInfos.get(i)).nPlayPort == port) {
                this.mFECInfos.remove(i);
                break;
            }
        }
    }

     /**
      * Copies the flat arguments into a FISHEYE_PARAM with nested PTZ and cycle parts and applies
      * it to one window; logs and returns false on failure.
      */
     public boolean setParamFEC(int wndIndex, int updateType, float zoom,
      float wideScanOffset, float ptzPositionX, float ptzPositionY, float radiusLeft,
      float radiusTop, float radiusRight, float radiusBottom) {
          if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
              return false;
          }
          Player.PTZ_PARAM ptzParam = new Player.PTZ_PARAM();
          ptzParam.ptzPositionX = ptzPositionX;
          ptzParam.ptzPositionY = ptzPositionY;
          Player.CYCLE_PARAM cycleParam = new Player.CYCLE_PARAM();
          cycleParam.radiusLeft = radiusLeft;
          cycleParam.radiusRight = radiusRight;
          cycleParam.radiusTop = radiusTop;
          cycleParam.radiusBottom = radiusBottom;

          Player.FISHEYE_PARAM fisheyeParam = new Player.FISHEYE_PARAM();
          fisheyeParam.updateType = updateType;
          fisheyeParam.zoom = zoom;
          fisheyeParam.wideScanOffset = wideScanOffset;
          fisheyeParam.ptzParam = ptzParam;
          fisheyeParam.cycleParam = cycleParam;

          if (!this.mPlayer.setParamFEC(this.mPlayPort, wndIndex, fisheyeParam)) {
              LogUtil.e("EZMediaPlayer", "setParamFEC is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
              return false;
          }
          return true;
      }

    /**
     * Passes a caller-built FISHEYE_PARAM straight through without logging; a null param returns
     * false.
     */
    public boolean setParamFEC(int wndIndex, Player.FISHEYE_PARAM fisheyeParam) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null) || (fisheyeParam == null)) {
            return false;
        }
        return this.mPlayer.setParamFEC(this.mPlayPort, wndIndex, fisheyeParam);
    }

    public Player.FISHEYE_PARAM getParamFEC(int wndIndex) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
            return null;
        }
        // Both nested parts are created before the call so the object given to getParamFEC has
        // them non-null; any failure yields null.
        Player.FISHEYE_PARAM fisheyeParam = new Player.FISHEYE_PARAM();
        Player.PTZ_PARAM ptzParam = new Player.PTZ_PARAM();
        fisheyeParam.cycleParam = new Player.CYCLE_PARAM();
        fisheyeParam.ptzParam = ptzParam;
        boolean success = this.mPlayer.getParamFEC(this.mPlayPort, wndIndex, fisheyeParam);
        if (!success) {
            LogUtil.e("EZMediaPlayer", "getParamFEC is failed with: " +
                    this.mPlayer.getLastError(this.mPlayPort));
            return null;
        }
        return fisheyeParam;
    }

    public int getCurrentPTZPortFEC(int wndIndex, float x, float y) {
    if ((this.mPlayPort == -1) || (this.mPlayer == null))
        return -1;
    int ptzPort = this.mPlayer.getCurrentPTZPort(this.mPlayPort, wndIndex, x, y);
    // Only ports 2 to 5 are accepted: 3 is returned as is, while 1 or 6 is logged and turned into
    // -1.
    if ((ptzPort < 2) || (ptzPort > 5)) {
        LogUtil.e("EZMediaPlayer", "getCurrentPTZPort is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
        return -1;
    }
    return ptzPort;
    }

    public boolean setCurrentPTZPortFEC(int port) {
    if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
        return false;
    }
    if (!this.mPlayer.setCurrentPTZPort(this.mPlayPort, port)) {
        LogUtil.e("EZMediaPlayer", "setCurrentPTZPort is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
        return false;
    }
    return true;
    }

    public boolean setPTZToWindow(int wndIndex, Player.PTZ_PARAM ptzParam1, Player.PTZ_PARAM ptzParam2, Player.PTZ_PARAM ptzParam3, Player.MPFloat mpFloat1, Player.MPFloat mpFloat2) {
    if ((this.mPlayPort == -1) || (this.mPlayer == null))
        return false;
    boolean success = this.mPlayer.setPTZ2Window(this.mPlayPort, wndIndex, ptzParam1, ptzParam2, ptzParam3, mpFloat1, mpFloat2);
    if (!success) {
        LogUtil.e("EZMediaPlayer", "setPTZ2Window is failed with: " + this.mPlayer.getLastError(this.mPlayPort));
        return false;
    }
    return true;
    }

    public boolean setPTZoutLineShowMode(int mode) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
            return false;
        }
        return this.mPlayer.setPTZoutLineShowMode(this.mPlayPort, mode);
    }

    public boolean setFish3DRotate(int wndNumber, Player.SRTRANS_PARAM srtParam) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null) || (srtParam == null)) {
            return false;
        }
        return this.mPlayer.setFish3DRotate(this.mPlayPort, wndNumber, srtParam);
    }

    public Player.SRTRANS_PARAM getFish3DRotate(int wndNumber) {
        // The request is prepared for one transform element (nTransCount 1) before the port check,
        // so on a closed port it is dropped and null returned.
        Player.SRTRANS_PARAM srtParam = new Player.SRTRANS_PARAM();
        srtParam.nTransCount = 1;
        srtParam.srtransElement = new Player.SRTRANS_ELEMENT();
        if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
            return null;
        }
        if (this.mPlayer.getFish3DRotate(this.mPlayPort, wndNumber, srtParam)) {
            return srtParam;
        }
        return null;
    }

    public boolean setAnimation(int wndNumber, int durationFinish, int timesRepeat, int fishMovePath) {
        if ((this.mPlayPort == -1) || (this.mPlayer == null)) {
            return false;
        }
        return this.mPlayer.setAnimation(this.mPlayPort, wndNumber, durationFinish, timesRepeat, fishMovePath);
    }

    /**
     * Record of one created sub-port; the defaults -1, 0 and -1 are overwritten by the only
     * constructor.
     */
    static class EZFECInfo {
        int nPlayPort = -1;
        int nPlaceType = 0;
        int nCorrect = -1;

        public EZFECInfo(int nPlayPort, int nPlaceType, int nCorrect) {
            this.nPlayPort = nPlayPort;
            this.nPlaceType = nPlaceType;
            this.nCorrect = nCorrect;
        }
    }
}
