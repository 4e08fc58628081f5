// Stand-in for the camera cloud (registry): accounts, the access tokens they are known by, their devices, and every cloud operation on them.
package com.videogo.openapi;

import com.google.gson.Gson;
import com.videogo.exception.BaseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The camera cloud's state, in memory, one per process. The SDK stand-in (OblatixAPI, EZWiFiConfigImp) calls it
 * in-process; the stand-in HTTP server answers the cloud's /api/lapp/... endpoints from the same methods. Each
 * operation takes the request's form values and returns the reply's "data" (maps and lists keyed with the cloud's
 * JSON field names, ready for Gson; nothing for the setters) or throws BaseException: its getErrorCode() is the
 * reply's code (success is "200") and getErrorInfo().description its msg.
 *
 * Endpoint -> method: device/info deviceInfo, device/defence/set setDefence, device/algorithm/config/get
 * algorithmConfig, device/algorithm/config/set setAlgorithmConfig, device/delete deleteDevice, device/notify/switch
 * setNotifySwitch (the offline-notify flag), device/name/update updateName, device/alarm/sound/set setAlarmSound,
 * device/ptz/mirror ptzMirror, (the player's quality choice) setVideoLevel, detector/list detectorList, detector/cancelAlarm cancelAlarm, detector/ipc/list/bind
 * ipcBindList, detector/ipc/list/bindable ipcBindable, detector/status/set setDetectorStatus,
 * detector/ipc/relation/set setIpcRelation, device/add addDevice, camera/list cameraList. The SDK also uses
 * deviceList, deviceVersion, probe, login (its absent sign-in page) and connectWifi (a device joining Wi-Fi).
 *
 * Seed (seed(json) replaces the whole state, reset() empties it):
 * <pre>
 * {"accounts": [{"id": "u1", "tokens": ["at.u1"]}, {"id": "u2", "tokens": ["at.u2"]}],
 *  "login": "u1",
 *  "devices": [
 *   {"serial": "A10000001", "owner": "u1", "name": "Gateway", "model": "CS-A1-32W", "category": "A1", "status": 1,
 *    "defence": 8, "verifyCode": "ABCDEF", "version": "V1.2.0",
 *    "detectors": [{"serial": "D10000001", "type": "PIR", "typeName": "Motion", "atHome": 1, "outer": 1,
 *                   "ipcs": ["C10000001"]}]},
 *   {"serial": "C10000001", "owner": "u1", "name": "Door", "model": "CS-C6", "category": "C6", "status": 1,
 *    "verifyCode": "ABCDEF", "offlineNotify": 1, "sensitivity": 3,
 *    "cameras": [{"channelNo": 1, "name": "Door", "videoLevel": 2, "cover": "http://127.0.0.1/c1.jpg"}]},
 *   {"serial": "C10000002", "status": 0, "verifyCode": "QWERTY", "cameras": [{"channelNo": 1}]}]}
 * </pre>
 * accounts: an id and the tokens the cloud accepts for it; login: the account the sign-in page signs in. Device:
 * owner is an account id (absent: not added to any account, but known to the cloud); status 1 online, 0 offline;
 * category "A1" for an alarm gateway; defence (gateway: 0 sleep, 1 security, 8 at home, 16 out; camera: 0/1),
 * isEncrypt, alarmSoundMode, offlineNotify, mirror (bit 1 up-down, bit 2 left-right), sensitivity, cover; cameras:
 * channelNo, name (default: the device name), videoLevel (0-3), cover; detectors: serial, type (PIR, GAS, ...),
 * typeName, location, state (1 alarming), atHome/outer/sleep (1 enabled in that mode), offline (1 offline),
 * faultZone, underVoltage, interference, ipcs (serials of the cameras bound to it). Missing numbers are 0.
 */
public class OblatixCloud {
    public static final int ERROR_PARAM = 110001;
    public static final int ERROR_TOKEN = 400902;
    public static final int ERROR_NOT_EXIST = 120002;
    public static final int ERROR_OFFLINE = 102003;
    public static final int ERROR_VERIFY_CODE = 105002;
    public static final int ERROR_ADDED_BY_ME = 120020;
    public static final int ERROR_ADDED_BY_OTHER = 120022;
    public static final int ERROR_OFFLINE_NOT_ADDED = 120023;
    public static final int ERROR_OFFLINE_ADDED_BY_OTHER = 120024;
    public static final int ERROR_OFFLINE_ADDED_BY_ME = 120029;

    private static final OblatixCloud CLOUD = new OblatixCloud();

    private State state = new State();

    public static OblatixCloud get() {
        return CLOUD;
    }

    public synchronized void seed(String json) {
        State seeded = new Gson().fromJson(json, State.class);
        state = seeded == null ? new State() : seeded;
    }

    public synchronized void reset() {
        state = new State();
    }

    /** The sign-in page: signs in the "login" account and returns a new token the cloud accepts for it. */
    public synchronized String login() throws BaseException {
        for (Account account : state.accounts) {
            if (account.id.equals(state.login)) {
                String token = "at." + UUID.randomUUID();
                account.tokens.add(token);
                return token;
            }
        }
        throw new BaseException("no account to sign in", ERROR_TOKEN);
    }

    public synchronized List<Map<String, Object>> deviceList(String accessToken, int pageStart, int pageSize)
            throws BaseException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device device : page(devicesOf(account(accessToken)), pageStart, pageSize)) {
            list.add(info(device));
        }
        return list;
    }

    public synchronized Map<String, Object> deviceInfo(String accessToken, String deviceSerial) throws BaseException {
        return info(owned(accessToken, deviceSerial));
    }

    public synchronized Map<String, Object> deviceVersion(String accessToken, String deviceSerial)
            throws BaseException {
        Device device = owned(accessToken, deviceSerial);
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("deviceSerial", device.serial);
        version.put("currentVersion", device.version);
        return version;
    }

    /** The cameras of all the account's devices, paged over cameras. */
    public synchronized List<Map<String, Object>> cameraList(String accessToken, int pageStart, int pageSize)
            throws BaseException {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Device device : devicesOf(account(accessToken))) {
            for (Camera camera : device.cameras) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deviceSerial", device.serial);
                m.put("channelNo", camera.channelNo);
                m.put("channelName", camera.name != null ? camera.name : device.name);
                m.put("status", device.status);
                m.put("isShared", "0");
                m.put("picUrl", camera.cover);
                m.put("isEncrypt", device.isEncrypt);
                m.put("videoLevel", camera.videoLevel);
                all.add(m);
            }
        }
        return new ArrayList<>(page(all, pageStart, pageSize));
    }

    /** videoLevel 0-3 of one camera channel. */
    public synchronized void setVideoLevel(String accessToken, String deviceSerial, int channelNo, int videoLevel)
            throws BaseException {
        Device device = online(owned(accessToken, deviceSerial));
        if (videoLevel < 0 || videoLevel > 3) {
            throw new BaseException("unknown video level " + videoLevel, ERROR_PARAM);
        }
        camera(device, channelNo).videoLevel = videoLevel;
    }

    public synchronized void setDefence(String accessToken, String deviceSerial, int isDefence) throws BaseException {
        online(owned(accessToken, deviceSerial)).defence = isDefence;
    }

    /** One motion-detection sensitivity entry (type "0") per camera channel. */
    public synchronized List<Map<String, Object>> algorithmConfig(String accessToken, String deviceSerial)
            throws BaseException {
        Device device = owned(accessToken, deviceSerial);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Camera camera : device.cameras) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channel", camera.channelNo);
            m.put("type", "0");
            m.put("value", String.valueOf(device.sensitivity));
            list.add(m);
        }
        return list;
    }

    public synchronized void setAlgorithmConfig(String accessToken, String deviceSerial, int channelNo, int type,
                                                int value) throws BaseException {
        Device device = online(owned(accessToken, deviceSerial));
        camera(device, channelNo);
        if (type != 0) {
            throw new BaseException("unknown config type " + type, ERROR_PARAM);
        }
        device.sensitivity = value;
    }

    /** Takes the device out of the account (it stays known to the cloud) and unbinds it from the account's detectors. */
    public synchronized void deleteDevice(String accessToken, String deviceSerial) throws BaseException {
        Account account = account(accessToken);
        owned(accessToken, deviceSerial).owner = null;
        for (Device device : devicesOf(account)) {
            for (Detector detector : device.detectors) {
                detector.ipcs.remove(deviceSerial);
            }
        }
    }

    public synchronized void setNotifySwitch(String accessToken, String deviceSerial, int enable) throws BaseException {
        owned(accessToken, deviceSerial).offlineNotify = enable;
    }

    public synchronized void updateName(String accessToken, String deviceSerial, String deviceName) throws BaseException {
        owned(accessToken, deviceSerial).name = deviceName;
    }

    public synchronized void setAlarmSound(String accessToken, String deviceSerial, int type) throws BaseException {
        online(owned(accessToken, deviceSerial)).alarmSoundMode = type;
    }

    /** command 0 flips up-down, 1 left-right, 2 both. */
    public synchronized void ptzMirror(String accessToken, String deviceSerial, int channelNo, int command)
            throws BaseException {
        Device device = online(owned(accessToken, deviceSerial));
        camera(device, channelNo);
        if (command < 0 || command > 2) {
            throw new BaseException("unknown mirror command " + command, ERROR_PARAM);
        }
        device.mirror ^= command + 1;
    }

    public synchronized List<Map<String, Object>> detectorList(String accessToken, String deviceSerial)
            throws BaseException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Detector detector : owned(accessToken, deviceSerial).detectors) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("detectorSerial", detector.serial);
            m.put("detectorType", detector.type);
            m.put("detectorState", detector.state);
            m.put("detectorTypeName", detector.typeName);
            m.put("location", detector.location);
            m.put("zfStatus", detector.faultZone);
            m.put("uvStatus", detector.underVoltage);
            m.put("iwcStatus", detector.interference);
            m.put("olStatus", detector.offline);
            m.put("atHomeEnable", detector.atHome);
            m.put("outerEnable", detector.outer);
            m.put("sleepEnable", detector.sleep);
            list.add(m);
        }
        return list;
    }

    /** Ends the alarm of every detector of the gateway. */
    public synchronized void cancelAlarm(String accessToken, String deviceSerial) throws BaseException {
        for (Detector detector : online(owned(accessToken, deviceSerial)).detectors) {
            detector.state = 0;
        }
    }

    public synchronized List<Map<String, Object>> ipcBindList(String accessToken, String deviceSerial,
                                                           String detectorSerial) throws BaseException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String ipcSerial : detector(owned(accessToken, deviceSerial), detectorSerial).ipcs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("detectorSerial", detectorSerial);
            m.put("ipcSerial", ipcSerial);
            list.add(m);
        }
        return list;
    }

    /** The account's cameras that the gateway's detectors can be bound to. */
    public synchronized List<Map<String, Object>> ipcBindable(String accessToken, String deviceSerial)
            throws BaseException {
        Device gateway = owned(accessToken, deviceSerial);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device device : devicesOf(account(accessToken))) {
            for (Camera camera : device == gateway ? new ArrayList<Camera>() : device.cameras) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deviceSerial", device.serial);
                m.put("cameraName", camera.name != null ? camera.name : device.name);
                m.put("channelNo", camera.channelNo);
                list.add(m);
            }
        }
        return list;
    }

    /** safeMode 0 at home, 1 out, 2 sleep; enable 1 or 0. */
    public synchronized void setDetectorStatus(String accessToken, String deviceSerial, String detectorSerial,
                                               int safeMode, int enable) throws BaseException {
        Detector detector = detector(online(owned(accessToken, deviceSerial)), detectorSerial);
        if (safeMode == 0) {
            detector.atHome = enable;
        } else if (safeMode == 1) {
            detector.outer = enable;
        } else if (safeMode == 2) {
            detector.sleep = enable;
        } else {
            throw new BaseException("unknown safe mode " + safeMode, ERROR_PARAM);
        }
    }

    /** operation 1 binds the account's camera ipcSerial to the detector, 0 unbinds it. */
    public synchronized void setIpcRelation(String accessToken, String deviceSerial, String detectorSerial,
                                            String ipcSerial, int operation) throws BaseException {
        Detector detector = detector(owned(accessToken, deviceSerial), detectorSerial);
        if (owned(accessToken, ipcSerial).cameras.isEmpty()) {
            throw new BaseException(ipcSerial + " is not a camera", ERROR_PARAM);
        }
        if (operation == 1) {
            if (!detector.ipcs.contains(ipcSerial)) {
                detector.ipcs.add(ipcSerial);
            }
        } else if (operation == 0) {
            detector.ipcs.remove(ipcSerial);
        } else {
            throw new BaseException("unknown operation " + operation, ERROR_PARAM);
        }
    }

    /** Adds a known, online, not yet added device to the account when the verify code matches. */
    public synchronized void addDevice(String accessToken, String deviceSerial, String validateCode)
            throws BaseException {
        Account account = account(accessToken);
        Device device = known(deviceSerial);
        if (account.id.equals(device.owner)) {
            throw new BaseException("device already added by you", ERROR_ADDED_BY_ME);
        }
        if (device.owner != null) {
            throw new BaseException("device added by another user", ERROR_ADDED_BY_OTHER);
        }
        online(device);
        if (device.verifyCode != null && !device.verifyCode.equalsIgnoreCase(validateCode)) {
            throw new BaseException("verify code wrong", ERROR_VERIFY_CODE);
        }
        device.owner = account.id;
    }

    /** Returns when the device is online and in no account, i.e. can be added; otherwise says why not. */
    public synchronized void probe(String accessToken, String deviceSerial) throws BaseException {
        Account account = account(accessToken);
        Device device = known(deviceSerial);
        boolean mine = account.id.equals(device.owner);
        if (device.status == 1 && mine) {
            throw new BaseException("device online, added by you", ERROR_ADDED_BY_ME);
        } else if (device.status == 1 && device.owner != null) {
            throw new BaseException("device online, added by another user", ERROR_ADDED_BY_OTHER);
        } else if (device.status != 1 && mine) {
            throw new BaseException("device offline, added by you", ERROR_OFFLINE_ADDED_BY_ME);
        } else if (device.status != 1 && device.owner != null) {
            throw new BaseException("device offline, added by another user", ERROR_OFFLINE_ADDED_BY_OTHER);
        } else if (device.status != 1) {
            throw new BaseException("device offline, not added", ERROR_OFFLINE_NOT_ADDED);
        }
    }

    /**
     * A device joins Wi-Fi and comes online. False when the cloud does not know the serial or when verifyCode (null:
     * not checked) is not the device's.
     */
    public synchronized boolean connectWifi(String deviceSerial, String verifyCode) {
        Device device = find(deviceSerial);
        if (device == null || (verifyCode != null && device.verifyCode != null
                && !device.verifyCode.equalsIgnoreCase(verifyCode))) {
            return false;
        }
        device.status = 1;
        return true;
    }

    private Account account(String accessToken) throws BaseException {
        for (Account account : state.accounts) {
            if (accessToken != null && account.tokens.contains(accessToken)) {
                return account;
            }
        }
        throw new BaseException("access token invalid or expired", ERROR_TOKEN);
    }

    private Device find(String deviceSerial) {
        for (Device device : state.devices) {
            if (device.serial.equals(deviceSerial)) {
                return device;
            }
        }
        return null;
    }

    private Device known(String deviceSerial) throws BaseException {
        Device device = find(deviceSerial);
        if (device == null) {
            throw new BaseException("device " + deviceSerial + " does not exist", ERROR_NOT_EXIST);
        }
        return device;
    }

    private Device owned(String accessToken, String deviceSerial) throws BaseException {
        Account account = account(accessToken);
        Device device = find(deviceSerial);
        if (device == null || !account.id.equals(device.owner)) {
            throw new BaseException("device " + deviceSerial + " is not in the account", ERROR_NOT_EXIST);
        }
        return device;
    }

    private List<Device> devicesOf(Account account) {
        List<Device> devices = new ArrayList<>();
        for (Device device : state.devices) {
            if (account.id.equals(device.owner)) {
                devices.add(device);
            }
        }
        return devices;
    }

    private static Device online(Device device) throws BaseException {
        if (device.status != 1) {
            throw new BaseException("device " + device.serial + " is offline", ERROR_OFFLINE);
        }
        return device;
    }

    private static Camera camera(Device device, int channelNo) throws BaseException {
        for (Camera camera : device.cameras) {
            if (camera.channelNo == channelNo) {
                return camera;
            }
        }
        throw new BaseException("no channel " + channelNo + " on " + device.serial, ERROR_PARAM);
    }

    private static Detector detector(Device device, String detectorSerial) throws BaseException {
        for (Detector detector : device.detectors) {
            if (detector.serial.equals(detectorSerial)) {
                return detector;
            }
        }
        throw new BaseException("detector " + detectorSerial + " does not exist", ERROR_NOT_EXIST);
    }

    private static <T> List<T> page(List<T> all, int pageStart, int pageSize) throws BaseException {
        if (pageStart < 0 || pageSize <= 0) {
            throw new BaseException("bad page " + pageStart + "/" + pageSize, ERROR_PARAM);
        }
        long from = (long) pageStart * pageSize;
        return from >= all.size() ? new ArrayList<T>()
                : all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }

    private static Map<String, Object> info(Device device) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceSerial", device.serial);
        m.put("deviceName", device.name);
        m.put("deviceCover", device.cover);
        m.put("model", device.model);
        m.put("category", device.category);
        m.put("status", device.status);
        m.put("defence", device.defence);
        m.put("isEncrypt", device.isEncrypt);
        m.put("alarmSoundMode", device.alarmSoundMode);
        m.put("offlineNotify", device.offlineNotify);
        m.put("mirror", device.mirror);
        return m;
    }

    private static class State {
        List<Account> accounts = new ArrayList<>();
        String login;
        List<Device> devices = new ArrayList<>();
    }

    private static class Account {
        String id;
        List<String> tokens = new ArrayList<>();
    }

    private static class Device {
        String serial;
        String owner;
        String name;
        String model;
        String category;
        String cover;
        String version;
        String verifyCode;
        int status;
        int defence;
        int isEncrypt;
        int alarmSoundMode;
        int offlineNotify;
        int mirror;
        int sensitivity;
        List<Camera> cameras = new ArrayList<>();
        List<Detector> detectors = new ArrayList<>();
    }

    private static class Camera {
        int channelNo;
        String name;
        int videoLevel;
        String cover;
    }

    private static class Detector {
        String serial;
        String type;
        String typeName;
        String location;
        int state;
        int atHome;
        int outer;
        int sleep;
        int offline;
        int faultZone;
        int underVoltage;
        int interference;
        List<String> ipcs = new ArrayList<>();
    }
}
