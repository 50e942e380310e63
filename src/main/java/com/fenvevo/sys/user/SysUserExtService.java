/*
 * Wraps user save and modify so that each write is followed by globalData.refreshUser, which keeps
 * the global user data in step with stored users.
 */
package com.fenvevo.sys.user;

import com.fenvevo.sys.GlobalData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUserExtService {

    @Autowired
    GlobalData globalData;
    @Autowired
    SysUserService sysUserService;

    public void save(SysUser sysUser) {
        sysUserService.save(sysUser);
        globalData.refreshUser();
    }

    public void modify(SysUser sysUser) {
        sysUserService.modify(sysUser);
        globalData.refreshUser();
    }
}
