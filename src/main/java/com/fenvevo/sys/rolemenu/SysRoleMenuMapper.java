package com.fenvevo.sys.rolemenu;

import com.fenvevo.base.AbstractMapper;

/**
 *	角色菜单关系数据接口
 */
public interface SysRoleMenuMapper extends AbstractMapper<SysRoleMenu> {


}
