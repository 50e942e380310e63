/*
 * Favorite entity linking userId and cmsId with a source table name; because callSuper is false,
 * equality ignores the inherited id, parentId and createTime.
 */
package com.fenvevo.module.favorite;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收藏表
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class TbCmsFavorite extends AbstractEntity<TbCmsFavorite> {
    Integer cmsId;

    Integer userId;

    /** 收藏来源表 */
    String source;

    /** 审核状态 */
    String state;

    /** 样式类型:CssStyleTypeEnum */
    String type;

    /** 是否禁用按钮 */
    boolean disabled;
}
