package com.zenrinex.whome.handler.dispatch;

import android.content.Context;

import com.zenrinex.whome.handler.entity.SemanticResult;
import com.zenrinex.whome.handler.entity.ServiceType;
import com.zenrinex.whome.mvp.presenter.DPresenter;

public class NlpHandler extends BaseHandler {

    public NlpHandler(Context context, DPresenter dPresenter) {
        super(context, dPresenter);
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
        return false;
    }
}
