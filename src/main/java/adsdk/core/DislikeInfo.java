/*
 * Carries one dislike option's title, subtitle and three flags. An instance comes either from the
 * no-argument constructor plus setters or from the nested Builder, whose build() copies each of
 * its fields through those setters. Because the fields are public, code can also read and write
 * them directly and skip the accessors.
 */
package adsdk.core;

/**
 * 不喜欢的详细信息对象
 */

public class DislikeInfo {
    public String title;
    public String subtitle;
    /**
     * Any flag that is never set stays at the Java default of false, both here and in the Builder.
     */
    public boolean closable;
    public boolean reportable;
    public boolean personalized;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    public void setPersonalized(boolean personalized) {
        this.personalized = personalized;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isReportable() {
        return reportable;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    /**
     * The Builder has no subtitle setter, so build() copies null unless code assigns the Builder's
     * public subtitle field directly.
     */
    public static class Builder {
        public String title;
        public String subtitle;
        public boolean closable;
        public boolean reportable;
        public boolean personalized;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setClosable(boolean closable) {
            this.closable = closable;
            return this;
        }

        public Builder setReportable(boolean reportable) {
            this.reportable = reportable;
            return this;
        }

        public Builder setPersonalized(boolean personalized) {
            this.personalized = personalized;
            return this;
        }

        /**
         * Each call makes a new DislikeInfo. A Builder can therefore produce several independent
         * objects, and setter calls made after a build leave the objects already built unchanged.
         */
        public DislikeInfo build() {
            DislikeInfo dislikeInfo = new DislikeInfo();
            dislikeInfo.setTitle(title);
            dislikeInfo.setSubtitle(subtitle);
            dislikeInfo.setReportable(reportable);
            dislikeInfo.setClosable(closable);
            dislikeInfo.setPersonalized(personalized);
            return dislikeInfo;
        }
    }
}
