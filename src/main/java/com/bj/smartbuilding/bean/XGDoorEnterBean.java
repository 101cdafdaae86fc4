/*
 * Carries one door-entry record (address, id, default flag, sn_code) that can be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel work as a pair:
 * CREATOR calls the constructor, which must read the same four values in the same order that
 * writeToParcel wrote them.
 */
package com.bj.smartbuilding.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class XGDoorEnterBean implements Parcelable {

    private String address;
    private int id;
    private int is_default;

    private String sn_code;


    /**
     * Reads in the order string, int, int, string, matching writeToParcel; swapping any two reads
     * would hand each field the other's value.
     */
    protected XGDoorEnterBean(Parcel in) {
        address = in.readString();
        id = in.readInt();
        is_default = in.readInt();
        sn_code = in.readString();
    }

    public static final Creator<XGDoorEnterBean> CREATOR = new Creator<XGDoorEnterBean>() {
        @Override
        public XGDoorEnterBean createFromParcel(Parcel in) {
            return new XGDoorEnterBean(in);
        }

        @Override
        public XGDoorEnterBean[] newArray(int size) {
            return new XGDoorEnterBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getSn_code() {
        return sn_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setSn_code(String sn_code) {
        this.sn_code = sn_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeInt(id);
        dest.writeInt(is_default);
        dest.writeString(sn_code);
    }
}
