package com.fenvevo.module.location;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录用户经纬度
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbLocation extends AbstractEntity<TbLocation> {
    /**
     * Equality covers only the fields declared here. lat and lon are boxed, and getDistance throws
     * NullPointerException if either is null.
     */
    String cnName;

    /** 月份 */
    String month;

    /** on: 上班, off: 下班 */
    String dutyOnOff;

    /** 是否在目标范围内 */
    String inTargetScope;

    /** 课程签到 */
    Integer courseId;

    String signCode;

    /** 纬度定位 */
    Double lat;

    /** 经度定位 */
    Double lon;

    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
