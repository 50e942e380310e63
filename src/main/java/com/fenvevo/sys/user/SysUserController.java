/*
 * REST endpoints for users: role-aware paged and list queries narrowed in memory, SMS-checked
 * registration, saving with openid lookup and role-link replacement, and deletion of a user with
 * its links. Writes go through SysUserExtService so the global user data is refreshed after each
 * save or modify. Role lookups read the user-role link table through SysUserRoleService.
 */
package com.fenvevo.sys.user;

import cn.hutool.core.util.StrUtil;

import com.github.pagehelper.PageInfo;
import com.fenvevo.base.AbstractController;
import com.fenvevo.base.util.SmsUtils;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.sys.SessionProvider;
import com.fenvevo.sys.userrole.SysUserRole;
import com.fenvevo.sys.userrole.SysUserRoleService;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description SysUser Controller
 */
@RestController
@RequestMapping("/sys/user")
public class SysUserController extends AbstractController<SysUserService, SysUser> {

    @Autowired
    SysUserRoleService sysUserRoleService;
    @Autowired
    SysUserExtService sysUserExtService;
    @Autowired
    SessionProvider sessionProvider;

    /**
     * 基于角色的分页查询
     *
     * @param request
     * @param sysUser
     * @return
     */
    @GetMapping("all")
    public PageInfo<SysUser> findUserRoleList(HttpServletRequest request, SysUser sysUser) {
        // The service pages first; all filtering below runs only on the rows of that one page, and
        // setList replaces only the list, so PageInfo's total and page fields keep their values
        // from before filtering.
        PageInfo<SysUser> pageInfo = service.findUserRoleList(request, sysUser);
        // A non-empty cnName takes priority, and roleIdsStr is then ignored. For example, cnName
        // "Li" keeps users whose cnName contains "Li".
        if(!StringUtils.isEmpty(sysUser.getCnName())) {
            List<SysUser> filter = pageInfo.getList().stream().filter(o -> StrUtil.contains(o.getCnName(), sysUser.getCnName())).collect(Collectors.toList());
            pageInfo.setList(filterByRole(sysUser, filter));
        } else if(!StringUtils.isEmpty(sysUser.getRoleIdsStr())) {
            // roleIdsStr is split on commas and trimmed, so "1, 3" gives ["1","3"]; a user is kept
            // when its single roleId matches one of them. After mergeRole, that roleId is the last
            // role in the user's own list.
            List<SysUser> filter = pageInfo.getList().stream().filter(o -> StrUtil.splitTrim(sysUser.getRoleIdsStr(), ",").contains(String.valueOf(o.getRoleId()))).collect(Collectors.toList());
            pageInfo.setList(filterByRole(sysUser, filter));
        } else {
            // With neither text filter set, only the role-id filter applies.
            pageInfo.setList(filterByRole(sysUser, pageInfo.getList()));
        }
        return pageInfo;
    }

    /**
     * 查询列表
     * @param sysUser
     * @return
     */
    @Override
    public ResultVO findList(SysUser sysUser) {
        List<SysUser> list = service.findList(sysUser);
        return success(filterByRole(sysUser, list));
    }

    /**
     * When roleId is null, the list comes back as the same instance. Otherwise all links for that
     * role are loaded, their user ids are gathered into a set, and users whose id is not in it are
     * dropped. If the role has no links, the result is empty.
     */
    private List<SysUser> filterByRole(SysUser sysUser, List<SysUser> list) {
        if(sysUser.getRoleId() != null) {
            SysUserRole param = new SysUserRole();
            param.setRoleId(sysUser.getRoleId());
            List<SysUserRole> userRoles = sysUserRoleService.findList(param);
            Set<Integer> userIdSet = new HashSet<>();
            userRoles.stream().forEach(x -> userIdSet.add(x.getUserId()));
            return list.stream().filter(x->userIdSet.contains(x.getId())).collect(Collectors.toList());
        }
        return list;
    }

    @PostMapping("modify")
    public ResultVO editUser(@RequestBody SysUser sysUser) {
        // A non-null newPassword is copied into password and goes through save, which encrypts it.
        // Without it, modify stores the entity without encryption.
        if(sysUser.getNewPassword() != null) {
            sysUser.setPassword(sysUser.getNewPassword());
            sysUserExtService.save(sysUser);
        } else {
            sysUserExtService.modify(sysUser);
        }
        return success();
    }

    @PostMapping("uni/reg")
    public ResultVO uniReg(@RequestBody SysUser sysUser) {
        // The SMS code is checked before anything is written; a bad code returns a warning and
        // saves nothing.
        if(!SmsUtils.isValid(sysUser.getMobile(), sysUser.getSmsCode())) {
            return warn("验证码不正确");
        }
        // The mobile number becomes the username.
        sysUser.setUsername(sysUser.getMobile());
        sysUserExtService.save(sysUser);
        // The roleId is added to roleIds only on the returned object. This method writes no
        // user-role link.
        sysUser.getRoleIds().add(sysUser.getRoleId());

        return success(sysUser);
    }

    /**
     * 保存sysUser
     * @param sysUser
     * @return
     */
    @Override
    public ResultVO save(SysUser sysUser) {
        // For a user with no id but with an openid, an existing user with that openid is looked
        // up. If one is found, the first match is returned, and saving and role changes are
        // skipped.
        if(sysUser.getId() == null && !StringUtils.isEmpty(sysUser.getOpenid())) {
            System.out.println("开始绑定："+ sysUser.getOpenid());
            SysUser p = new SysUser();
            p.setOpenid(sysUser.getOpenid());
            List<SysUser> l = service.findList(p);
            if(l != null && !l.isEmpty()) {
                return success(l.get(0));
            }
        }

        // Only existing users (id set) get newPassword copied into password before the encrypting
        // save.
        if(Objects.nonNull(sysUser.getId())&&Objects.nonNull(sysUser.getNewPassword())){
            sysUser.setPassword(sysUser.getNewPassword());
        }
        // 保存新用户信息
        sysUserExtService.save(sysUser);

        // 先删除旧的，再保存新的
        SysUserRole userRole = new SysUserRole();
        // The same link object is reused. First it carries only userId, to delete the user's
        // existing links. Then roleId is set on it to save the new link.
        userRole.setUserId(sysUser.getId());
        sysUserRoleService.deleteByUserId(userRole);

        // 保存新关系
        userRole.setRoleId(sysUser.getRoleId());
        sysUserRoleService.save(userRole);

        return success(sysUser);
    }

    /**
     * 删除用户和关系
     * @param sysUser
     * @return
     */
    @Override
    public ResultVO delete(SysUser sysUser) {
        // The user row is deleted first, then its links are deleted by user id.
        service.delete(sysUser);
        // 删除角色和用户关系
        SysUserRole userRole = new SysUserRole();
        userRole.setUserId(sysUser.getId());
        sysUserRoleService.deleteByUserId(userRole);
        return success();
    }
}
