package com.fenvevo.module.oscar;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * oscar信息
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbOscarInfo extends AbstractEntity<TbOscarInfo> {
    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
