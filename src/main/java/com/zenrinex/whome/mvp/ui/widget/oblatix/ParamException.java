/*
 * Checked exception that carries, beside its message, the name of the parameter it concerns, which
 * can later be replaced.
 */
package com.zenrinex.whome.mvp.ui.widget.oblatix;

public class ParamException extends Exception {

    private String paramName;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public ParamException(String param, String message) {
        super(message);
        paramName = param;
    }
}
