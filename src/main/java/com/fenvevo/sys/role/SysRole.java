/*
 * Role entity with a name column; menuIds and menuIdsStr are transient, and menuIds starts as an
 * empty list rather than null.
 */
package com.fenvevo.sys.role;

import com.fenvevo.base.AbstractEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 角色
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysRole extends AbstractEntity<SysRole> {
    String name;

    /** 角色的菜单ID */
    @Transient
    List<Integer> menuIds = new ArrayList<>();
    /** 逗号分隔的菜单ID，findRoleMenuList查询得到 */
    @Transient
    String menuIdsStr;
}
