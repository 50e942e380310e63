package com.fenvevo.module.cms.notice;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通知
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbCmsNotice extends AbstractEntity<TbCmsNotice> {
    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
