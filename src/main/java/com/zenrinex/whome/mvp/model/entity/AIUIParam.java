/*
 * Carries a username and home id across Android Parcel boundaries, held in a nested Param object.
 * The outer object writes Param as one nested parcelable, and Param writes its two fields in a
 * fixed order that its Parcel constructor reads back.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AIUIParam implements Parcelable {

  public AIUIParam(String username, int homeId) {
    userparams = new Param();
    userparams.username = username;
    userparams.homeId = homeId;
  }

  public Param userparams;

  public static class Param implements Parcelable {
    public String username;
    public int homeId;

    public Param() {
    }

    /**
     * Reads in the same order writeToParcel writes, string then int; changing one side alone
     * corrupts both values.
     */
    protected Param(Parcel in) {
      username = in.readString();
      homeId = in.readInt();
    }

    public static final Creator<Param> CREATOR = new Creator<Param>() {
      @Override
      public Param createFromParcel(Parcel in) {
        return new Param(in);
      }

      @Override
      public Param[] newArray(int size) {
        return new Param[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(username);
      dest.writeInt(homeId);
    }
  }

  protected AIUIParam(Parcel in) {
    // Param's class loader lets readParcelable resolve the nested type.
    userparams = in.readParcelable(Param.class.getClassLoader());
  }

  public static final Creator<AIUIParam> CREATOR = new Creator<AIUIParam>() {
    @Override
    public AIUIParam createFromParcel(Parcel in) {
      return new AIUIParam(in);
    }

    @Override
    public AIUIParam[] newArray(int size) {
      return new AIUIParam[size];
    }
  };

  /**
   * Leaves userparams null, which writeParcelable writes and reads back as null.
   */
  public AIUIParam() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(userparams, flags);
  }
}
