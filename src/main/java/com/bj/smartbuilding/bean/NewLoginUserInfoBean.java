/*
 * Holds a login reply: the top object pairs a ResponseBean, which wraps a single UserBean, with a
 * ReturnBean status block of Code, Info and Text. UserBean gathers the user's identity, location,
 * default community, account flags, balance and token as plain fields, each with a getter and
 * setter that store values unchanged. Nothing is checked or derived, so every unset String reads
 * null and every unset int 0; reaching the token means null-checking getResponse() and getUser()
 * first.
 */
package com.bj.smartbuilding.bean;

public class NewLoginUserInfoBean {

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
         * A single user, not a list; null until setUser runs.
         */
        private UserBean User;

        public UserBean getUser() {
            return User;
        }

        public void setUser(UserBean User) {
            this.User = User;
        }

        /**
         * Location appears twice, as ids (provinceid, city_id, area_id) and as names
         * (province_name, city_name, area_name); the setters keep no link between an id and its
         * name, so changing one leaves the other as it was.
         */
        public static class UserBean {
            private int area_id;
            private String area_name;
            private int city_id;
            private String city_name;
            /**
             * createtime and update_time are kept as raw strings; nothing here parses, validates
             * or orders them.
             */
            private String createtime;
            private int deal_valid;
            /**
             * default_community is an int id while default_hourseid is a String, so the two need
             * different handling when stored or compared, and only the int reads 0 when unset.
             */
            private int default_community;
            private String default_community_name;
            private String default_hourseid;
            private int default_status;
            private int id;
            /**
             * idcode and phone are Strings, so leading zeros and non-digit characters are kept as
             * given.
             */
            private String idcode;
            private String image_url;
            /**
             * is_del, is_lock and isvip are plain int flags read as given, 0 when unset; no method
             * here turns them into booleans or checks their range.
             */
            private int is_del;
            private int is_lock;
            private int isvip;
            private String phone;
            private String province_name;
            private int provinceid;
            private String realname;
            /**
             * Held as an int here, while the wallet beans hold remain_money as a double, so moving
             * a value between them needs an explicit conversion that drops any fraction.
             */
            private int remain_money;

            /**
             * getToken and setToken are written above the token field; Java lets methods use
             * fields declared later in the class, so this order has no effect.
             */
            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            /**
             * null until setToken runs; no method here checks or clears it.
             */
            private String token;
            private String update_time;
            private String username;

            public int getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getDeal_valid() {
                return deal_valid;
            }

            public int getDefault_community() {
                return default_community;
            }

            public String getDefault_community_name() {
                return default_community_name;
            }

            public String getDefault_hourseid() {
                return default_hourseid;
            }

            public int getDefault_status() {
                return default_status;
            }

            public int getId() {
                return id;
            }

            public String getIdcode() {
                return idcode;
            }

            public String getImage_url() {
                return image_url;
            }

            public int getIs_del() {
                return is_del;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public int getIsvip() {
                return isvip;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_name() {
                return province_name;
            }

            public int getProvinceid() {
                return provinceid;
            }

            public String getRealname() {
                return realname;
            }

            public int getRemain_money() {
                return remain_money;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getUsername() {
                return username;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDeal_valid(int deal_valid) {
                this.deal_valid = deal_valid;
            }

            public void setDefault_community(int default_community) {
                this.default_community = default_community;
            }

            public void setDefault_community_name(String default_community_name) {
                this.default_community_name = default_community_name;
            }

            public void setDefault_hourseid(String default_hourseid) {
                this.default_hourseid = default_hourseid;
            }

            public void setDefault_status(int default_status) {
                this.default_status = default_status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdcode(String idcode) {
                this.idcode = idcode;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public void setIsvip(int isvip) {
                this.isvip = isvip;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public void setProvinceid(int provinceid) {
                this.provinceid = provinceid;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setRemain_money(int remain_money) {
                this.remain_money = remain_money;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Status block; its own nested type, separate from the other ReturnBean classes with the same
     * fields.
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
