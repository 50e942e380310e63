/*
 * Handles role endpoints and keeps each role's menu links in step with it. Saving a role replaces
 * its links with the submitted menu ids, and deleting a role removes its links.
 */
package com.fenvevo.sys.role;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.rolemenu.SysRoleMenu;
import com.fenvevo.sys.rolemenu.SysRoleMenuService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *    角色管理
 *
 **/
@RestController
@RequestMapping("/sys/role")
public class SysRoleController extends AbstractController<SysRoleService, SysRole> {

    @Autowired
    SysRoleMenuService sysRoleMenuService;

    @GetMapping("all")
    public PageInfo<SysRole> findRoleMenuList(HttpServletRequest request, SysRole sysRole) {
        return service.findRoleMenuList(request, sysRole);
    }

    @Override
    public ResultVO save(SysRole sysRole) {
        // The role's id, as read back after save, is used to clear its existing links before new
        // ones are added.
        service.save(sysRole);

        SysRoleMenu roleMenu = new SysRoleMenu();
        roleMenu.setRoleId(sysRole.getId());
        sysRoleMenuService.deleteByRoleId(roleMenu);

        // When menuIds is null, only the deletion above runs.
        if (sysRole.getMenuIds() != null) {
            sysRole.getMenuIds().forEach(menuId -> {
                // One SysRoleMenu is reused, so its id is cleared before each save to drop any id
                // left over from the previous iteration.
                roleMenu.setId(null);
                roleMenu.setMenuId(menuId);
                sysRoleMenuService.save(roleMenu);
            });
        }
        return success();
    }

    @Override
    public ResultVO   delete(SysRole sysRole) {
        service.delete(sysRole);
        SysRoleMenu roleMenu = new SysRoleMenu();
        roleMenu.setRoleId(sysRole.getId());
        sysRoleMenuService.deleteByRoleId(roleMenu);
        return success();
    }

}
