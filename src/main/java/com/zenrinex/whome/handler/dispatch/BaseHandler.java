package com.zenrinex.whome.handler.dispatch;

import android.content.Context;

import com.zenrinex.whome.handler.entity.SemanticResult;
import com.zenrinex.whome.handler.entity.ServiceType;
import com.zenrinex.whome.mvp.presenter.DPresenter;

/**
 * Base of the voice result handlers: each one takes the results it supports and answers through
 * the presenter's speech output.
 */
public abstract class BaseHandler {
    protected final Context context;
    protected final DPresenter dPresenter;

    public BaseHandler(Context context, DPresenter dPresenter) {
        this.context = context;
        this.dPresenter = dPresenter;
    }

    public abstract void handle(SemanticResult entity);

    public abstract boolean supports(ServiceType type);

    protected void speak(String text) {
        dPresenter.speak(text);
    }
}
