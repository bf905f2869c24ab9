/*
 * Enum of six scaling-rule constants with no fields or methods.
 */
package app.image2;

// 图片缩放规则
public enum ScaleMode {


    NONE,

    NONE_SAFE,

    IN_SAMPLE_POWER_OF_2,

    IN_SAMPLE_INT,

    EXACTLY,

    EXACTLY_STRETCHED
}
