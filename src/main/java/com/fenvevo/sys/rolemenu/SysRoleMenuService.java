/*
 * Service for role-menu links; its only addition is a delete wrapper over the inherited base
 * service.
 */
package com.fenvevo.sys.rolemenu;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 *	角色菜单关系服务
 */
@Service
public class SysRoleMenuService extends AbstractService<SysRoleMenuMapper, SysRoleMenu> {

	public void deleteByRoleId(SysRoleMenu entity) {
		delete(entity);
	}

}
