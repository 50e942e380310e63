/*
 * Menu mapper that adds one named-statement query, which SysMenuService calls with a userId set on
 * the parameter.
 */
package com.fenvevo.sys.menu;

import com.fenvevo.base.AbstractMapper;

import java.util.List;

public interface SysMenuMapper extends AbstractMapper<SysMenu> {

    /**
     * 根据用户ID查询子级
     */
    default List<SysMenu> findChildMenuList(SysMenu entity) {
        return this.selectList("com.fenvevo.sys.menu.SysMenuMapper.findChildMenuList", entity);
    }
}
