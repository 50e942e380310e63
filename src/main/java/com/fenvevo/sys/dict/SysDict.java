/*
 * Dictionary entry whose label and value are grouped by type and ordered by sort; equality ignores
 * the inherited id fields.
 */
package com.fenvevo.sys.dict;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *    字典数据
 *
 **/
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDict extends AbstractEntity<SysDict> {
    /** 字典类型 */
    String type;
    String label;
    String value;
    /** 排序 */
    Integer sort;
}
