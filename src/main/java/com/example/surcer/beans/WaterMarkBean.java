/*
 * Data holder pairing a watermark code with a condition name, both public strings reachable
 * directly or through the getters and setters.
 */
package com.example.surcer.beans;

/**
 * 介绍：水印实体对象
 */
public class WaterMarkBean {
    public String WatermarkCode;
    public String Condition_Name;

    public String getCondition_Name() {
        return Condition_Name;
    }

    public void setCondition_Name(String condition_Name) {
        Condition_Name = condition_Name;
    }

    public String getWatermarkCode() {
        return WatermarkCode;
    }

    public void setWatermarkCode(String watermarkCode) {
        WatermarkCode = watermarkCode;
    }
}
