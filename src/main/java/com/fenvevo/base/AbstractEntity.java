/*
 * Base for the entities. Subclasses inherit identity id, parentId and createTime columns, plus the
 * transient children and ids lists, which JPA never persists.
 */
package com.fenvevo.base;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import lombok.Data;

/**
 * 通用实体，提供主键、父级、创建时间以及树和批量操作用的字段
 *
 * @param <T> 子节点实体
 */
@Data
@MappedSuperclass
public abstract class AbstractEntity<T> {

    /**
     * The database assigns it on insert, so it stays null on a new entity until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Integer id;

    /** 父级ID */
    Integer parentId;

    /** 创建时间 */
    Date createTime;

    /** 子节点 */
    @Transient
    List<T> children = new ArrayList<>();

    /** 批量操作的ID */
    @Transient
    List<Integer> ids;
}
