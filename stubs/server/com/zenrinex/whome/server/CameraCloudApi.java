// Stand-in for the camera cloud's open API (/api/lapp/...): answered from the camera cloud registry OblatixCloud, the one the SDK stand-in calls in-process.
package com.zenrinex.whome.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.videogo.exception.BaseException;
import com.videogo.openapi.OblatixCloud;
import com.zenrinex.whome.server.StandInServer.Fail;
import com.zenrinex.whome.server.StandInServer.Req;

/** POST form requests; the reply is {"code":"200","msg":"ok","data":...} or the cloud's error code and text. */
class CameraCloudApi {
    private static final Gson GSON = new Gson();

    static Object handle(Req r) {
        JsonObject o = new JsonObject();
        try {
            Object data = call(r.g(1), r, OblatixCloud.get(), r.p("accessToken"), r.p("deviceSerial"));
            o.addProperty("code", "200");
            o.addProperty("msg", "ok");
            if (data != null) o.add("data", GSON.toJsonTree(data));
        } catch (BaseException e) {
            o.addProperty("code", String.valueOf(e.getErrorCode()));
            o.addProperty("msg", e.getErrorInfo().description);
        }
        return o;
    }

    private static Object call(String op, Req r, OblatixCloud c, String token, String serial) throws BaseException {
        switch (op) {
            case "device/info": return c.deviceInfo(token, serial);
            case "device/defence/set": c.setDefence(token, serial, i(r, "isDefence")); return null;
            case "device/algorithm/config/get": return c.algorithmConfig(token, serial);
            case "device/algorithm/config/set":
                c.setAlgorithmConfig(token, serial, i(r, "channelNo"), i(r, "type"), i(r, "value"));
                return null;
            case "device/delete": c.deleteDevice(token, serial); return null;
            case "device/notify/switch": c.setNotifySwitch(token, serial, i(r, "enable")); return null;
            case "device/name/update": c.updateName(token, serial, text(r, "deviceName")); return null;
            case "device/alarm/sound/set": c.setAlarmSound(token, serial, i(r, "type")); return null;
            case "device/ptz/mirror": c.ptzMirror(token, serial, i(r, "channelNo"), i(r, "command")); return null;
            case "device/add": c.addDevice(token, serial, r.p("validateCode")); return null;
            case "detector/list": return c.detectorList(token, serial);
            case "detector/cancelAlarm": c.cancelAlarm(token, serial); return null;
            case "detector/ipc/list/bind": return c.ipcBindList(token, serial, r.p("detectorSerial"));
            case "detector/ipc/list/bindable": return c.ipcBindable(token, serial);
            case "detector/status/set":
                c.setDetectorStatus(token, serial, r.p("detectorSerial"), i(r, "safeMode"), i(r, "enable"));
                return null;
            case "detector/ipc/relation/set":
                c.setIpcRelation(token, serial, r.p("detectorSerial"), r.p("ipcSerial"), i(r, "operation"));
                return null;
            case "camera/list": return c.cameraList(token, i(r, "pageStart"), i(r, "pageSize"));
            // This stub serves only the operations listed above, unlike the real open API. Any
            // other operation ends in a Fail, which is not a BaseException, so it skips the catch
            // in handle and gets the server's own {code, message} error reply instead.
            default: throw new Fail(404, "no such endpoint: " + r.path);
        }
    }

    private static int i(Req r, String name) throws BaseException {
        try {
            return Integer.parseInt(r.p(name).trim());
        } catch (RuntimeException e) {
            throw new BaseException(name + " must be a number", OblatixCloud.ERROR_PARAM);
        }
    }

    private static String text(Req r, String name) throws BaseException {
        String v = r.p(name);
        if (v == null || v.trim().isEmpty()) throw new BaseException(name + " is empty", OblatixCloud.ERROR_PARAM);
        return v.trim();
    }
}
