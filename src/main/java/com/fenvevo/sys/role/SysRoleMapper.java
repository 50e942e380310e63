/*
 * Role mapper that adds one named-statement query, which SysRoleService uses for its paged role
 * listing.
 */
package com.fenvevo.sys.role;

import com.fenvevo.base.AbstractMapper;

import java.util.List;

public interface SysRoleMapper extends AbstractMapper<SysRole> {

    /**
     * 获取全部角色
     */
    default List<SysRole> findRoleMenuList(SysRole sysRole) {
        return this.selectList("com.fenvevo.sys.role.SysRoleMapper.findRoleMenuList", sysRole);
    }
}
