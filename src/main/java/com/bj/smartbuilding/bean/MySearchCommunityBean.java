/*
 * Holds one community search reply as plain mutable data: the top object pairs a ResponseBean,
 * with a count and a list of EstateInfoBean records, and a ReturnBean with a numeric Code plus
 * Info and Text strings. Every method only reads or writes a single field, with no parsing, checks
 * or copying, so a new object has null references and zero numbers until its setters run. Reading
 * a record therefore means null-checking getResponse() and then getEstateInfo() before indexing
 * the list.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MySearchCommunityBean {

    /**
     * Both top-level fields stay null until their setters run; nothing here builds a default
     * ResponseBean or ReturnBean.
     */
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
         * Stored on its own, with no link to estateInfo; it can differ from estateInfo.size(), and
         * reads 0 when never set.
         */
        private int count;
        private List<EstateInfoBean> estateInfo;

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through the result change this
         * bean; null if setEstateInfo was never called.
         */
        public List<EstateInfoBean> getEstateInfo() {
            return estateInfo;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEstateInfo(List<EstateInfoBean> estateInfo) {
            this.estateInfo = estateInfo;
        }

        /**
         * One estate record. elevator, estateId, parkNum and totalHouse are ints that read 0 when
         * unset, so 0 and absent look the same; all other fields, even measures such as capacity,
         * floorSpace and greenRatio, are raw strings that read null when unset and must be parsed
         * before any arithmetic.
         */
        public static class EstateInfoBean {
            private String builder;
            private String capacity;
            private String companyName;
            private int elevator;
            private String estateAddress;
            private int estateId;
            private String estateName;
            private String finishTime;
            private String floorSpace;
            private String greenRatio;
            private String heatingMode;
            private int parkNum;
            private String propertyRight;
            private int totalHouse;

            public String getBuilder() {
                return builder;
            }

            public String getCapacity() {
                return capacity;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getElevator() {
                return elevator;
            }

            public String getEstateAddress() {
                return estateAddress;
            }

            public int getEstateId() {
                return estateId;
            }

            public String getEstateName() {
                return estateName;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public String getFloorSpace() {
                return floorSpace;
            }

            public String getGreenRatio() {
                return greenRatio;
            }

            public String getHeatingMode() {
                return heatingMode;
            }

            public int getParkNum() {
                return parkNum;
            }

            public String getPropertyRight() {
                return propertyRight;
            }

            public int getTotalHouse() {
                return totalHouse;
            }

            public void setBuilder(String builder) {
                this.builder = builder;
            }

            public void setCapacity(String capacity) {
                this.capacity = capacity;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setElevator(int elevator) {
                this.elevator = elevator;
            }

            public void setEstateAddress(String estateAddress) {
                this.estateAddress = estateAddress;
            }

            public void setEstateId(int estateId) {
                this.estateId = estateId;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public void setFloorSpace(String floorSpace) {
                this.floorSpace = floorSpace;
            }

            public void setGreenRatio(String greenRatio) {
                this.greenRatio = greenRatio;
            }

            public void setHeatingMode(String heatingMode) {
                this.heatingMode = heatingMode;
            }

            public void setParkNum(int parkNum) {
                this.parkNum = parkNum;
            }

            public void setPropertyRight(String propertyRight) {
                this.propertyRight = propertyRight;
            }

            public void setTotalHouse(int totalHouse) {
                this.totalHouse = totalHouse;
            }
        }
    }

    /**
     * Status block of the reply: Code reads 0 and Info and Text read null when unset. Other beans
     * here declare their own ReturnBean with the same three fields, but each is a distinct nested
     * type, so an instance of one can't be assigned to another.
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
