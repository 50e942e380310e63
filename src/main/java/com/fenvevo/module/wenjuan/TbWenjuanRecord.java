package com.fenvevo.module.wenjuan;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 问卷记录
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbWenjuanRecord extends AbstractEntity<TbWenjuanRecord> {
    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
