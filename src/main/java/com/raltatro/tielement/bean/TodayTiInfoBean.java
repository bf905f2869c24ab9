/*
 * Holds a snapshot of the day's state as read from JSON by Jackson: the speed figures, power,
 * remaining time, candy reward and a nested task list. Jackson fills each level through its
 * setters. It reads each task through TaskListBean, whose entries are in turn read as
 * ParamValueBean objects. A key absent from the JSON leaves the field at its Java default: 0, 0.0
 * or false for primitives and null for strings and lists. Callers must therefore check the lists
 * for null before they iterate.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON keys are skipped rather than failing the parse, so the server may add fields
 * without breaking this class; the same annotation is repeated on each nested class because it is
 * not inherited by them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TodayTiInfoBean {
    public double getAddSpeed() {
        return addSpeed;
    }

    public void setAddSpeed(double addSpeed) {
        this.addSpeed = addSpeed;
    }

    public double getBaseSpeed() {
        return baseSpeed;
    }

    public void setBaseSpeed(double baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public double getRewardCandy() {
        return rewardCandy;
    }

    public void setRewardCandy(double rewardCandy) {
        this.rewardCandy = rewardCandy;
    }

    /**
     * Returns null, not an empty list, when the JSON had no task list key.
     */
    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    // 加速
    private double addSpeed;
    // 基本速度
    private double baseSpeed;
    // 体力
    private int power;
    // 剩余时间
    private int remainTime;
    // 奖励糖果
    private double rewardCandy;

    // 任务列表
    private List<TaskListBean> taskList;

    /**
     * One task entry; its id and configVersion default to 0 when the JSON omits them, so 0 cannot
     * be told apart from a missing value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TaskListBean {
        public int getConfigVersion() {
            return configVersion;
        }

        public void setConfigVersion(int configVersion) {
            this.configVersion = configVersion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Null when the task carries no parameter array.
         */
        public List<ParamValueBean> getParamValue() {
            return paramValue;
        }

        public void setParamValue(List<ParamValueBean> paramValue) {
            this.paramValue = paramValue;
        }

        private int configVersion;
        private int id;
        private List<ParamValueBean> paramValue;

        /**
         * One display item of a task, carrying its text, reward, link, image and button label. All
         * of its values are kept as strings except rewardNum and isShow.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ParamValueBean {
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The getter is named getIsShow, so Jackson treats the JSON key as isShow rather than
             * show.
             */
            public boolean getIsShow() {
                return isShow;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }

            public String getBtnText() {
                return btnText;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public String getRewardType() {
                return rewardType;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Here id is a String, unlike the int id of the enclosing TaskListBean, so the two ids
             * are compared as different types.
             */
            private String id;
            private String title;
            private boolean isShow;
            private int rewardNum;
            private String rewardType;
            private String image;
            private String url;
            private String btnText;
            private String type;
        }
    }
}
