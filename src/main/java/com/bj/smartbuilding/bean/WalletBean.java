/*
 * Holds two lists of account records, bank-card entries and wallet entries, as plain get/set
 * containers with no logic of their own. Only the bank-card entries implement Parcelable, so they
 * alone can be written into an Android Parcel and rebuilt through their CREATOR; WalletBean and
 * its wallet entries cannot be parcelled. Both nested types share four fields with the same names
 * and types, but nothing here converts one into the other.
 */
package com.bj.smartbuilding.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalletBean {

    /**
     * Each list is null until its setter is called, and the getters return that null or the exact
     * list that was set, so callers that iterate must check first.
     */
    private List<BankInfoListBean> bankInfoList;
    private List<WalletInfoListBean> walletInfoList;

    public List<BankInfoListBean> getBankInfoList() {
        return bankInfoList;
    }

    public List<WalletInfoListBean> getWalletInfoList() {
        return walletInfoList;
    }

    public void setBankInfoList(List<BankInfoListBean> bankInfoList) {
        this.bankInfoList = bankInfoList;
    }

    public void setWalletInfoList(List<WalletInfoListBean> walletInfoList) {
        this.walletInfoList = walletInfoList;
    }

    /**
     * Static nested, so instances exist without an enclosing WalletBean; its only constructor
     * takes a Parcel, so code outside this package and its subclasses gets new instances through
     * CREATOR.
     */
    public static class BankInfoListBean implements Parcelable {
        /**
         * 银行卡钱包
         * <p>
         * bank_logo_url (string): 银行log ,
         * bank_name (string): 银行名称 ,
         * bank_num (string): 银行卡号 ,
         * is_default (integer): 是否默认;1是,0否 ,
         * id_card (string) ,
         * mobile (string) ,
         * real_name (string) ,
         * remain_money (number): 余额
         */

        private String bank_logo_url;
        private String bank_name;
        private String bank_num;
        private int is_default;
        private String id_card;
        private String mobile;
        private String real_name;
        private double remain_money;

        /**
         * Reads the fields in the exact order writeToParcel writes them: string, string, string,
         * int, string, string, string, double. A Parcel stores no field names, so if the two
         * orders differ, values land in the wrong fields; for example, swapping the bank_name and
         * bank_num writes would leave the card number in bank_name.
         */
        protected BankInfoListBean(Parcel in) {
            bank_logo_url = in.readString();
            bank_name = in.readString();
            bank_num = in.readString();
            is_default = in.readInt();
            id_card = in.readString();
            mobile = in.readString();
            real_name = in.readString();
            remain_money = in.readDouble();
        }

        /**
         * Android finds this public static final field by the name CREATOR to rebuild instances;
         * newArray only allocates an array of nulls of the requested size.
         */
        public static final Creator<BankInfoListBean> CREATOR = new Creator<BankInfoListBean>() {
            @Override
            public BankInfoListBean createFromParcel(Parcel in) {
                return new BankInfoListBean(in);
            }

            @Override
            public BankInfoListBean[] newArray(int size) {
                return new BankInfoListBean[size];
            }
        };

        public String getBank_logo_url() {
            return bank_logo_url;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getId_card() {
            return id_card;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public double getRemain_money() {
            return remain_money;
        }

        public void setBank_logo_url(String bank_logo_url) {
            this.bank_logo_url = bank_logo_url;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setRemain_money(double remain_money) {
            this.remain_money = remain_money;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any field added to the class must be written here and read in the constructor at the
            // same position, or every later read shifts by one.
            dest.writeString(bank_logo_url);
            dest.writeString(bank_name);
            dest.writeString(bank_num);
            dest.writeInt(is_default);
            dest.writeString(id_card);
            dest.writeString(mobile);
            dest.writeString(real_name);
            dest.writeDouble(remain_money);
        }
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to an enclosing WalletBean
     * and is created as walletBean.new WalletInfoListBean(). Unlike BankInfoListBean, it is not
     * Parcelable.
     */
    public class WalletInfoListBean {
        /**
         * id_card (string) ,
         * mobile (string) ,
         * real_name (string) ,
         * remain_money (number): 余额
         */

        private String id_card;
        private String mobile;
        private String real_name;
        private double remain_money;

        public String getId_card() {
            return id_card;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public double getRemain_money() {
            return remain_money;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setRemain_money(double remain_money) {
            this.remain_money = remain_money;
        }
    }
}
