package com.zenrinex.whome.app;

/**
 * App-wide constants.
 */
public class AppConstants {
    /**
     * Version of the first-run guide; a stored wizard version that differs shows the guide again.
     */
    public static int currentDeviceMode = 1;

    /** Thermostat fan speed by WindSpeed: 0 auto, 1 low, 2 medium, 3 high. */
    public static final String[] WIND_SPEED_OPTIONS = {"Auto", "Low", "Medium", "High"};
    /** Floor-heating thermostat heat source by FunctionFlag - 1. */
    public static final String[] HEATING_MODE_OPTIONS = {"Floor heating", "Air conditioning"};
    /** Fresh-air circulation by FreshAirStatus: 0 inner loop, 1 outer loop. */
    public static final String[] CIRCULATION_OPTIONS = {"Inner loop", "Outer loop"};
    /** Fresh-air fan mode by WindSpeedSet: 0 low, 1 high, 2 auto. */
    public static final String[] SOUND_MODE_OPTIONS = {"Low", "High", "Auto"};
    public static final String[] SOUND_MODE_OPTIONS_ALT = {"Low", "Medium", "High"};
    public static final String[] SLEEP_SOUND_MODE_OPTIONS = {"Sleep", "Low", "Medium", "High"};
    /** Fresh-air control mode by ControlMode: 0 smart, 1 manual. */
    public static final String[] WORK_MODE_OPTIONS = {"Smart", "Manual"};
    /** Fan levels shown in reverse of WindSpeed (level 0 is the last option). */
    public static final String[] WIND_SPEED_LEVEL_OPTIONS = {"High", "Medium", "Low", "Quiet"};
    /** Fan gear by WindSpeedSet: 0 low, 1 high. */
    public static final String[] GEAR_OPTIONS = {"Low", "High"};

    /** Names of the panel dialog buttons, by button index. */
    public static final String[] heatingModeNames = {"Normal", "Energy saving", "Fast heating", "Smart"};
    public static final String[] fanSpeedNames = WIND_SPEED_OPTIONS;
    public static final String[] circulationNames = CIRCULATION_OPTIONS;
    public static final String[] fanModeNames = SOUND_MODE_OPTIONS;
    public static final String[] gearNames = GEAR_OPTIONS;
}
