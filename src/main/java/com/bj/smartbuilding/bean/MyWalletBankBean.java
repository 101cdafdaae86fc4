/*
 * Holds a wallet reply that carries two separate lists, bank card entries and wallet entries,
 * inside a ResponseBean, next to the usual ReturnBean status block of Code, Info and Text. Every
 * accessor reads or writes one field as is, returning list references rather than copies, so unset
 * lists are null and unset numbers 0. Nothing here relates a BankInfoListBean to a
 * WalletInfoListBean; a caller matching them has to compare shared fields such as id_card or
 * mobile itself.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MyWalletBankBean {

    private ResponseBean Response;
    private ReturnBean Return;

    public ResponseBean getResponse() {
        return Response;
    }

    public ReturnBean getReturn() {
        return Return;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public void setReturn(ReturnBean Return) {
        this.Return = Return;
    }

    public static class ResponseBean {
        /**
         * The two lists are set and read independently; either may be null while the other is
         * filled, and there is no count field to check them against.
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
         * One bank card entry, holding the card and owner details as strings plus an is_default
         * flag and a double balance.
         */
        public static class BankInfoListBean {
            private String bank_logo_url;
            private String bank_name;
            private String bank_num;
            private String id_card;
            /**
             * int flag, 0 when unset; nothing here limits how many entries in bankInfoList carry a
             * non-zero value.
             */
            private int is_default;
            private String mobile;
            private String real_name;
            /**
             * Stored as a double, so amounts are binary floating point; for example 0.1 + 0.2
             * yields 0.30000000000000004, so sums of balances may need rounding before display.
             */
            private double remain_money;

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
        }

        /**
         * Wallet entry: shares id_card, mobile, real_name and remain_money with BankInfoListBean
         * but is a separate class, so the two can't stand in for each other; it adds lastPayWay,
         * an unchecked int that reads 0 when unset.
         */
        public static class WalletInfoListBean {
            private String id_card;
            private int lastPayWay;
            private String mobile;
            private String real_name;
            private double remain_money;

            public String getId_card() {
                return id_card;
            }

            public int getLastPayWay() {
                return lastPayWay;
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

            public void setLastPayWay(int lastPayWay) {
                this.lastPayWay = lastPayWay;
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

    /**
     * Status block with its own nested type; Code reads 0 and Info and Text null when unset.
     */
    public static class ReturnBean {
        private int Code;
        private String Info;
        private String Text;

        public int getCode() {
            return Code;
        }

        public String getInfo() {
            return Info;
        }

        public String getText() {
            return Text;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
