package com.fenvevo.module.sign;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 打卡
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbClockIn extends AbstractEntity<TbClockIn> {
    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
