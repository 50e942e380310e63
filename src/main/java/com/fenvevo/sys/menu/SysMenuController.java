/*
 * Exposes menu endpoints. These cover a two-level admin tree with status styling, the current
 * user's menu tree and router list from SysMenuService, and insert and delete calls that also
 * maintain role-menu links.
 */
package com.fenvevo.sys.menu;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.enums.CssStyleTypeEnum;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.rolemenu.SysRoleMenu;
import com.fenvevo.sys.rolemenu.SysRoleMenuService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *    菜单菜单
 *
 **/
@RestController
@RequestMapping("/sys/menu")
public class SysMenuController extends AbstractController<SysMenuService, SysMenu> {
    @Autowired
    SysRoleMenuService sysRoleMenuService;

    /**
     * Builds the tree in memory from one findList call. Menus with a parentId of zero or below
     * become roots, and each menu whose parentId matches a root's id is attached beneath it, so
     * only two levels appear and deeper menus are left out.
     */
    @Override
    public PageInfo<SysMenu> pageList(HttpServletRequest request, SysMenu sysMenu) {
        List<SysMenu> treeList = new ArrayList<>();
        sysMenu.setEnabled(null);
        List<SysMenu> list = service.findList(sysMenu);
        list.forEach(menu -> {
            if (menu.getParentId() <= 0) {
                // Roots get an empty href; each root and attached child is styled success when its
                // enabled value is on, and danger otherwise.
                menu.setHref("");

                if ("on".equals(menu.getEnabled())) {
                    menu.setType(CssStyleTypeEnum.success.getText());
                } else {
                    menu.setType(CssStyleTypeEnum.danger.getText());
                }

                treeList.add(menu);
                list.forEach(child -> {
                    if (menu.getId().equals(child.getParentId())) {
                        if ("on".equals(child.getEnabled())) {
                            child.setType(CssStyleTypeEnum.success.getText());
                        } else {
                            child.setType(CssStyleTypeEnum.danger.getText());
                        }

                        menu.getChildren().add(child);
                    }
                });
            }
        });

        // The PageInfo wraps the whole root list built above rather than a queried page.
        return new PageInfo<>(treeList);
    }

    @GetMapping("menus")
    public ResultVO findMenus(HttpServletRequest request) {
        return success(service.findMenuList(request));
    }

    @GetMapping("children")
    public ResultVO findChildrenById(SysMenu sysMenu) {
        return success(service.findList(sysMenu));
    }

    /**
     * 获取路由信息
     */
    @GetMapping("router")
    public ResultVO findRouterList(HttpServletRequest request) {
        return ResultVO.success().setList(service.findRouterList(request));
    }

    /**
     * After save, the new menu's id, as read back from sysMenu, is linked to role id 1.
     */
    @PostMapping("insert")
    public ResultVO insert(@RequestBody SysMenu sysMenu) {
        service.save(sysMenu);
        SysRoleMenu roleMenu = new SysRoleMenu();
        roleMenu.setRoleId(1);
        roleMenu.setMenuId(sysMenu.getId());
        sysRoleMenuService.save(roleMenu);
        return success();
    }

    @Override
    public ResultVO delete(SysMenu sysMenu) {
        service.delete(sysMenu);
        SysRoleMenu roleMenu = new SysRoleMenu();
        roleMenu.setMenuId(sysMenu.getId());
        sysRoleMenuService.delete(roleMenu);
        return success();
    }
}
