/*
 * Presenter for the room menu screen and its voice assistant session. Model requests run on the io
 * scheduler, deliver on the main thread and are bound to the view's lifecycle. loadRooms fills the
 * shared room list for the account's house. syncAiuiEntity pushes the user's entity tables into
 * the AIUI agent; each upload is reported back through aiuiListener, which schedules a status
 * query. The same listener records the agent's state, which startAudioWrite reads, and hands
 * parsed intents to NlpHandler. onDestroy releases the handler, while the agent is torn down
 * separately by destroyAgent.
 */
package com.zenrinex.whome.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.PermissionUtils;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.handler.dispatch.NlpHandler;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.entity.AIUIParam;
import com.zenrinex.whome.mvp.model.entity.AiuiEntityData;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.DynamicEntityData;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity-scoped presenter. Its fields are shared between the public methods, which run on the
 * caller's thread, and the AIUI listener callbacks.
 */
@com.jess.arms.di.scope.ActivityScope
public class DPresenter extends BasePresenter<RoomMenuContract.Model, RoomMenuContract.View2> {
    /**
     * Passed to every ErrorHandleSubscriber below and cleared in onDestroy, along with the other
     * injected references.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager cache;

    /**
     * One list instance for the presenter's lifetime, handed to showRooms and refilled in place.
     * The view therefore receives the same reference on every load.
     */
    private final List<RoomMenuData.Room> rooms = new ArrayList<>();
    /**
     * Null until syncAiuiEntity succeeds; findDevice reads it and returns null while it is unset.
     */
    private AiuiEntityData.AiuiEntity aiuiEntity;
    private AIUIAgent aiuiAgent;
    private NlpHandler nlpHandler;
    /**
     * Last arg1 of a state event; per the listener's comments, 1 is idle, 2 is ready and waiting
     * for wake-up, and 3 is working. It starts at 0 before any state event, so startAudioWrite
     * treats that like any non-working state.
     */
    private int state;
    private boolean hasRecordPermission = false;
    /**
     * Set once by checkVolume and not reset here, so later grants skip the volume warning.
     */
    private boolean volumeLow = false;

    @Inject
    public DPresenter(RoomMenuContract.Model model, RoomMenuContract.View2 rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, com.jess.arms.integration.AppManager cache) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.cache = cache;

        // The aiuiListener field initializer runs before this constructor body, so the listener
        // passed here is already non-null. The config text comes from the asset read in
        // readAiuiConfig.
        aiuiAgent = AIUIAgent.createAgent(this.application, readAiuiConfig(), aiuiListener);
        // The handler is given this presenter; it is released in onDestroy.
        nlpHandler = new NlpHandler(this.application, this);
        // Records whether recording is already allowed.
        if (ContextCompat.checkSelfPermission(this.application, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            hasRecordPermission = true;
        }
    }

    /**
     * Drops the injected references and releases the NLP handler. The agent survives this call and
     * needs destroyAgent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cache = null;
        this.imageLoader = null;
        this.application = null;
        nlpHandler.release();
        nlpHandler = null;
    }

    /**
     * 加载房间菜单
     *
     */
    public void loadRooms(boolean pullToRefresh) {
        AccountBean accountBean = new AccountDao(application).getBean();
        if (TextUtils.isEmpty(accountBean.getHouseId())) {
            rooms.clear();
            mRootView.showRooms(rooms);
            // The second showResult argument is true only on the failure paths below, so this path
            // reports an empty list rather than an error.
            mRootView.showResult(rooms.size() == 0, false, null);
        } else {
            mModel.fetchRoomMenu(accountBean.getHouseId(), pullToRefresh)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<RoomMenuData>(errorHandler) {
                        @Override
                        public void onNext(RoomMenuData roomMenuData) {
                            handleRoomMenu(roomMenuData);
                        }

                        public void handleRoomMenu(RoomMenuData roomMenuData) {
                            mRootView.hideLoading();
                            // With a null response the previous rooms are kept and an error result
                            // is shown.
                            if (roomMenuData != null) {
                                DPresenter.this.rooms.clear();
                                // A non-success response still clears the list. Example: isSuccess
                                // false with message "m" gives showRooms of an empty list and
                                // showResult(true, false, "m").
                                if (roomMenuData.isSuccess()
                                        && roomMenuData.list != null) {
                                    DPresenter.this.rooms.addAll(roomMenuData.list);
                                }
                                mRootView.showRooms(DPresenter.this.rooms);
                                mRootView.showResult(DPresenter.this.rooms.size() == 0, false, roomMenuData.getMessage());
                            } else {
                                mRootView.showResult(DPresenter.this.rooms.size() == 0, true, null);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError passes the throwable to RxErrorHandler first. The old
                            // rooms stay, so the empty flag reflects the previous successful load.
                            super.onError(t);
                            mRootView.hideLoading();
                            mRootView.showResult(DPresenter.this.rooms.size() == 0, true, t.getMessage());
                        }
                    });
        }
    }

