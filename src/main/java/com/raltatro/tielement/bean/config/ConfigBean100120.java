/*
 * Holds one feedback URL; ignoreUnknown makes Jackson skip any other keys in the JSON object
 * rather than leaving them to the mapper's unknown-property handling.
 */
package com.raltatro.tielement.bean.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigBean100120 {
    private String feedbackUrl;

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }
}
