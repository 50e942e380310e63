/*
 * Lists roles one page at a time and turns each role's comma-separated menu id text into entries
 * in its menuIds list.
 */
package com.fenvevo.sys.role;

import cn.hutool.core.convert.Convert;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractService;
import com.fenvevo.sys.menu.SysMenuService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysRoleService extends AbstractService<SysRoleMapper, SysRole> {

    @Autowired
    SysMenuService sysMenuService;

    public PageInfo<SysRole> findRoleMenuList(HttpServletRequest request, SysRole entity) {

        // A missing or non-numeric pageNum or pageSize falls back to 1 or 10.
        Integer pageNum = Convert.toInt(request.getParameter("pageNum"), 1);
        Integer pageSize = Convert.toInt(request.getParameter("pageSize"), 10);
        // PageHelper pages only the next query on this thread, so startPage must stay directly
        // before dao.findRoleMenuList.
        PageHelper.startPage(pageNum, pageSize);

        List<SysRole> list = dao.findRoleMenuList(entity);
        list.forEach(data -> {
            if (data.getMenuIdsStr() != null) {
                // E.g. 3,7 adds 3 and 7; each part must parse as an integer.
                String[] split = data.getMenuIdsStr().split(",");
                for (String menu : split) {
                    // 菜单ID
                    Integer menuId = Integer.parseInt(menu);
                    data.getMenuIds().add(menuId);
                }
            }
        });

        return new PageInfo<>(list);
    }
}
