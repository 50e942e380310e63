/*
 * Produces the current user's menu tree and a flat router list built from it. findMenuList
 * decrypts the request token into a user id and collects the top-level menus plus the user's menus
 * and their ancestors. It then removes repeats and builds a tree. findRouterList walks that tree
 * with routeBuild, emitting one Router per leaf.
 */
package com.fenvevo.sys.menu;

import com.fenvevo.base.AbstractService;
import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.base.util.EncryptUtils;
import com.fenvevo.sys.RequestFilter;
import com.fenvevo.sys.TreeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysMenuService extends AbstractService<SysMenuMapper, SysMenu> {


    @Autowired
    ConfigSysProperties config;

    /**
     * 获取路由数据
     */
    public List<Router> findRouterList(HttpServletRequest request) {
        List<SysMenu> menuList = findMenuList(request);
        List<Router> routers = new ArrayList<>();
        routeBuild(new ArrayList<>(), menuList, routers);
        return routers;
    }

    /**
     * 路由创建
     */
    public void routeBuild(List<String> meta, List<SysMenu> menuList, List<Router> routers) {
        // Walks depth-first. A leaf emits a Router whose name list is the path from the top, e.g.
        // System then Users gives [System, Users]. A branch recurses with a copy, so siblings
        // never share a path list.
        for (SysMenu menu : menuList) {
            if (menu.getChildren() == null || menu.getChildren().isEmpty()) {
                List<String> current = new ArrayList<>(meta);
                current.add(menu.getName());
                routers.add(new Router(menu.getHref(), menu.getComponent(), current));
            } else {
                List<String> current = new ArrayList<>(meta);
                current.add(menu.getName());
                routeBuild(current, menu.getChildren(), routers);
            }
        }
        // Clearing touches only the list passed in, which for recursive calls is a copy the caller
        // no longer uses.
        meta.clear();
    }

    public List<SysMenu> findMenuList(HttpServletRequest request) {
        // 获取请求头的token
        String token = RequestFilter.getToken(request);
        // The decrypted token must be a decimal user id, since it is parsed with Integer.parseInt
        // below.
        String userIdStr = EncryptUtils.decrypt(token, config.getSalt());

        SysMenu param = new SysMenu();
        List<SysMenu> all = findList(param);
        List<SysMenu> list = new ArrayList<>();

        // 获取父级root节点
        Map<Integer, SysMenu> idToMenuMap = new HashMap<>();
        all.forEach(sysMenu -> {
            // 缓存ID数据
            idToMenuMap.put(sysMenu.getId(), sysMenu);
            // Menus with parentId -1 are always included, regardless of the user's own menus.
            if (sysMenu.getParentId() == -1) {
                list.add(sysMenu);
            }
        });

        // 获取当前登录用户菜单
        param.setUserId(Integer.parseInt(userIdStr));
        List<SysMenu> childMenuList = dao.findChildMenuList(param);
        for (SysMenu menu : childMenuList) {
            // 添加带有祖先的菜单列表
            addWithAncestors(idToMenuMap, list, menu);
        }

        Set<Integer> duplicate = new HashSet<>();
        // Keeps the first menu seen for each id, because ancestors shared by several user menus
        // are added more than once.
        List<SysMenu> collect = list.stream().filter(m -> duplicate.add(m.getId())).collect(Collectors.toList());

        // 进行树结构转换
        return TreeFactory.build(collect);
    }

    private void addWithAncestors(Map<Integer, SysMenu> map, List<SysMenu> list, SysMenu menu) {
        // A parent id that is absent from the map arrives here as null, which ends the climb.
        if (menu == null) {
            return;
        }

        list.add(menu);

        // parentId 0 marks the top, e.g. menu 5 under menu 2 under 0 adds 5, then 2.
        if (menu.getParentId() == 0) {
            return;
        }

        SysMenu parent = map.get(menu.getParentId());
        addWithAncestors(map, list, parent);
    }

    public void deleteByRoute(String route) {
        SysMenu menu = new SysMenu();
        menu.setHref(route);
        delete(menu);
    }
}
