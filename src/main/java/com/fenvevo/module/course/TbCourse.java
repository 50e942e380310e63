/*
 * Course entity holding location coordinates, a sign-in code, and time and range limits for
 * sign-in. It also holds a review state, plus the style and disabled-button fields that the course
 * controller fills in from that state.
 */
package com.fenvevo.module.course;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;

@Entity
@Data
public class TbCourse extends AbstractEntity<TbCourse> {

    /** 经度定位 */
    Double lon;

    /** 纬度定位 */
    Double lat;

    /** 签到验证码 */
    String signCode;

    /** 课程时间*/
    String classTime;

    /** 课程地点 */
    String classPlace;

    /** 签到开始时间限制 */
    String startTimeLimit;

    /** 签到结束时间限制 */
    String endTimeLimit;

    /** 签到范围限制 */
    Integer scopeLimit;

    /** 是否禁用按钮 */
    boolean disabled = false;

    /** 审核状态 */
    String state;

    /**
     * 样式类型:CssStyleTypeEnum
     */
    String type;
}
