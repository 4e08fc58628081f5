/*
 * Models a room status response as a list of RoomPanel entries. Each entry carries a device's
 * identifiers, an EnvParams block of reported properties and a list of PanelButton controls.
 * RoomPanel and PanelButton both turn their string icon or type codes into drawable resource ids,
 * falling back to a generic drawable when nothing matches. All three nested types are Parcelable.
 * RoomPanel nests EnvParams with writeParcelable and its buttons with writeTypedList, so a whole
 * panel travels through a single parcel.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenrinex.whome.R;

import java.util.List;

public class RoomStatusData extends BaseJson {
    public List<RoomPanel> data;

    public static class RoomPanel implements Parcelable {
        public int id;
        public String iotId;
        public String name;
        public String deviceName;
        public String productKey;
        public String icon;
        public EnvParams props;
        public List<PanelButton> buttons;

        public RoomPanel() {
        }

        /**
         * Maps the server icon code to a drawable by exact, case-sensitive string match. A null
         * icon, or any code not listed such as "light_1", keeps ic_panel_icon_other. For example,
         * icon "rtmp_0" yields ic_panel_icon_monitor_box.
         */
        public int getIcon(){
            int icon1 = R.drawable.ic_panel_icon_other;
            if ("light_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_light;
            }else if ("curtain_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_curtain;
            }else if ("scene_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_scene;
            }else if ("socket_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_socket;
            }else if ("tv_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_tv;
            }else if ("camera_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_camera;
            }else if ("rtmp_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_monitor_box;
            }else if ("music_0".equals(icon)){
                icon1 = R.drawable.ic_panel_icon_music;
            }
            return icon1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.iotId);
            dest.writeString(this.name);
            dest.writeString(this.deviceName);
            dest.writeString(this.productKey);
            dest.writeString(this.icon);
            // props may be null. writeParcelable records that, and readParcelable then returns
            // null, so readers must handle a panel without properties.
            dest.writeParcelable(this.props, flags);
            // writeTypedList writes a count and then each element through
            // PanelButton.writeToParcel, and createTypedArrayList with PanelButton.CREATOR
            // reverses it. A null list comes back as null rather than as an empty list.
            dest.writeTypedList(this.buttons);
        }

        protected RoomPanel(Parcel in) {
            this.id = in.readInt();
            this.iotId = in.readString();
            this.name = in.readString();
            this.deviceName = in.readString();
            this.productKey = in.readString();
            this.icon = in.readString();
            this.props = in.readParcelable(EnvParams.class.getClassLoader());
            this.buttons = in.createTypedArrayList(PanelButton.CREATOR);
        }

        public static final Creator<RoomPanel> CREATOR = new Creator<RoomPanel>() {
            @Override
            public RoomPanel createFromParcel(Parcel source) {
                return new RoomPanel(source);
            }

            @Override
            public RoomPanel[] newArray(int size) {
                return new RoomPanel[size];
            }
        };
    }

    /**
     * Snapshot of device properties, kept as strings so that values like temperatures and switch
     * flags arrive as the server sends them. Only the three filterResidue fields are typed. Gson
     * matches the other fields to JSON keys by their exact field names, apart from
     * CirculationMode.
     */
    public static class EnvParams implements Parcelable {
        public String WindSpeedSet;
        public String CeilingTemperature;
        public String DewPointTemperature;
        public String ErrorCode;
        public String IndoorHumidity;
        public String IndoorTemperature;
        public String PowerSwitch;
        public String TargetTemperature;
        public String validateCode;
        public String WaterTemperature;
        public String ElectricHeatingFunction;
        public String WorkMode;
        public String AlarmStatus;
        public String GatewayStatus;
        public String ControlMode;
        public String WindSpeed;
        public String ECO_OFF_Hour;
        public String ECO_OFF_Min;
        public String ECO_ON_Hour;
        public String ECO_ON_Min;
        public String ECO_MaxTemperature;
        /**
         * Gson fills this field from the JSON key FreshAirStatus, so a key named CirculationMode
         * is not read into it. Parceling goes by the field and is unaffected.
         */
        @SerializedName(value = "FreshAirStatus")
        public String CirculationMode;
        public String Humidification;
        public String FunctionFlag;

        public boolean filterResidueEnabled;
        public int filterResiduePercent;
        public int filterResidueDays;

        /**
         * 是否打开
         */
        public boolean isSwitchOpen() {
            // True only for the exact string "1"; null, "0", "01" and " 1" all give false.
            return "1".equals(PowerSwitch);
        }

        public boolean isElectricHeatingFunction(){
            // Same exact "1" test, so a missing value reads as off.
            return "1".equals(ElectricHeatingFunction);
        }

        public EnvParams() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order here differs from the declaration order: WindSpeed sits between
            // validateCode and WaterTemperature, and WindSpeedSet comes near the end. What matters
            // is that the constructor below reads the same sequence, so a new field must be added
            // at the same position in both methods.
            dest.writeString(this.CeilingTemperature);
            dest.writeString(this.DewPointTemperature);
            dest.writeString(this.ErrorCode);
            dest.writeString(this.IndoorHumidity);
            dest.writeString(this.IndoorTemperature);
            dest.writeString(this.PowerSwitch);
            dest.writeString(this.TargetTemperature);
            dest.writeString(this.validateCode);
            dest.writeString(this.WindSpeed);
            dest.writeString(this.WaterTemperature);
            dest.writeString(this.ECO_OFF_Hour);
            dest.writeString(this.ECO_OFF_Min);
            dest.writeString(this.ECO_ON_Hour);
            dest.writeString(this.ECO_ON_Min);
            dest.writeString(this.ECO_MaxTemperature);
            dest.writeString(this.ElectricHeatingFunction);
            dest.writeString(this.WorkMode);
            dest.writeString(this.AlarmStatus);
            dest.writeString(this.GatewayStatus);
            dest.writeString(this.ControlMode);
            dest.writeString(this.CirculationMode);
            dest.writeString(this.Humidification);
            dest.writeString(this.WindSpeedSet);
            dest.writeString(this.FunctionFlag);
            // The flag travels as one byte, 1 for true and 0 for false. The constructor treats any
            // non-zero byte as true.
            dest.writeByte(this.filterResidueEnabled ? (byte) 1 : (byte) 0);
            dest.writeInt(this.filterResiduePercent);
            dest.writeInt(this.filterResidueDays);
        }

        protected EnvParams(Parcel in) {
            this.CeilingTemperature = in.readString();
            this.DewPointTemperature = in.readString();
            this.ErrorCode = in.readString();
            this.IndoorHumidity = in.readString();
            this.IndoorTemperature = in.readString();
            this.PowerSwitch = in.readString();
            this.TargetTemperature = in.readString();
            this.validateCode = in.readString();
            this.WindSpeed = in.readString();
            this.WaterTemperature = in.readString();
            this.ECO_OFF_Hour = in.readString();
            this.ECO_OFF_Min = in.readString();
            this.ECO_ON_Hour = in.readString();
            this.ECO_ON_Min = in.readString();
            this.ECO_MaxTemperature = in.readString();
            this.ElectricHeatingFunction = in.readString();
            this.WorkMode = in.readString();
            this.AlarmStatus = in.readString();
            this.GatewayStatus = in.readString();
            this.ControlMode = in.readString();
            this.CirculationMode = in.readString();
            this.Humidification = in.readString();
            this.WindSpeedSet = in.readString();
            this.FunctionFlag = in.readString();
            this.filterResidueEnabled = in.readByte() != 0;
            this.filterResiduePercent = in.readInt();
            this.filterResidueDays = in.readInt();
        }

        public static final Creator<EnvParams> CREATOR = new Creator<EnvParams>() {
            @Override
            public EnvParams createFromParcel(Parcel source) {
                return new EnvParams(source);
            }

            @Override
            public EnvParams[] newArray(int size) {
                return new EnvParams[size];
            }
        };
    }

    /**
     * A single control on a panel. type selects a family of drawables and index selects the option
     * within it, while name and status are carried through the parcel with them.
     */
    public static class PanelButton implements Parcelable {
        public int index;
        public String type;
        public String name;
        public int status;
        public String icon;

        public PanelButton() {
        }

        /**
         * Picks the drawable in two steps: type chooses a group, then index (or, for scenes, the
         * icon code) chooses within it. A null type, an unknown type, or an index outside a
         * group's cases keeps device_button_light_selector.
         */
        public int getIcon() {
            int r = R.drawable.device_button_light_selector;
            if (type != null) {
                switch (type) {
                    // Placing default first does not shadow the cases below; it still runs only
                    // when no case matches.
                    default:
                        break;
                    // Indices are not shared between groups. Here 0 is low, 1 is high and 2 is
                    // auto, while under "wind_speed" 0 is auto and 1 to 3 run low, mid and high.
                    // For example, type "wind_speed_shiten" with index 2 gives the auto selector.
                    case "wind_speed_shiten":
                        switch (index) {
                            case 0:
                                r = R.drawable.device_button_wind_speed_low_selector;
                                break;
                            case 1:
                                r = R.drawable.device_button_wind_speed_high_selector;
                                break;
                            case 2:
                                r = R.drawable.device_button_wind_speed_auto_selector;
                                break;
                        }
                        break;
                    case "wind_speed":
                        switch (index) {
                            case 0:
                                r = R.drawable.device_button_wind_speed_auto_selector;
                                break;
                            case 1:
                                r = R.drawable.device_button_wind_speed_low_selector;
                                break;
                            case 2:
                                r = R.drawable.device_button_wind_speed_mid_selector;
                                break;
                            case 3:
                                r = R.drawable.device_button_wind_speed_high_selector;
                                break;
                        }
                        break;
                    case "hot_water_mode":
                        switch (index) {
                            case 0:
                                r = R.drawable.device_button_hot_water_mode_normal_selector;
                                break;
                            case 1:
                                r = R.drawable.device_button_hot_water_mode_energy_selector;
                                break;
                            case 2:
                                r = R.drawable.device_button_hot_water_mode_fast_selector;
                                break;
                            case 3:
                                r = R.drawable.device_button_hot_water_mode_smart_selector;
                                break;
                        }
                        break;
                    case "switch":
                        r = R.drawable.device_button_smart_socket_selector;
                        break;
                    case "scene":
                        // Scene buttons ignore index and branch on icon. Any scene icon other than
                        // scene_1 to scene_3, including null, gets the plain scene selector.
                        if ("scene_1".equals(icon)) {
                            r = R.drawable.device_button_scene_global_selector;
                        } else if ("scene_2".equals(icon)) {
                            r = R.drawable.device_button_scene_visitor_selector;
                        } else if ("scene_3".equals(icon)) {
                            r = R.drawable.device_button_scene_relaxtion_selector;
                        } else {
                            r = R.drawable.device_button_scene_selector;
                        }
                        break;
                    // The three curtain types map to fixed drawables regardless of index.
                    case "curtainOpen":
                        r = R.drawable.ic_device_panel_curtain_open;
                        break;
                    case "curtainClose":
                        r = R.drawable.ic_device_panel_curtain_close;
                        break;
                    case "curtainStop":
                        r = R.drawable.ic_device_panel_curtain_stop;
                        break;
                    // Only indices 0 and 1 are handled, so index 2 under "wind_status" falls back
                    // to the light selector.
                    case "wind_status":
                        switch (index) {
                            case 0:
                                r = R.drawable.device_button_wind_neixunhuan_selector;
                                break;
                            case 1:
                                r = R.drawable.device_button_wind_waixunhuan_selector;
                                break;
                        }
                        break;
                }
            }
            return r;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the constructor's read sequence: index, type, name, status, icon.
            dest.writeInt(this.index);
            dest.writeString(this.type);
            dest.writeString(this.name);
            dest.writeInt(this.status);
            dest.writeString(this.icon);
        }

        protected PanelButton(Parcel in) {
            this.index = in.readInt();
            this.type = in.readString();
            this.name = in.readString();
            this.status = in.readInt();
            this.icon = in.readString();
        }

        public static final Creator<PanelButton> CREATOR = new Creator<PanelButton>() {
            @Override
            public PanelButton createFromParcel(Parcel source) {
                return new PanelButton(source);
            }

            @Override
            public PanelButton[] newArray(int size) {
                return new PanelButton[size];
            }
        };
    }
}
