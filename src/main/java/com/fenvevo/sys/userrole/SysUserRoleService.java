/*
 * Service for user-role links; deleteByUserId passes the given link entity unchanged to the
 * inherited delete.
 */
package com.fenvevo.sys.userrole;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 *	用户角色关系服务
 */
@Service
public class SysUserRoleService extends AbstractService<SysUserRoleMapper, SysUserRole> {

	public void deleteByUserId(SysUserRole userRole) {
		delete(userRole);
	}
}
