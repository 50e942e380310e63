/*
 * Saves pass the entity through sessionProvider.encrypt before the base save, while modify skips
 * that step. The role-aware queries call the mapper's findUserRoleList, then fold each row's
 * comma-separated roleIdsStr into roleId and roleIds. The paged form reads its paging values from
 * request parameters.
 */
package com.fenvevo.sys.user;

import cn.hutool.core.convert.Convert;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractService;
import com.fenvevo.sys.SessionProvider;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUserService extends AbstractService<SysUserMapper, SysUser> {

    @Autowired
    SessionProvider sessionProvider;

    @Override
    public void save(SysUser entity) {
        sessionProvider.encrypt(entity);
        super.save(entity);
    }

    public void modify(SysUser entity) {
        super.save(entity);
    }

    /**
     * 基于角色的分页查询
     * @param request
     * @param entity
     * @return
     */
    public PageInfo<SysUser> findUserRoleList(HttpServletRequest request, SysUser entity) {
        // A missing or non-numeric pageNum falls back to 1, and pageSize falls back to 10.
        Integer pageNum = Convert.toInt(request.getParameter("pageNum"), 1);
        Integer pageSize = Convert.toInt(request.getParameter("pageSize"), 10);
        // startPage must sit right before the query call, so that PageHelper applies paging to
        // that query.
        PageHelper.startPage(pageNum, pageSize);
        List<SysUser> list = dao.findUserRoleList(entity);
        mergeRole(list);
        return new PageInfo<>(list);
    }

    /**
     * 基于角色的列表查询
     * @param entity
     * @return
     */
    public List<SysUser> findUserRoleList(SysUser entity) {
        List<SysUser> list = dao.findUserRoleList(entity);
        // 合并多对多的角色Id
        mergeRole(list);
        return list;
    }

    /**
     * For roleIdsStr "2,5", roleIds gains 2 and 5, and roleId ends as 5, the last one. Rows with a
     * null roleIdsStr are left untouched. A blank or space-padded part such as "2, 5" makes
     * parseInt throw.
     */
    private void mergeRole(List<SysUser> list) {
        list.forEach(data -> {
            if (data.getRoleIdsStr() != null) {
                String [] split = data.getRoleIdsStr().split(",");
                for (String role : split) {
                    data.setRoleId(Integer.parseInt(role));
                    data.getRoleIds().add(Integer.parseInt(role));
                }
            }
        });
    }
}
