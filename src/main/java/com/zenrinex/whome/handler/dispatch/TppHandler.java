/*
 * Handles results tagged "tpp". For ZENRINEX results it turns a named device on or off through the
 * DPresenter, then speaks the answer text for every service type. supports accepts only ZENRINEX,
 * and NlpHandler uses that to route results here. The operation field keeps the intent of the last
 * handled result.
 */
package com.zenrinex.whome.handler.dispatch;

import android.content.Context;

import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.handler.entity.SemanticResult;
import com.zenrinex.whome.handler.entity.ServiceType;
import com.zenrinex.whome.mvp.presenter.DPresenter;

import org.json.JSONObject;

public class TppHandler extends BaseHandler {
    private final static String TAG = "ZenrinexDisposer";

    private String operation;

    public TppHandler(Context context, DPresenter dPresenter) {
        super(context, dPresenter);
    }

    @Override
    public void handle(SemanticResult entity) {
        if (entity == null) {
            return;
        }
        String content = entity.getContent();
        if ("tpp".equals(content)) {
            ServiceType type = entity.getServiceType();
            // type is never null here, because SemanticResult sets it through
            // ServiceType.fromString, which returns OTHER rather than null.
            LogUtils.logInfoWithTag(TAG, type.name());
            operation = entity.getIntent();
            switch (type) {
                case ZENRINEX: {
                    // turnOn and turnOff switch the device that the slots name.
                    JSONObject slots = entity.getSemantic() == null ? null
                            : entity.getSemantic().optJSONObject(SemanticResult.SLOTS);
                    boolean on = "turnOn".equals(operation);
                    if (slots != null && (on || "turnOff".equals(operation))) {
                        // The lookup uses the device and room slots; optString yields "" for a
                        // missing slot. When findDevice returns null, no control is sent.
                        String iotId = dPresenter.findDevice(slots.optString("device"), slots.optString("room"));
                        if (iotId != null) {
                            // Example: turnOn sends {"PowerSwitch": 1} and turnOff sends
                            // {"PowerSwitch": 0}.
                            dPresenter.sendControl(iotId, String.format("{\"PowerSwitch\": %d}", on ? 1 : 0));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Speaking comes after any control request. It also runs for unmatched operations and
            // for OTHER types.
            speak(entity.getAnswerText());
        }
    }

    @Override
    public boolean supports(ServiceType type) {
        return type == ServiceType.ZENRINEX;
    }
}