    /**
     * 当房间菜单列表为空时，在第一次请求服务器时，显示加载提示
     *
     */
    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        if (rooms.size() == 0 && mRootView.isEmpty()) {
            mRootView.showLoading();
        }
    }

    /**
     * 加载实体数据
     *
     */
    public void syncAiuiEntity() {
        AccountBean accountBean = new AccountDao(application).getBean();
        int houseId = 0;
        if (!TextUtils.isEmpty(accountBean.getHouseId())) {
            houseId = Integer.parseInt(accountBean.getHouseId());
        }

        mModel.fetchEntities(accountBean.getUserName(), houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AiuiEntityData>(errorHandler) {
                    @Override
                    public void onNext(AiuiEntityData aiuiEntityData) {
                        handleEntities(aiuiEntityData);
                    }

                    public void handleEntities(AiuiEntityData aiuiEntityData) {
                        if (aiuiEntityData != null && aiuiEntityData.isSuccess() && aiuiEntityData.data != null) {
                            // Stored before any upload, so findDevice can use the data even if an
                            // upload fails.
                            DPresenter.this.aiuiEntity = aiuiEntityData.data;
                            Gson gson = new Gson();

                            //设备别名表
                            if (aiuiEntity.getAlias() != null) {
                                // Each non-null entry becomes one Gson JSON line. Example: two
                                // aliases give "{...}\n{...}\n". An empty list still uploads an
                                // empty string, while a null list sends nothing.
                                StringBuffer sb = new StringBuffer();
                                for (AiuiEntityData.AiuiEntity.AliasBean aliasBean : aiuiEntity.getAlias()) {
                                    if (aliasBean != null) {
                                        sb.append(gson.toJson(aliasBean));
                                        sb.append("\n");
                                    }
                                }
                                // The alias, modifier, room, zone and region tables all use the
                                // same DynamicEntityData pattern, differing only in the resource
                                // name.
                                uploadDynamicEntity(new DynamicEntityData("IFLYTEK.smartH_deviceAlias", "uid", "", sb.toString()));
                            }

                            //设备修饰词表
                            if (aiuiEntity.getModifiers() != null) {
                                StringBuffer sb = new StringBuffer();
                                for (AiuiEntityData.AiuiEntity.ModifiersBean modifiersBean : aiuiEntity.getModifiers()) {
                                    if (modifiersBean != null) {
                                        sb.append(gson.toJson(modifiersBean));
                                        sb.append("\n");
                                    }
                                }
                                uploadDynamicEntity(new DynamicEntityData("IFLYTEK.smartH_deviceModi", "uid", "", sb.toString()));
                            }

                            //设备房间表
                            if (aiuiEntity.getRooms() != null) {
                                StringBuffer sb = new StringBuffer();
                                for (AiuiEntityData.AiuiEntity.RoomsBean roomsBean : aiuiEntity.getRooms()) {
                                    if (roomsBean != null) {
                                        sb.append(gson.toJson(roomsBean));
                                        sb.append("\n");
                                    }
                                }
                                uploadDynamicEntity(new DynamicEntityData("IFLYTEK.smartH_deviceRoom", "uid", "", sb.toString()));
                            }

                            //设备分区表
                            if (aiuiEntity.getZones() != null) {
                                StringBuffer sb = new StringBuffer();
                                for (AiuiEntityData.AiuiEntity.ZonesBean zonesBeen : aiuiEntity.getZones()) {
                                    if (zonesBeen != null) {
                                        sb.append(gson.toJson(zonesBeen));
                                        sb.append("\n");
                                    }
                                }
                                uploadDynamicEntity(new DynamicEntityData("IFLYTEK.smartH_deviceZone", "uid", "", sb.toString()));
                            }

                            //设备地区表
                            if (aiuiEntity.getRegions() != null) {
                                StringBuffer sb = new StringBuffer();
                                for (AiuiEntityData.AiuiEntity.RegionsBean regionsBean : aiuiEntity.getRegions()) {
                                    if (regionsBean != null) {
                                        sb.append(gson.toJson(regionsBean));
                                        sb.append("\n");
                                    }
                                }
                                uploadDynamicEntity(new DynamicEntityData("IFLYTEK.smartH_deviceRegion", "uid", "", sb.toString()));
                            }

                            // After the table uploads, the personal parameter {"uid":""} is sent
                            // via uploadVoiceParams, pairing with the "uid" given to each upload.
                            try {
                                JSONObject viceDomain = new JSONObject();
                                viceDomain.put("uid", "");
                                uploadVoiceParams(viceDomain);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures only reach the error handler; any previously stored entity data
                        // is kept.
                        super.onError(t);
                    }
                });
    }

    public void speak(String text) {
        // Returns when there is no view, or when the voice dialog is closed or the text is empty. A
        // null text counts as empty, so nothing is sent.
        if (mRootView == null || !mRootView.isVoiceDialogShowing() || TextUtils.isEmpty(text)) {
            return;
        }

        try {
            // The text is sent as UTF-8 bytes in the message data, with the voice settings in a
            // comma-separated key=value string.
            byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
            StringBuffer params = new StringBuffer();
            params.append("vcn=xiaoyan");
            params.append(",speed=50");
            params.append(",pitch=50");
            params.append(",volume=50");
            params.append(",ent=xtts");
            sendMessage(new AIUIMessage(27, 1, 0, params.toString(), textBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopSpeaking() {
        // Uses the same message type as speak, with a different arg1 and no text data.
        sendMessage(new AIUIMessage(27, 4, 0, "", null));
    }

    /**
     * Null-guarded, so messages sent after destroyAgent are dropped without error.
     */
    public void sendMessage(AIUIMessage message) {
        if (aiuiAgent != null) {
            aiuiAgent.sendMessage(message);
        }
    }

    /**
     * Dispatches agent callbacks by eventType. Types not listed fall to default and are ignored.
     */
    private final AIUIListener aiuiListener = new AIUIListener() {
        @Override
        public void onEvent(AIUIEvent event) {
            switch (event.eventType) {
                case 1:
                    handleResultEvent(event);
                    break;
                case 2:
                    LogUtils.logWarningWithTag(TAG, "on event: " + event.eventType);
                    LogUtils.logDebugWithTag(TAG, "错误: " + event.arg1 + "\n" + event.info);
                    // Only error code 10120 produces spoken feedback, the NLP timeout tip; speak
                    // itself does nothing unless the voice dialog is showing.
                    if (event.arg1 == 10120) {
                        speak(application.getString(R.string.tip_aimee_nlp_timeout));
                    }
                    break;
                case 3:    // 状态事件
                    // Stored before branching so startAudioWrite sees the newest state even for
                    // values other than 1, 2 and 3.
                    state = event.arg1;

                    if (1 == state) {
                        // 闲置状态，AIUI未开启
                        LogUtils.logWarningWithTag(TAG, "State: 闲置状态，AIUI未开启");
                    } else if (2 == state) {
                        // AIUI已就绪，等待唤醒
                        if (mRootView != null) {
                            // On entering the ready state, the view is reset through showEmpty, if
                            // a view is attached.
                            mRootView.showEmpty();
                        }
                        LogUtils.logWarningWithTag(TAG, "State: AIUI已就绪，等待唤醒");
                    } else if (3 == state) {
                        // AIUI工作中，可进行交互
                        LogUtils.logWarningWithTag(TAG, "State:  AIUI工作中，可进行交互");
                    }
                    break;
                case 4:
                    LogUtils.logWarningWithTag(TAG, "on event: " + event.eventType);
                    break;
                case 5:
                    LogUtils.logWarningWithTag(TAG, "on event: sleep" + event.eventType);
                    break;
                case 6:
                    if (event.arg1 != 0) {
                        int streamTag = event.arg1;
                    }
                    break;
                case 8:
                    // Upload acknowledgements and status replies are handled in handleSyncEvent.
                    handleSyncEvent(event);
                    break;
                case 11:
                    LogUtils.logWarningWithTag(TAG, "on event: 开始录音" + event.eventType);
                    break;
                case 12:
                    LogUtils.logWarningWithTag(TAG, "on event: 停止录音" + event.eventType);
                    break;
                case 15:
                    // arg1 1 triggers sendWakeUp and arg1 5 restarts audio via startAudioWrite;
                    // other values are ignored.
                    switch (event.arg1) {
                        case 1:
                            sendWakeUp();
                            break;
                        case 5:
                            startAudioWrite();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 读取配置文件
    private String readAiuiConfig() {
        // On IOException the trace is printed and this initial value is returned unchanged to the
        // agent.
        String result = "";
        AssetManager assets = WHomeApplication.instance.getResources().getAssets();
        try {

            // The whole asset is read into one buffer sized by available() and decoded with the
            // platform default charset.
            InputStream ins = assets.open("cfg/aiui_phone.cfg");
            //获取文件的字节数
            int lenght = ins.available();
            //创建byte数组
            byte[] buffer = new byte[lenght];
            //将文件中的数据读到byte数组中
            ins.read(buffer);
            ins.close();
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The iotId of the alias-table device with this name, in this room when one is named; null
     * when the entities are not loaded or no row matches.
     */
    public String findDevice(String name, String room) {
        if (aiuiEntity != null && aiuiEntity.getAlias() != null) {
            for (AiuiEntityData.AiuiEntity.AliasBean aliasBean : aiuiEntity.getAlias()) {
                // The first matching row wins. An empty or null room matches any room. Example:
                // name "lamp" with room "" returns the first alias row named "lamp", whatever its
                // room.
                if (aliasBean != null && name.equals(aliasBean.get("name"))
                        && (TextUtils.isEmpty(room) || room.equals(aliasBean.get("room")))) {
                    return (String) aliasBean.get("iotId");
                }
            }
        }
        return null;
    }

    /**
     * Sends device properties as the room panels do; a success shows the room again, a refusal
     * shows the server's message.
     */
    public void sendControl(String iotId, String props) {
        mModel.sendCommand(iotId, props)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        // Transport errors go only to the error handler. Only a parsed response
                        // reaches this branch.
                        if (data.isSuccess()) {
                            mRootView.refreshData();
                        } else {
                            mRootView.showMessage(data.getMessage());
                        }
                    }
                });
    }

    /**
     * 上传实体数据
     *
     */
    public void uploadDynamicEntity(DynamicEntityData entityData) {
        try {
            JSONObject contentObj = new JSONObject();
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("id_name", entityData.idName);
            paramsObj.put("id_value", entityData.idValue);
            paramsObj.put("res_name", entityData.resName);
            contentObj.put("param", paramsObj);
            // NO_WRAP keeps the Base64 text on one line inside the JSON. The table text is encoded
            // with the platform default charset before Base64.
            contentObj.put("data", Base64.encodeToString(entityData.syncData.getBytes(), Base64.NO_WRAP));

            byte[] contentData = contentObj.toString().getBytes(StandardCharsets.UTF_8);
            AIUIMessage syncAthenaMessage = new AIUIMessage(13, 3,
                    0, "", contentData);
            // Any JSON failure is caught below and shown to the user, if a view is attached.
            sendMessage(syncAthenaMessage);
        } catch (Exception e) {
            e.printStackTrace();
            if (mRootView != null) {
                mRootView.showMessage(String.format("上传动态实体数据出错 %s", e.getMessage()));
            }
        }
    }

    /**
     * 以 audioparams.pers_param 的形式设置个性化参数
     */
    public void uploadVoiceParams(JSONObject vidceDomain) {
        try {
            JSONObject vidceDomainObj = new JSONObject();
            JSONObject audioparamsObj = new JSONObject();
            audioparamsObj.put("pers_param", vidceDomain.toString());
            vidceDomainObj.put("audioparams", audioparamsObj);
            sendMessage(new AIUIMessage(10, 0,
                    0, vidceDomainObj.toString(), null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询动态实体同步状态
     */
    public void queryDynamicEntityStatus(String sid) {
        // The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
        // thread that has one. The query is sent 5000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("sid", sid);
                    AIUIMessage querySyncStatusMessage = new AIUIMessage(24,
                            3, 0, json.toString(), null);
                    sendMessage(querySyncStatusMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.logInfo(sid + String.format("查询动态实体数据同步状态出错 %s", e.getMessage()));
                }
            }
        }, 5000);
    }

    /**
     * 获取录音权限
     */
    public void requestRecordPermission() {
        PermissionUtils.requestRecordAudio(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // The flag is recorded and the session setup below runs on every grant,
                // including the first.
                hasRecordPermission = true;
                if (hasRecordPermission) {
                    mRootView.finishLoading();

                    AccountBean accountBean = new AccountDao(WHomeApplication.instance).getBean();
                    int houseId = 0;
                    if (!TextUtils.isEmpty(accountBean.getHouseId())) {
                        houseId = Integer.parseInt(accountBean.getHouseId());
                    }
                    // The Gson JSON of this user name and house id (0 when none is stored) is sent
                    // as the agent's parameter string.
                    AIUIParam aiuiParam = new AIUIParam(accountBean.getUserName(), houseId);
                    String aiuiParamStr = new Gson().toJson(aiuiParam);
                    AIUIMessage paramsMessage = new AIUIMessage(10,
                            0, 0, aiuiParamStr, null);
                    sendMessage(paramsMessage);

                    // Audio starts only if the voice dialog is still showing; the volume check
                    // follows and runs until it has warned once.
                    startAudioWrite();

                    if (!volumeLow) {
                        checkVolume();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissionsFailure) {
                mRootView.showMessage("获取录音权限失败");
                hasRecordPermission = false;
            }

            @Override
            public void onNeverAskAgain(List<String> permissionsFailure) {
                mRootView.showMessage("获取录音权限失败,请打开应用录音权限");
                hasRecordPermission = false;
            }
        }, mRootView.getRxPermissions(), errorHandler);
    }

    /**
     * 打开录音
     */
    public void startAudioWrite() {
        if (mRootView != null && mRootView.isVoiceDialogShowing()) {
            if (aiuiAgent != null) {
                if (state != 3) {
                    aiuiAgent.sendMessage(new AIUIMessage(7, 0, 0, "", null));
                }
                aiuiAgent.sendMessage(new AIUIMessage(22, 0, 0, "data_type=audio,sample_rate=16000", null));
            }
        }
    }

    public void sendWakeUp() {
        // Uses the same audio parameters as startAudioWrite and startVoiceInput.
        sendMessage(new AIUIMessage(23, 0, 0, "data_type=audio,sample_rate=16000", null));
    }

    public void startVoiceInput() {
        sendMessage(new AIUIMessage(8, 0, 0, "data_type=audio,sample_rate=16000", null));
    }

    /**
     * 结果事件处理
     */
    private void handleResultEvent(AIUIEvent event) {
        try {
            JSONObject eventJson = new JSONObject(event.info);
            JSONObject data = eventJson.getJSONArray("data").getJSONObject(0);
            JSONObject params = data.getJSONObject("params");
            // A missing array or key throws here. The catch below prints it and drops the event,
            // so malformed results never reach the view.
            JSONObject content = data.getJSONArray("content").getJSONObject(0);

            if (content.has("cnt_id")) {
                String cntId = content.getString("cnt_id");
                JSONObject cntJson = new JSONObject(new String(event.data.getByteArray(cntId), StandardCharsets.UTF_8));

                String sub = params.optString("sub");
                LogUtils.logInfoWithTag(TAG, "result(" + sub + "):" + cntJson.toString());

                if ("tpp".equals(sub) || "nlp".equals(sub)) {
                    JSONObject intentObj = cntJson.getJSONObject("intent");
                    if (intentObj != null && intentObj.has("text")) {
                        String question = intentObj.getString("text");
                        if (!TextUtils.isEmpty(question) && mRootView != null) {
                            // The recognized question is shown as a tip, with loading cleared,
                            // before the intent is handed on.
                            mRootView.setLoading(false);
                            mRootView.showTip(question);
                        }
                    }
                    // NlpHandler receives the intent, the raw event bundle and the sub value.
                    nlpHandler.handle(intentObj, event.data, sub);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the replies to the two sync messages: arg1 13 follows an upload and arg1 24 follows
     * a status query. In both, arg2 is the return code, where 0 is logged as success.
     */
    private void handleSyncEvent(AIUIEvent event) {
        switch (event.arg1) {
            case 13:
                int dtype = event.data.getInt("sync_dtype");
                int retCode = event.arg2;

                // Only sync_dtype 3 replies trigger the delayed status query for their sid; other
                // types are ignored.
                if (3 == dtype) { // 上传动态实体数据
                    String sid = event.data.getString("sid");
                    Map<String, String> resultInfo = new HashMap<>();
                    resultInfo.put("sid", sid);
                    resultInfo.put("ret", String.valueOf(retCode));
                    LogUtils.logInfo(sid + String.format("Upload dynamic entity %s", (retCode == 0 ? "successfully" : "failed")));
                    // 查询上传状态
                    queryDynamicEntityStatus(sid);
                }
                break;
            case 24:
                int syncDType = event.data.getInt("sync_dtype");
                // Only sync_dtype 4 status replies are logged along with their result string.
                if (4 == syncDType) {
                    String result = event.data.getString("result"); // 同步结果
                    Map<String, String> resultInfo = new HashMap<>();
                    resultInfo.put("ret", String.valueOf(event.arg2));
                    resultInfo.put("result", result);
                    LogUtils.logInfo(new StringBuilder().append("Query dynamic entity status ")
                            .append((event.arg2 == 0 ? "successfully" : "failed"))
                            .append(". Result: ").append(result).toString());
                }
                break;
        }
    }

    /**
     * Warns when the music stream is below a quarter of its maximum. Example: with max 15, current
     * 3 gives 0.2 and warns, while current 4 gives about 0.27 and does not.
     */
    private void checkVolume() {
        AudioManager audioManager = (AudioManager) WHomeApplication.instance.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Multiplying by 1.0 avoids integer division, which would turn 3/15 into 0 and warn at any
        // volume below the maximum.
        if (current * 1.0 / max < 0.25) {
            LogUtils.logWarningWithTag("VolumeLevel", "max：" + max + "，current：" + current);
            if (mRootView != null) {
                mRootView.showMessage(application.getString(R.string.tip_volume_low));
            }
            volumeLow = true;
        }
    }

    /**
     * Nulls the agent so that sendMessage and startAudioWrite become no-ops afterwards; calling it
     * twice is harmless.
     */
    public void destroyAgent() {
        if (aiuiAgent != null) {
            aiuiAgent.destroy();
            aiuiAgent = null;
        }
    }
}
