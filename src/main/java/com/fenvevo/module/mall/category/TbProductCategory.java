package com.fenvevo.module.mall.category;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品分类
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbProductCategory extends AbstractEntity<TbProductCategory> {
    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
