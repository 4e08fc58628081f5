/*
 * Routes a parsed speech result either to a TppHandler it owns or answers it itself by speaking
 * the answer text. handle(JSONObject, Bundle, String) wraps the raw intent in a SemanticResult and
 * asks the TppHandler whether it supports the service type. If not, the result falls to
 * handle(SemanticResult), which speaks only when the content tag is "nlp". After release drops the
 * TppHandler, every result takes the local path.
 */
package com.zenrinex.whome.handler.dispatch;

import android.content.Context;
import android.os.Bundle;

import com.zenrinex.whome.handler.entity.SemanticResult;
import com.zenrinex.whome.handler.entity.ServiceType;
import com.zenrinex.whome.mvp.presenter.DPresenter;

import org.json.JSONObject;

public class NlpHandler extends BaseHandler {
    private TppHandler tppHandler;

    public NlpHandler(Context context, DPresenter dPresenter) {
        super(context, dPresenter);
        tppHandler = new TppHandler(context, dPresenter);
    }

    /**
     * Entry for a result of sub "nlp" or "tpp": the intent's service picks the handler, the
     * own-service results go to the TppHandler, the others are answered here.
     */
    public void handle(JSONObject intent, Bundle data, String sub) {
        SemanticResult result = new SemanticResult(intent.optString(SemanticResult.SERVICE), intent, sub);
        // The null check matters once release() has cleared tppHandler; without it, a result
        // arriving after release would throw.
        if (tppHandler != null && tppHandler.supports(result.getServiceType())) {
            tppHandler.handle(result);
        } else {
            handle(result);
        }
    }

    public void release() {
        tppHandler = null;
    }

    @Override
    public void handle(SemanticResult entity) {
        if (entity == null) {
            return;
        }
        String content = entity.getContent();
        if ("nlp".equals(content)) {
            speak(entity.getAnswerText());
        }
    }

    @Override
    public boolean supports(ServiceType type) {
        // Always false, so this handler never claims a service type for itself and only receives
        // what TppHandler refuses.
        return false;
    }
}
