package com.fenvevo.sys.userrole;

import com.fenvevo.base.AbstractMapper;

/**
 *	用户角色关系数据接口
 */
public interface SysUserRoleMapper extends AbstractMapper<SysUserRole> {


}
