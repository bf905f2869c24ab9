/*
 * Holds a day's data as read from JSON by Jackson: top-level numbers for speed, power, remaining
 * time and reward candy, plus two lists, bonus configs and tasks, each of which wraps its own list
 * of parameter entries. Jackson builds each object with its no-argument constructor and fills it
 * through the setters, descending into the nested lists by their declared element types. Top-level
 * values are read straight from the getters, and nested entries are reached by walking the lists.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON keys are skipped rather than failing the parse, but the setting covers only this
 * class, not its nested classes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TodayInfoBean {
    private double addSpeed;
    private double baseSpeed;
    /**
     * Stays null when the key is absent from the JSON, so check it before iterating.
     */
    private List<BonusConfigBean> bonusConfig;
    private int power;
    private int remainTime;
    private double rewardCandy;
    /**
     * Kept as text, unlike the double speed and candy values, so it is passed on as received with
     * no numeric parsing.
     */
    private String superBonusAmount;
    /**
     * Null when the JSON has no task list, like bonusConfig.
     */
    private List<TaskListBean> taskList;

    public double getAddSpeed() {
        return addSpeed;
    }

    public double getBaseSpeed() {
        return baseSpeed;
    }

    public List<BonusConfigBean> getBonusConfig() {
        return bonusConfig;
    }

    public int getPower() {
        return power;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public double getRewardCandy() {
        return rewardCandy;
    }

    public String getSuperBonusAmount() {
        return superBonusAmount;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setAddSpeed(double addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setBaseSpeed(double baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setBonusConfig(List<BonusConfigBean> bonusConfig) {
        this.bonusConfig = bonusConfig;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setRewardCandy(double rewardCandy) {
        this.rewardCandy = rewardCandy;
    }

    public void setSuperBonusAmount(String superBonusAmount) {
        this.superBonusAmount = superBonusAmount;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BonusConfigBean {
        private int configVersion;
        private List<ParamValueBean> paramValue;

        public int getConfigVersion() {
            return configVersion;
        }

        public List<ParamValueBean> getParamValue() {
            return paramValue;
        }

        public void setConfigVersion(int configVersion) {
            this.configVersion = configVersion;
        }

        public void setParamValue(List<ParamValueBean> paramValue) {
            this.paramValue = paramValue;
        }

        /**
         * Entry in a bonus config's parameter list. It is distinct from the class of the same name
         * inside TaskListBean, whose isShow is a boolean and which also carries button, image,
         * reward and type fields.
         */
        public static class ParamValueBean {
            /**
             * Held as a number, and isShow() turns it into a flag.
             */
            private int isShow;
            private String title;
            private String unit;
            private String url;

            public int getIsShow() {
                return isShow;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit() {
                return unit;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Only the value 1 counts as shown: 1 gives true, while 0, 2 or -1 all give false.
             */
            public boolean isShow() {
                return isShow == 1;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * One task entry; its numeric id is separate from the String id carried on each of its
     * parameter entries.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TaskListBean {
        private int configVersion;
        private int id;
        private List<ParamValueBean> paramValue;

        public int getConfigVersion() {
            return configVersion;
        }

        public int getId() {
            return id;
        }

        public List<ParamValueBean> getParamValue() {
            return paramValue;
        }

        public void setConfigVersion(int configVersion) {
            this.configVersion = configVersion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParamValue(List<ParamValueBean> paramValue) {
            this.paramValue = paramValue;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ParamValueBean {
            private String btnText;
            private String id;
            private String image;
            /**
             * This class has no setter for the flag, so callers can only read it through
             * getIsShow. It stays false unless something else assigns it.
             */
            private boolean isShow;
            private int rewardNum;
            private String rewardType;
            private String title;
            private String type;
            private String url;

            public String getBtnText() {
                return btnText;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            /**
             * Named getIsShow rather than isShow, so the bean property it exposes is called
             * isShow, matching the field.
             */
            public boolean getIsShow() {
                return isShow;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public String getRewardType() {
                return rewardType;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
