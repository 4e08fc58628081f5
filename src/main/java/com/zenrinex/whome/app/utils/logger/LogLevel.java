package com.zenrinex.whome.app.utils.logger;

/**
 * 日志类型
 */
public enum LogLevel {
    /**
     * Full logging.
     */
    FULL,
    /**
     * No logging.
     */
    NONE;
}
