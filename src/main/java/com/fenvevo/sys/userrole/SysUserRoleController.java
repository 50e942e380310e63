package com.fenvevo.sys.userrole;

import com.fenvevo.base.AbstractController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *	用户角色关系管理
 */
@RestController
@RequestMapping("/sysUserRole")
public class SysUserRoleController extends AbstractController<SysUserRoleService, SysUserRole> {


}
