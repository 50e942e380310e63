/*
 * Menu entity with name, href, component, icon and enabled columns; type and userId are transient,
 * so JPA never stores them.
 */
package com.fenvevo.sys.menu;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 菜单
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysMenu extends AbstractEntity<SysMenu> {
    String name;
    /** 路由 */
    String href;
    String component;
    String icon;
    /** on: 启用 */
    String enabled;

    /** 样式类型:CssStyleTypeEnum */
    @Transient
    String type;
    /** 查询该用户被授权的菜单 */
    @Transient
    Integer userId;
}
