package com.fenvevo.sys.rolemenu;

import com.fenvevo.base.AbstractController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *	角色菜单关系管理
 */
@RestController
@RequestMapping("/sysRoleMenu")
public class SysRoleMenuController extends AbstractController<SysRoleMenuService, SysRoleMenu> {


}
