/*
 * Join row linking one role id to one menu id.
 */
package com.fenvevo.sys.rolemenu;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *	角色菜单关系
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysRoleMenu extends AbstractEntity<SysRoleMenu> {
    Integer roleId;
    Integer menuId;
}
