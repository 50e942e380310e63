/*
 * Leave entity with name, month and state fields; because callSuper is false, equality ignores the
 * inherited id, parentId and createTime.
 */
package com.fenvevo.module.leave;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 请假表，与考勤表关联使用
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbLeave extends AbstractEntity<TbLeave> {
    String cnName;

    /** 月份 */
    String month;

    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
